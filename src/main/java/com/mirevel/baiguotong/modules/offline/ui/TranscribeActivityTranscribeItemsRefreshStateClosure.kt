/*
 * Supplies the paging refresh state on demand, so a caller can tell whether the full list load is
 * in progress, finished or failed.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal class TranscribeActivityTranscribeItemsRefreshStateClosure(
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
) :
    () -> LoadState {
    override fun invoke(): LoadState {
        return lazyPagingItems.loadState.refresh
    }
}
