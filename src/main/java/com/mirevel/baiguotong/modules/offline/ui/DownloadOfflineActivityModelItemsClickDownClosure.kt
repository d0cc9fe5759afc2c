/*
 * Adapts a row's click into a no-argument callback that hands the captured item to the view
 * model's clickDown.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel

internal class DownloadOfflineActivityModelItemsClickDownClosure(
    private val vm: DownloadOfflineViewModel,
    private val item: OfflineModels
) : () -> Unit {
    override fun invoke() {
        vm.clickDown(item)
    }
}
