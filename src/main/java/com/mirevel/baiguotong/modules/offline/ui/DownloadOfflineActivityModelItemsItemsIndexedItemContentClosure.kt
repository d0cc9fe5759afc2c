/*
 * Draws one row of the offline list for an index. The row is a full-width ConstraintLayout padded
 * 15 dp, filled by the row closure with the item and the view model. A thin divider follows unless
 * the row is the last. The items list supplies the row's data, while itemsInlined decides where
 * dividers go.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel

class DownloadOfflineActivityModelItemsItemsIndexedItemContentClosure(
    private val items: List<OfflineModels>,
    private val itemsInlined: List<OfflineModels>,
    private val vm: DownloadOfflineViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        val modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)

        // The row is a ConstraintLayout whose content is the row closure, given the layout's scope.
        ConstraintLayout(modifier) {
            DownloadOfflineActivityModelItemsConstraintLayoutClosure(
                this, 6, {}, item, vm
            ).invoke()
        }

        // With three entries in itemsInlined, lastIndex is 2, so dividers follow rows 0 and 1 but
        // not row 2. An empty list gives -1 and no divider.
        if (index < itemsInlined.lastIndex) {
            Divider(
                modifier = Modifier.padding(5.dp),
                thickness = 0.5.dp,
                color = dividerColor
            )
        }
    }
}
