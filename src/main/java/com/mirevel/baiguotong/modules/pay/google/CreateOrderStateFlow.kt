/*
 * Narrows an upstream pay-state flow to its order-creation results by wrapping the downstream
 * collector in CreateOrderStateCollector when collection starts.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayResState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取到创建订单的数据流
 */
internal class CreateOrderStateFlow(
    private val upstream: Flow<PayState>) :
Flow<PayResState?> {
    override suspend fun collect(collector: FlowCollector<PayResState?>) {
        // Each call starts its own upstream collection, and every state is mapped as it arrives,
        // without buffering.
        upstream.collect(CreateOrderStateCollector(collector))
    }

}
