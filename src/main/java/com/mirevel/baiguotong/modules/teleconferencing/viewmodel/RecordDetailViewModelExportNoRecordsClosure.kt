/*
 * Reports an export that has nothing to export by posting null to exportFileResult and then hiding
 * the loading indicator.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelExportNoRecordsClosure(
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.exportFileResult.postValue(null)
        model.hideLoading()
    }
}
