/*
 * Handles confirm clicks from a text tips dialog in the capture menu. It picks the action from the
 * click type and from the kind of tip being shown.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.SubscriptionMonthlyActivity

class CaptureMenuActivityShowTipsTextClosure internal constructor(
    private val tipsType: TipsType,
    private val activity: CaptureMenuActivity,
    private val tipsDialog: TextTipsDialog,
) : TextTipsDialog.ClickTipsSureListener {

    override fun clickSure(clickType: Int) {
        when (clickType) {
            // Type 0 acts only for a trial-time tip, where it calls addPubTopic, and does nothing
            // for other tips.
            0 -> {
                if (tipsType == TipsType.TRIAL_TIME_TIPS) {
                    activity.addPubTopic()
                }
            }

            1 -> {
                if (tipsType == TipsType.BALANCE_TIPS) {
                    activity.startActivity(Intent(activity, MyAccountPayActivity::class.java))
                } else {
                    SubscriptionMonthlyActivity.skipPage(activity, activity.mLxService)
                }
            }

            2 -> {
                // Type 2 only closes the dialog, and unlisted types do nothing.
                tipsDialog.dismissAllowingStateLoss()
            }
        }
    }

}
