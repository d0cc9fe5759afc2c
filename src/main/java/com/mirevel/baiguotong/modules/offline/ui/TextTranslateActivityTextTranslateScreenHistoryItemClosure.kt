package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult

internal fun TextTranslateActivityTextTranslateScreenHistoryItemClosure(
    historyLazyPagingItems: LazyPagingItems<OfflineTextResult>
): @Composable LazyItemScope.(Int) -> Unit = items@{
    // Indexing LazyPagingItems can trigger loading of the next page; a null means that slot is not
    // loaded yet.
    val historyResult = historyLazyPagingItems[it]
    if (historyResult == null) return@items
    // The first and last flags let the item style the ends of the list.
    HistoryItemView(historyResult, it == 0, it == (historyLazyPagingItems.itemCount - 1))
}
