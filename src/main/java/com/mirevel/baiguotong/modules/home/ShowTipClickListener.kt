/*
 * Handles a TextTipsDialog confirm click: for clickType 1 it calls videoOrVoiceCall with true when
 * type is 1, or false when type is 2.
 */
package com.mirevel.baiguotong.modules.home

import com.mirevel.baiguotong.dialogs.TextTipsDialog

class ShowTipClickListener(
        private val type: Int,
        private val activity: NewMainHomeActivity,
        private val tipsDialog: TextTipsDialog
) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        if (clickType == 1) {
            if (type == 1) {
                activity.videoOrVoiceCall(true)
            } else if (type == 2) {
                activity.videoOrVoiceCall(false)
            }
        }
        // Dismisses on every click, whatever clickType or type is, allowing state loss.
        tipsDialog.dismissAllowingStateLoss();
    }
}
