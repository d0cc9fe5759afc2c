/*
 * Wraps a downstream collector and passes on only LoadState.NotLoading values, so Loading and
 * Error states never reach it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

// 只向下游传递NotLoading状态的收集器
class ChatListenItemsNotLoadingCollector(
    private val collector: FlowCollector<LoadState>,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        // 过滤加载状态：只有NotLoading才向下游传递
        if (value is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
