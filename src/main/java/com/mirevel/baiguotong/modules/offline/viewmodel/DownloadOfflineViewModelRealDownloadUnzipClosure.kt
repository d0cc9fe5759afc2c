/*
 * Suspend function object that hands currentModels to the view model's unZipResult; the coroutine
 * scope it receives is not used.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import kotlinx.coroutines.CoroutineScope

internal class DownloadOfflineViewModelRealDownloadUnzipClosure(
    private val viewModel: DownloadOfflineViewModel,
    private val currentModels: OfflineModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unZipResult(currentModels)
    }
}
