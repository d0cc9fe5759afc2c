package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue

/**
 * Exposes the refresh load state so a caller can watch for changes to it.
 */
internal class DialogueActivityChatItemsRefreshStateClosure(
    private val lazyPagingItems: LazyPagingItems<OfflineDialogue>
) : () -> LoadState {
    override fun invoke(): LoadState {
        // Only refresh is read, so append and prepend loads do not change this value.
        return lazyPagingItems.loadState.refresh
    }
}
