/*
 * Confirm listener for a subscription change dialog: on a confirm click it builds billing flow
 * parameters that replace the held purchase with the chosen product, stores them in
 * GooglePayManger, then passes the purchase to the callback.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.mirevel.baiguotong.dialogs.TextTipsDialog

import java.util.concurrent.atomic.AtomicReference

/**
 * 购买点击监听
 */
class GooglePayMangerBuyConfirmUpdateClosure(
    private val builder: BillingFlowParams.ProductDetailsParams.Builder,
    private val purchase: AtomicReference<Purchase?>,
    private val onCheck: ((Purchase) -> Unit)
) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        // Only click type 1 acts; any other value leaves all state untouched.
        if (clickType == 1) {
            GooglePayManger.status = "3"

            // Uses DEFERRED replacement keyed by the old purchase token; get()!! throws if the
            // reference holds no purchase.
            GooglePayManger.updateParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        builder.build()
                    )
                ).setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(purchase.get()!!.purchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED)
                        .build()
                ).setIsOfferPersonalized(false)
                .build()

            // Runs after updateParams is assigned, so the callback runs with the new parameters
            // already in place.
            onCheck.invoke(purchase.get()!!)
        }
    }
}
