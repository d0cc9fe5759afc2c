/*
 * Runs the pay step of the charge popup as a suspend block. After a short pause, it either pays
 * from the balance, opens top-up, or shows the payment choices.
 */
package com.mirevel.baiguotong.modules.live.ui

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchBloggerActivityShowChargePPWPayClosure(
    private val activity: SearchBloggerActivity,
    private val amount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //去充值
        delay(550L)
        //判断支付方式
        if (Config.GOOGLE) {
            // A shortfall sends the user to top-up: totalAmount 30 and amount 50 give -20. An
            // exact balance gives 0 and pays.
            if (activity.totalAmount - amount < 0) {
                //去充值界面
                activity.goToGooglePay()
            } else {
                // Throws if currentBlogger, its liveId or its uid is null.
                activity.liveModel.pointPay(
                    MQTTHelper.uid,
                    amount,
                    activity.currentBlogger?.liveId!!,
                    activity.currentBlogger?.uid!!
                )
            }
        } else {
            //显示支付方式
            activity.showPayWay(amount)
        }
    }
}
