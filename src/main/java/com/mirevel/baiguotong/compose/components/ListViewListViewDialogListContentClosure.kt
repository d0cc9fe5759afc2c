/*
 * Supplies the body of a lazy list: when invoked on a LazyListScope, it reads the current list
 * from the data state and adds one item per element. Each item's composition receives that list,
 * the click callback, the dialog-visibility state and the per-item content. The companion
 * functions read and set that same visibility state.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

internal class ListViewListViewDialogListContentClosure<T>(
    private val data: MutableState<List<T>>,
    private val onClick: (T) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val content: @Composable (T, Int) -> Unit
) :Lambda<Unit>(1),
    Function1<LazyListScope,Unit>{


    override fun invoke(scope: LazyListScope) {
       scope .apply {
            // The list is read once, so the item count and both closures see the same list; an
            // empty list adds no items.
            val list =data.value
            items(
                count = list.size,
                key = null,
                contentType = ListViewListViewDialogInvokeInlinedItemsDefaultClosure3x1x1x3(
                    ListViewListViewDialogInvokeInlinedItemsDefaultClosure3x1x1x1, list
                ),
                itemContent = composableLambdaInstance(
                    -632812321, true,
                    ListViewListViewDialogInvokeInlinedItemsDefaultClosure3x1x1x4(list, onClick, showDialog, content)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }

    companion object {
        // Reads and writes the dialog visibility state for the item content
        internal fun isShowDialog(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Writing the state value lets Compose recompose whatever reads the dialog visibility.
         */
        internal fun setShowDialog(state: MutableState<Boolean>, show: Boolean) {
            state.value = show
        }
    }
}
