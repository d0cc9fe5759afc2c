/*
 * Waits 550 ms, then picks how to pay amount, depending on whether Config.GOOGLE is set.
 */
package com.mirevel.baiguotong.modules.home

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.Config
import kotlinx.coroutines.delay

suspend fun NewMainHomeActivity.chargeClick(amount: Int) {
    delay(550)
    if (Config.GOOGLE) {
        // Example: totalAmount 30 and amount 50 give -20, opening Google Pay; 50 and 50 give 0,
        // paying with points.
        if ((totalAmount - amount) < 0) {
            goToGooglePay()
        } else {
            viewModel.pointPay(MQTTHelper.uid, amount, currentLiveID, bloggerId)
        }
    } else {
        showPayWay(amount)
    }
}
