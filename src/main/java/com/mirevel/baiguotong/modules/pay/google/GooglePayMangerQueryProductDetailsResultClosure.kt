/*
 * Suspend lambda that runs the billing library's queryProductDetails for the given parameters on
 * GooglePayManger's billing client.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

import kotlinx.coroutines.CoroutineScope

internal class GooglePayMangerQueryProductDetailsResultClosure(
    private val productDetailsParams: QueryProductDetailsParams
) : suspend (CoroutineScope) -> ProductDetailsResult? {
    override suspend fun invoke(scope: CoroutineScope): ProductDetailsResult? {
        // Returns null without querying when the billing client is null.
        return GooglePayManger.billingClient?.queryProductDetails(productDetailsParams)
    }
}
