package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel

/**
 * Renders one row of the offline list: a constraint layout for the item, followed by a divider.
 */
class DownloadOfflineActivityModelItemsInvokeInlinedItemsIndexedDefaultClosure1x1x3(
    private val items: List<OfflineModels>,
    private val itemsInlined: List<OfflineModels>,
    private val vm: DownloadOfflineViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexes items, while the divider check uses itemsInlined; both lists must cover the same
        // index range.
        val item = items[index]
        val modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)

        // 展开的 ConstraintLayout：记住测量器、作用域和重新测量标记
        val measurer = remember { Measurer() }
        // Measurer, scope and the remeasure flag are remembered so they survive recomposition of
        // this row.
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequester = remember { mutableStateOf(false) }
        val (measurePolicy, onHelpersChanged) =
            rememberConstraintLayoutMeasurePolicy(257, scope, remeasureRequester, measurer)
        // The content closure receives the remembered scope and onHelpersChanged, so constraint
        // changes trigger remeasurement.
        MultiMeasureLayout(
            modifier = modifier.semantics { designInfoProvider = measurer },
            content = DownloadOfflineActivityModelItemsInvokeLambdaInlinedConstraintLayoutClosure1x1x5x2(
                scope, 6, onHelpersChanged, item, vm
            ),
            measurePolicy = measurePolicy
        )

        // Draws a divider under every row except the last; with one item no divider is shown.
        if (index < itemsInlined.lastIndex) {
            Divider(
                modifier = Modifier.padding(5.dp),
                thickness = 0.5.dp,
                color = dividerColor
            )
        }
    }
}
