/*
 * Returns the paged record list's current item count, read anew on every call so that growth is
 * seen.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.compose.LazyPagingItems
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal class RecognitionActivityRecognitionItemsCountClosure(
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
) : () -> Int {
    override fun invoke(): Int = lazyPagingItems.itemCount
}
