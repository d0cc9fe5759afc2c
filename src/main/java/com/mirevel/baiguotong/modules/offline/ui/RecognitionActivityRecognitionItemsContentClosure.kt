/*
 * Builds the rows of the recognition record list, showing each loaded RecordDetail's source text
 * at the view model's current font size. It is passed in as LazyListScope content and shares
 * lastItemHeight with its caller. Whenever the final row is laid out, it writes that row's pixel
 * height into lastItemHeight.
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
import com.mirevel.baiguotong.modules.offline.viewmodel.RecognitionViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

/**
 * 识别记录列表：逐条显示原文，并在最后一项布局时记录其高度。
 */
internal class RecognitionActivityRecognitionItemsContentClosure(
    private val lazyPagingItems: LazyPagingItems<RecordDetail>,
    private val lastItemHeight: MutableIntState,
    private val vm: RecognitionViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(lazyPagingItems.itemCount) { index ->
            val data = lazyPagingItems[index] ?: return@items
            Column(
                modifier = Modifier
                    .onGloballyPositioned { layout ->
                        if (index == lazyPagingItems.itemCount - 1) {
                            lastItemHeight.value = layout.size.height
                        }
                    },
            ) {
                // Line height is 1.2 times the font size, so 15 sp text gets 18 sp lines.
                Text(
                    data.source.toString(),
                    Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                    fontSize = vm.fontSize.asFloatState().floatValue.sp,
                    lineHeight = (vm.fontSize.asFloatState().floatValue * 1.2f).sp,
                )
            }
        }
    }
}
