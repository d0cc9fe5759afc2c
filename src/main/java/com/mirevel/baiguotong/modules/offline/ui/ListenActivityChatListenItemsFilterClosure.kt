/*
 * Filters an upstream LoadState flow by routing each collection through
 * ChatListenItemsNotLoadingCollector, so collectors see only NotLoading states.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListenActivityChatListenItemsFilterClosure(
    private val upstream: Flow<LoadState>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        upstream.collect(ChatListenItemsNotLoadingCollector(collector))  // 只收集NotLoading状态
    }
}
