/*
 * Fills a lazy list with one row per paged transcript record. Each row stacks the source text and,
 * when present, the target text. Both texts take their size from the view model's font size. Every
 * time the row in the last slot is laid out, its measured height is written into the shared
 * lastItemHeight state, where other code can read it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.asFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.mirevel.baiguotong.modules.offline.viewmodel.TranscribeViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal class TranscribeActivityTranscribeItemsContentClosure(
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
    private val lastItemHeight: MutableIntState,
    private val vm: TranscribeViewModel,
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(lazyPagingItems.itemCount) { index ->
            val recordDetail = lazyPagingItems[index]
            // A record that has not loaded yet comes back as null, and its row then shows nothing.
            recordDetail ?: return@items
            Column(
                modifier = Modifier
                    .onGloballyPositioned { layout ->
                        // Remember the height of the last item
                        if (index == lazyPagingItems.itemCount - 1) {
                            // This runs on each layout pass, so the stored height keeps up when
                            // the last row changes size or when a new page moves the last index.
                            lastItemHeight.intValue = layout.size.height
                        }
                    }
            ) {
                // Line height is 1.2 × the font size, so a font size of 16 gives 19.2sp. The
                // target text below is sized the same way.
                Text(
                    text = recordDetail.source.toString(),
                    modifier = Modifier
                        .padding(
                            horizontal = 15.dp,
                            vertical = 10.dp
                        ),
                    fontSize = vm.fontSize.asFloatState().floatValue.sp,
                    lineHeight = (vm.fontSize.asFloatState().floatValue * 1.2f).sp
                )

                // The target has no top padding because the source's 10dp bottom padding already
                // separates the two texts. With no target, the row holds only the source.
                recordDetail.target?.let { target ->
                    Text(
                        text = target,
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                end = 15.dp,
                                bottom = 10.dp
                            ),
                        fontSize = vm.fontSize.asFloatState().floatValue.sp,
                        lineHeight = (vm.fontSize.asFloatState().floatValue * 1.2f).sp
                    )
                }
            }
        }
    }
}
