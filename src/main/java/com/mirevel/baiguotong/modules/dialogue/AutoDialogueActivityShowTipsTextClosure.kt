/*
 * Listener for the tips dialog's confirm click: every click type dismisses the dialog, and state
 * loss is allowed so dismissal works even after state is saved.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.dialogs.TextTipsDialog

class AutoDialogueActivityShowTipsTextClosure internal constructor(private val tipsDialog: TextTipsDialog) :
    TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        tipsDialog.dismissAllowingStateLoss()
    }
}
