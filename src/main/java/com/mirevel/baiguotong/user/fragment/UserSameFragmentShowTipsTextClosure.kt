/*
 * Handles the sure-button callback of a text tips dialog shown by a UserSameFragment, branching
 * first on the click type and then on the tips type the listener was built with.
 */
package com.mirevel.baiguotong.user.fragment

import android.content.Intent
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.SubscriptionMonthlyActivity

class UserSameFragmentShowTipsTextClosure(private val tipsType: TipsType, private val fragment: UserSameFragment, private val tipsDialog: TextTipsDialog) : TextTipsDialog.ClickTipsSureListener{

    override fun clickSure(clickType: Int) {
        when(clickType) {
            // Click type 0 goes on to addPubTopic with the fragment's toolEnum, but only for
            // trial-time tips; every other tips type ignores it.
            0 -> {
                if (tipsType==TipsType.TRIAL_TIME_TIPS) fragment.addPubTopic(fragment.toolEnum)
            }
            1 -> {
                when(tipsType) {
                    // Click type 1 opens MyAccountPayActivity for balance tips, and any other type
                    // goes to SubscriptionMonthlyActivity.skipPage with mLxService; requireContext
                    // throws if the fragment is detached.
                    TipsType.BALANCE_TIPS -> fragment.startActivity(Intent(fragment.requireContext(),
                        MyAccountPayActivity::class.java))
                    else -> {
                        fragment.requireContext().let { SubscriptionMonthlyActivity.skipPage(it,fragment.mLxService) }
                    }
                }
            }
            // Type 2 dismisses while allowing state loss, so it does not throw after state is
            // saved; unknown click types do nothing.
            2 -> {
                tipsDialog.dismissAllowingStateLoss()
            }
        }
    }
}
