/*
 * Narrows an upstream pay-state flow to its backend subscription results by wrapping the
 * downstream collector in SubRespStateCollector when collection starts.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayState
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubRespState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 后端订单订阅的结果数据流
 */
internal class SubRespStateFlow(private val upstream: Flow<PayState>) :
    Flow<SubRespState?> {
    override suspend fun collect(collector: FlowCollector<SubRespState?>) {
        // Each call starts its own upstream collection, and every state is mapped as it arrives,
        // without buffering.
        upstream.collect(SubRespStateCollector(collector))
    }

}
