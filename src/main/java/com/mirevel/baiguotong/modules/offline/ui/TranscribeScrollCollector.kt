/*
 * Collects paging load states and, for each one, jumps a lazy list to its last paged item, shifted
 * by a stored height, unless a scroll is in progress.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Scrolls to the last item on each load state, unless the user is scrolling.
internal class TranscribeScrollCollector(
    private val listState: LazyListState,
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
    private val lastItemHeight: MutableIntState
) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        try {
            if (listState.isScrollInProgress) {
                // After this wait the current state is discarded, not retried.
                delay(2000)
                return
            }
            // With zero items, itemCount - 1 would be -1.
            if (lazyPagingItems.itemCount > 0) {
                // For example, 20 items scroll to index 19, offset by lastItemHeight.
                listState.scrollToItem(
                    lazyPagingItems.itemCount.minus(1),
                    scrollOffset = lastItemHeight.intValue
                )
            }
        } catch (e: Exception) {
            // Errors from scrolling are logged here and not rethrown.
            e.printStackTrace()
            Log.e("TAG", "TranscribeItems: $e")
        }
    }
}
