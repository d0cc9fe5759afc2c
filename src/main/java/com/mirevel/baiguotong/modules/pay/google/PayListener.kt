/*
 * Callbacks reporting billing setup, payment success with its purchase, failure by resource id, or
 * cancellation.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.android.billingclient.api.Purchase

/**
 *  google play 支付回调
 */
interface PayListener {

    fun onInitFinish(success: Boolean)

    fun onPaySuccess(channel: String, purchase: Purchase)

    fun onPayFail(resId: Int)

    fun onCancel()
}
