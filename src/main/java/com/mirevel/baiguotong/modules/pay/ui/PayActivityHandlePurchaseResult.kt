/*
 * Reports a billing result on the main thread. Code 6 shows an order-failed toast. Any other code
 * with isFinish true shows a success toast, broadcasts a successful PayGoogleEvent and closes the
 * activity. With isFinish false the screen is left unchanged.
 */
package com.mirevel.baiguotong.modules.pay.ui

import com.android.billingclient.api.BillingResult
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

suspend fun handlePurchaseResult(activity: PayActivity, billingResult: BillingResult, isFinish: Boolean) {
    withContext(Dispatchers.Main) {
        // 6 为 BillingResponseCode.ERROR
        if (billingResult.responseCode == 6) {
            ToastUtil.showLong(activity, R.string.下单失败)
        } else {
            //                    积分和订阅成功
            if (isFinish) {
              ToastUtil.showLong(activity, R.string.支付成功)
              // Subscribers receive the payment event before the activity finishes.
              EventBus.getDefault()
                  .post(PayGoogleEvent(true))
              activity.finish()
            }
        }
    }
}
