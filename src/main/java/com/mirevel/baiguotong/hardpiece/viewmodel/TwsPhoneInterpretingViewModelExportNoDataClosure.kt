/*
 * Marks an export that produced nothing: posts null to exportFileResult, then hides the model's
 * loading indicator.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelExportNoDataClosure(
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.exportFileResult.postValue(null)
        model.hideLoading()
    }
}
