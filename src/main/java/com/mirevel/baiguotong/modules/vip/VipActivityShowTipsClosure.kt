/*
 * Handles a tips dialog's confirm click by dismissing that same dialog, whatever the click type.
 */
package com.mirevel.baiguotong.modules.vip

import com.mirevel.baiguotong.dialogs.TextTipsDialog

class VipActivityShowTipsClosure internal constructor(private val textTipsDialog:TextTipsDialog): TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        textTipsDialog.dismiss()
    }

}
