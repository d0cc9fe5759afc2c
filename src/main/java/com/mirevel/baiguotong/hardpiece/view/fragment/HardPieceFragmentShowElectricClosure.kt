/*
 * Sure-button listener that closes its dialog only when the click type is 1. Any other type leaves
 * the dialog open.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import com.mirevel.baiguotong.dialogs.TextTipsDialog

/**
 * 点击确定按钮时关闭弹窗
 */
class HardPieceFragmentShowElectricClosure(private val dialog: TextTipsDialog) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        if (clickType == 1) {
            dialog.dismiss()
        }
    }
}
