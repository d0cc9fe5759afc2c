/*
 * Handles the save click of the comment/correction popup. Non-empty text is stored as the record's
 * comment, or sent with errorContent as a correction through the view model, and then the popup is
 * dismissed.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

/**
 * 评论/纠错弹框点击保存
 */
class CommentDetailSaveListener(
    private val isComment: Boolean,
    private val detail: RecordDetail,
    private val activity: TwsPhoneInterpretingActivity,
    private val errorContent: String,
    private val xPopup: BasePopupView
) : BottomEditXPopup.ClickSaveCommentListener {
    override fun save(content: String) {
        if (!content.isNullOrEmpty()) {
            if (isComment) {
                detail.commentContent = content
                activity.vm.savaCommentAndCamera(detail)
            } else {
                activity.vm.saveErrorCorrection(detail, errorContent, content)
            }
        }
        // Dismiss also runs for empty input, so an empty save just closes the popup.
        xPopup.dismiss()
    }
}
