package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems

import com.mirevel.baiguotong.modules.offline.viewmodel.CollectViewModel

@Composable
fun CollectScreen(vm: CollectViewModel) {
    // Paging items are read lazily, so indexing an item can trigger a page load; items still
    // loading come back null and render nothing.
    val collectItems = vm.collect.collectAsLazyPagingItems()
    val lazyState = rememberLazyListState()
    LazyColumn(
        state = lazyState,
    ) {
        items(collectItems.itemCount) { index ->
            val result = collectItems[index]
            result?.let {
                CollectItemView(
                    result,
                    index == 0,
                    index == collectItems.itemCount - 1,
                    playSource = {
                        vm.playSource(result)
                    })
            }
        }
    }
}
