/*
 * Adapts a collector of backend subscription results so it can take whole pay states, passing on
 * only each state's subResp part.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubRespState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 后端订单订阅结果数据收集器
 */
internal class SubRespStateCollector(
    private val downstream: FlowCollector<SubRespState?>
) : FlowCollector<PayState> {
    override suspend fun emit(value: PayState) {
        // A null subResp is forwarded as is, and the downstream collector decides what null means.
        downstream.emit(value.subResp)
    }
}
