/*
 * Dismisses the given TextTipsDialog on its sure-click callback, whatever clickType is passed in.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import com.mirevel.baiguotong.dialogs.TextTipsDialog

internal class HardPieceFragmentUnBindFailTipsListener(private val tipsDialog: TextTipsDialog) :
    TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        tipsDialog.dismiss()
    }

}
