/*
 * Callback contract that receives a Google Play Billing result together with its list of
 * purchases.
 */
package com.mirevel.baiguotong.modules.pay.util

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface GoogleResponseCode {
    fun state(
        result: BillingResult?,
        listPurchase: List<Purchase?>?
    )
}
