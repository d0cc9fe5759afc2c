/*
 * Screen that shows collected entries in a paged list. The activity gives CollectViewModel to the
 * base class as its view model and sets its content to CollectScreen. CollectScreen reads paged
 * items from that view model and sends play requests back to it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.CollectViewModel

class CollectActivity : BaseOfflineActivity() {
    override fun initVM(): BaseComposeVM {
        return vm
    }

    /**
     * viewModels creates this lazily, so initVM can return it even though it is declared below
     * initVM.
     */
    val vm by viewModels<CollectViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            getString(R.string.collect), content = {
                CollectScreen(vm)
            }
        )
    }
}

@Composable
fun CollectScreen(vm: CollectViewModel) {
    val collectItems = vm.getCollect().collectAsLazyPagingItems()
    val lazyState = rememberLazyListState()
    LazyColumn(
        state = lazyState,
    ) {
        // Null entries are skipped. The two flags mark the list ends: with 3 items, index 0 is
        // first and index 2 is last.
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
