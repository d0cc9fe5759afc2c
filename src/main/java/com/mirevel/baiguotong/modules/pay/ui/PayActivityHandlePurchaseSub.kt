/*
 * Reports a subscription billing result. Code 6 shows an order-failed toast on the calling
 * coroutine's dispatcher. Every other code switches to the main thread, shows a success toast and
 * closes the activity, without posting any event.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.util.Log

import com.android.billingclient.api.BillingResult
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchaseSub(activity: PayActivity, billingResult: BillingResult) {
    Log.d("google支付","再次确认 订阅 handlePurchaseSub=="+billingResult.responseCode)
    // 6 为 BillingResponseCode.ERROR
    if (billingResult.responseCode == 6) {
        ToastUtil.showLong(activity, R.string.下单失败)
    } else {
//                    积分和订阅成功
        withContext(Dispatchers.Main) {
            ToastUtil.showLong(activity, R.string.支付成功)
            activity.finish()
        }
    }
}
