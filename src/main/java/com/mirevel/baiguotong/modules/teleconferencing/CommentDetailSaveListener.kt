/*
 * Closes the popup on save; the typed text is read and stored by the popup's dismiss callback, not
 * here.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup

class CommentDetailSaveListener(private val xPopup: BasePopupView) : BottomEditXPopup.ClickSaveCommentListener {
    override fun save(content: String) {
        xPopup.dismiss()
    }
}
