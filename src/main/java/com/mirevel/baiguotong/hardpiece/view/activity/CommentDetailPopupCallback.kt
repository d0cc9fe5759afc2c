/*
 * Fills the comment/correction popup once it appears. For a correction it sets the given error
 * content, and for a comment it sets the record's saved comment. When that comment is null, the
 * box is left untouched.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

/**
 * 当前条目是否已经有评论或者纠错  已经有 弹框内容赋值
 * @param isComment 是true否是false
 * @param commonDialog XPopup对象
 * @param errorContent 原文纠错内容
 * @param detail 对象
 */
class CommentDetailPopupCallback(
    private val isComment: Boolean,
    private val commonDialog: BottomEditXPopup,
    private val errorContent: String,
    private val detail: RecordDetail
) : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
        // The parent onShow runs before any content is set.
        super.onShow(popupView)
        if (!isComment) {
             commonDialog.setContent(errorContent)
        } else {
            detail.commentContent?.let { commentContent ->
                commonDialog.setContent(commentContent)
            }
        }
    }
}
