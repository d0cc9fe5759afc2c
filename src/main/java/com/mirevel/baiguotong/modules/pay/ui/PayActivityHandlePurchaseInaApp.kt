/*
 * Consumes an in-app Google Play purchase by its token so the item can be bought again. The
 * consume call is started from the IO dispatcher, and its outcome reaches the caller's listener
 * asynchronously.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.util.Log

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchaseInaApp(activity: PayActivity, purchase: Purchase, listener:ConsumeResponseListener) {
    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchase.getPurchaseToken())
        .build()
    //        消耗
    withContext(Dispatchers.IO) {
        Log.d("google支付","再次确认 订单AA")
        activity.billingClient.consumeAsync(consumeParams, listener)
    }
}
