package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Draws one chat row per index and picks the left or right bubble style from the entry's side.
 */
internal class DialogueActivityChatItemsRowClosure(
    private val lazyPagingItems: LazyPagingItems<OfflineDialogue>,
    private val vm: DialogueViewModel,
    private val backgroundColor: Color,
    private val shape: RoundedCornerShape,
    private val border: BorderStroke,
    private val images: List<Int>,
    private val backgroundColorRight: Color,
    private val borderRight: BorderStroke
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // A null entry is a placeholder for a page not yet loaded, and nothing is drawn for it,
        // not even the spacer.
        lazyPagingItems[index]?.let {
            // Left-side entries sit at the start of the row, while others are wrapped in a
            // full-width box so they align to the end.
            if (it.isLeft) {
                // Background and border come before padding, so the 10dp inset falls inside the
                // bubble outline.
                Item(
                    vm, it, Modifier
                        .background(backgroundColor, shape = shape)
                        .border(border, shape = shape)
                        .wrapContentWidth()
                        .padding(horizontal = 10.dp, vertical = 10.dp)
                        .wrapContentWidth(Alignment.Start), images
                )
            } else {
                // Without fillMaxWidth the box would only be as wide as the bubble, and CenterEnd
                // would have no room to move it right.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Item(
                        vm, it, Modifier
                            .background(backgroundColorRight, shape = shape)
                            .border(borderRight, shape = shape)
                            .wrapContentWidth()
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .wrapContentWidth(Alignment.End), images
                    )
                }

            }
            // Gives 15dp of separation after every loaded row, on either side.
            Spacer(Modifier.height(15.dp))
        }
    }
}
