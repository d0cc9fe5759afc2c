/*
 * Collects the view model's pay states as order-creation results, drops consecutive equal ones and
 * hands each to CreateOrderStateHandler.
 */
package com.mirevel.baiguotong.modules.pay.google

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 创建订单的数据流
 */
internal class GooglePlanUtilsInitUiStateClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The force-unwrap throws unless GooglePlanUtils.viewModel is set before this runs.
        CreateOrderStateFlow(GooglePlanUtils.viewModel!!.uiStateFlow)
            //去重，防止多次发送相同状态
            .distinctUntilChanged()
            .collect(CreateOrderStateHandler)
    }
}
