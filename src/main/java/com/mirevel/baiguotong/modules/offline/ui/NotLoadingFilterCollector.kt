/*
 * Wraps a downstream collector so that paging load states reach it filtered by their type.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only NotLoading states.
class NotLoadingFilterCollector(
    private val downstream: FlowCollector<LoadState>
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        // Loading and Error states are dropped without any signal.
        if (value is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
