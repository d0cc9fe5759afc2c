/*
 * Animates a chat list to its last loaded item each time a paging load state arrives, acting as a
 * flow collector of those states.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue

import kotlinx.coroutines.flow.FlowCollector

internal class ChatItemsScroller(
    private val listState: LazyListState,
    private val lazyPagingItems: LazyPagingItems<OfflineDialogue>
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        try {
            //itemCount 为 0 时 0-1->-1 会抛异常
            if (lazyPagingItems.itemCount > 0)
                // The received state itself is ignored; with 5 items this scrolls to index 4.
                listState.animateScrollToItem(lazyPagingItems.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
