/*
 * Routes text saved in the bottom edit popup by mode: comments are written onto the record before
 * saving it, and corrections are submitted with the original error text.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

class CaptureTranslateActivityCommentDetailDialogClosure internal constructor(
    private val isComment: Boolean,
    private val detail: RecordDetail,
    private val activity: CaptureTranslateActivity,
    private val errorContent: String,
    private val xPopup: BasePopupView
) : BottomEditXPopup.ClickSaveCommentListener{
    override fun save(content: String) {
        if (content.isNotEmpty()) {
            if (isComment) {//评论
                detail.commentContent = content
                activity.vm.savaCommentAndCamera(detail)
            } else {//提交更正
                activity.vm.saveErrorCorrection(detail, errorContent, content)
            }
        }
        // This runs even for empty input, so saving blank text only closes the popup.
        xPopup.dismiss()
    }
}
