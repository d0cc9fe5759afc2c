/*
 * Routes the buttons of a TextTipsDialog by click type and tip type: click 0 acts only for
 * TRIAL_TIME_TIPS, click 1 opens payment, subscription or listening, and click 2 resumes listening
 * for TRIAL_DURATION and then dismisses the dialog in every case. Click types other than 0, 1 and
 * 2 do nothing.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Intent
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.SubscriptionMonthlyActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

class Home2FragmentTipsSureListener(private val tipsType: TipsType, private val fragment: Home2Fragment, private val lxService: LxService, private val tipsDialog: TextTipsDialog) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        when (clickType) {
            0 -> if (tipsType == TipsType.TRIAL_TIME_TIPS) {
                // Calls addPubTopic with this service and the fragment's current toolEnum.
                fragment.addPubTopic(lxService, fragment.toolEnum)
            }
            1 -> when (tipsType) {
                TipsType.BALANCE_TIPS -> fragment.startActivity(Intent(fragment.requireContext(), MyAccountPayActivity::class.java))
                TipsType.TRIAL_DURATION -> {
                    fragment.startListen()
                }
                else -> SubscriptionMonthlyActivity.skipPage(fragment.requireContext(), lxService)
            }
            2 -> {
                if (tipsType == TipsType.TRIAL_DURATION) {
                    fragment.startListen()
                }
                tipsDialog.dismissAllowingStateLoss()
            }
        }
    }

}
