/*
 * Collects the view model's pay states as backend subscription results, drops consecutive equal
 * ones and hands each to SubRespStateHandler.
 */
package com.mirevel.baiguotong.modules.pay.google

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 后端订单订阅结果数据流
 */
internal class GooglePlanUtilsInitUiStateSubRespClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The force-unwrap throws unless GooglePlanUtils.viewModel is set before this runs.
        SubRespStateFlow(GooglePlanUtils.viewModel!!.uiStateFlow)
            //去重，防止多次发送相同状态
            .distinctUntilChanged()
            .collect(SubRespStateHandler)
    }
}
