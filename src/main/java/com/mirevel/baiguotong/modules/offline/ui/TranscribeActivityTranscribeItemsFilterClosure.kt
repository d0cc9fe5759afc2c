/*
 * Exposes an upstream load-state flow so that collectors see only its NotLoading states.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranscribeActivityTranscribeItemsFilterClosure(private val upstream: Flow<LoadState>) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        upstream.collect {
            // A fresh filter is built for each value, but it holds no state.
            NotLoadingFilterCollector(collector).emit(it)
        }
    }
}
