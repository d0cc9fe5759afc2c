package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that forwards only the NotLoading values of its upstream.
 */
class DialogueActivityChatItemsFilterClosure(
    private val upstream: Flow<LoadState>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        // Each collect call wraps its own collector, so separate collectors never share filtering
        // state.
        val value = NotLoadingCollector(collector)
        upstream.collect(value)
    }
}
