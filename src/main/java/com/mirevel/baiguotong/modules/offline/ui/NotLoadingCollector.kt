/*
 * Forwards only NotLoading states to the wrapped collector, silently dropping Loading and Error
 * states.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

class NotLoadingCollector(
    private val collector: FlowCollector<LoadState>
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        if (value is LoadState.NotLoading) return collector.emit(value)
    }
}
