/*
 * Handles the result of a query for purchases made outside the app. When no completed purchase is
 * found, it only ends the loading state. An unacknowledged purchase, when no external purchase is
 * already held, is stored in GooglePlanUtils.externalPur. Its first product id is then matched to
 * a plan, and an external order is created that later goes straight to backend verification.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

internal class GooglePlanUtilsDealExternalOrderQueryPurchasesClosure(
    private val planList: List<PlanItemDetail>,
    private val service: LxService?
) : (Purchase?) -> Unit {
    override fun invoke(purchase: Purchase?) {
        // Pending or other non-purchased states are handled the same way as having no purchase at
        // all.
        if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED
        ) {
            GooglePlanUtils.hideLoad()
            Log.d(
                GooglePlanUtils.TAG,
                "未查询到APP外部产生的 待确认的交易 :${purchase?.purchaseState.toString()}"
            )
            return
        }
        val acknowledged = purchase.isAcknowledged
        Log.d(
            GooglePlanUtils.TAG,
            "查询到APP外部产生的交易:${GooglePlanUtils.externalPur}-acknowledged:${acknowledged}" + " 即将创建订单"
        )
        // Already acknowledged purchases are left alone, and a purchase that is already held
        // blocks any second one.
        if (GooglePlanUtils.externalPur == null && (!acknowledged)) {
            GooglePlanUtils.externalPur = purchase
            val productId = GooglePlanUtils.externalPur?.products?.firstOrNull()
            // TextUtils.equals handles a null productId without throwing.
            val planItemDetail = planList.firstOrNull { TextUtils.equals(it.productId, productId) }
            Log.d(
                GooglePlanUtils.TAG,
                "查询到APP外部产生的交易externalPur的productId:${productId}, 套餐planItemDetail:$planItemDetail"
            )
            planItemDetail?.let {
                // Passing external = true marks the order so startOrder verifies the stored
                // purchase instead of opening billing.
                GooglePlanUtils.createOrder(it, service, true)
            } ?: kotlin.run {
                GooglePlanUtils.hideLoad()
            }
        } else {
            GooglePlanUtils.hideLoad()
        }
    }

}
