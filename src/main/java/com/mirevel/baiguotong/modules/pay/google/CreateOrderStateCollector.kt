/*
 * Adapts a collector of order-creation results so it can take whole pay states, passing on only
 * each state's createOrder part.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayResState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 创建订单状态收集器
 */
internal class CreateOrderStateCollector(
    private val downstream: FlowCollector<PayResState?>
):FlowCollector<PayState> {
    override suspend fun emit(value: PayState) {
        // A null createOrder is forwarded as is, and the downstream collector decides what null
        // means.
        downstream.emit(value.createOrder)
    }

}
