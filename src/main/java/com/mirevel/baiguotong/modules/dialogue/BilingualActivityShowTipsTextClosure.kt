/*
 * Sure-button listener for a text tips dialog that dismisses the dialog whatever click type it
 * reports.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.dialogs.TextTipsDialog

class BilingualActivityShowTipsTextClosure(private val tipsDialog: TextTipsDialog) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        tipsDialog.dismissAllowingStateLoss()
    }
}
