/*
 * Ties a bottom edit popup to one record: on show it fills the text box, and on dismiss it reads
 * the text back and saves it. In comment mode the text becomes the record's comment. Otherwise it
 * is sent as an error correction together with the original errorContent, and each save passes a
 * fresh capture() result.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class CommentDetailPopupCallback(
    private val commonDialog: BottomEditXPopup,
    private val isComment: Boolean,
    private val detail: RecordDetail,
    private val activity: RecordDetailActivity,
    private val errorContent: String
) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView) {
        super.onDismiss(popupView)
        val content = commonDialog.getContent()
        if (isComment) {
            detail.commentContent = content
            activity.vm.savaCommentAndCamera(detail, activity.capture())
        } else {
            activity.vm.saveErrorCorrection(detail, errorContent, content, activity.capture())
        }
    }

    override fun onShow(popupView: BasePopupView) {
        super.onShow(popupView)
        if (!isComment) {
            commonDialog.setContent(errorContent)
        } else {
            // A null comment leaves the popup's text as it was.
            detail.commentContent?.let { commonDialog.setContent(it) }
        }
    }
}
