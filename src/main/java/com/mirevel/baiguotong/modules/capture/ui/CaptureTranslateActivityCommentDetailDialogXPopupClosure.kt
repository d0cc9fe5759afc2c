/*
 * Prefills the bottom edit popup each time it is shown: correction mode starts from the error
 * text, and comment mode starts from the record's existing comment.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class CaptureTranslateActivityCommentDetailDialogXPopupClosure internal constructor(
    private val isComment: Boolean,//是否是评论
    private val commonDialog: BottomEditXPopup,
    private val errorContent: String,
    private val detail: RecordDetail
) : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
        super.onShow(popupView)
        if (!isComment) {
            commonDialog.setContent(errorContent)
        } else {
            // A record with no comment leaves the popup's content unchanged rather than clearing
            // it.
            detail.commentContent?.let {
                commonDialog.setContent(it)
            }
        }
    }
}
