/*
 * Collects a flow of ints and ignores each value. On every emission it animates the list to its
 * last loaded item.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * 列表数据变化时自动滚动到最后一项。
 */
internal class ScrollToLastItemCollector(
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
    private val listState: LazyListState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        try {
            // With no items, the index count minus one would be -1, so the scroll is skipped.
            if (lazyPagingItems.itemCount > 0) {
                listState.animateScrollToItem(lazyPagingItems.itemCount - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
