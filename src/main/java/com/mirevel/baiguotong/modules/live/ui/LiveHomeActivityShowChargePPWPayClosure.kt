/*
 * After a 550 ms pause, starts a charge of the given amount for the current live stream. When
 * Config.GOOGLE is set, it spends points if the balance covers the amount and otherwise calls
 * goToGooglePay. Without it, it shows the pay-way chooser.
 */
package com.mirevel.baiguotong.modules.live.ui

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LiveHomeActivityShowChargePPWPayClosure(
    private val activity: LiveHomeActivity,
    private val amount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(550)
        if (Config.GOOGLE) {
            // isBalance flags a shortfall: totalAmount 80 and amount 100 give -20, so it becomes
            // true and the Google branch runs.
            activity.isBalance = activity.totalAmount - amount < 0
            if (activity.totalAmount - amount < 0) {
                activity.goToGooglePay()
            } else {
                activity.waitPPW.showAsDropDown(activity.binding.ivBack)
                // The !! on liveId and uid throws if currentBlogger or either id is null.
                activity.vm.pointPay(MQTTHelper.uid, amount, activity.currentBlogger?.liveId!!, activity.currentBlogger?.uid!!)
            }

        } else {
            activity.showPayWay(amount)
        }
    }
}
