/*
 * Runs in a coroutine scope to handle external orders. It shows loading and asks GooglePayManger
 * to retry its Google connection. If that works, it queries purchases with a callback holding the
 * plan list and service.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 处理外部订单
 */
internal class GooglePlanUtilsDealExternalOrderClosure(
    private val planList: List<PlanItemDetail>,
    private val service: LxService?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GooglePlanUtils.showLoading()
        val retry = GooglePayManger.retryGoogle()
        if (!retry) {
            // When the retry fails, the calling scope is cancelled and loading is hidden before
            // returning, so no purchase query is made.
            scope.cancel()
            GooglePlanUtils.hideLoad()
            return
        }
        GooglePayManger.queryPurchases(callBack = GooglePlanUtilsDealExternalOrderQueryPurchasesClosure(planList, service))
    }
}
