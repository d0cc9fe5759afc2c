/*
 * Handles an export with no records: posts a null export result, then hides the loading indicator.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateViewModelExportNoRecordsClosure(
    private val viewModel: CaptureTranslateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.exportFileResult.postValue(null)
        viewModel.hideLoading()
    }
}
