package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

internal fun TextTranslateActivityTextTranslateScreenCollectItemClosure(
    collectLazyPagingItems: LazyPagingItems<OfflineTextResult>,
    vm: TextTranslateViewModel
): @Composable LazyItemScope.(Int) -> Unit = items@{
    // Reading by index may start loading of the next page; null slots are placeholders and render
    // nothing.
    val result = collectLazyPagingItems[it]
    if (result == null) return@items
    // The first and end flags come from the index and the current item count; a click plays the
    // tapped entry through the view model.
    CollectItemView(
        detail = result,
        isFirst = it == 0,
        isLast = it == (collectLazyPagingItems.itemCount - 1),
        playSource = { detail ->
            vm.playSource(detail)
        }
    )
}
