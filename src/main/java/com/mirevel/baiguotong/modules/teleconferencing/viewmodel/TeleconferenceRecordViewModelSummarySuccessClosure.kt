/*
 * Marks a finished summary on the view model by copying the record's summaryId and posting true to
 * summarySuccess.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelSummarySuccessClosure(
    private val viewModel: TeleconferenceRecordViewModel,
    private val item: TeleconferenceRecord
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The id is assigned before the success flag is posted, so an observer reacting to
        // summarySuccess can read the new summaryId.
        viewModel.summaryId.value = item.summaryId
        viewModel.summarySuccess.postValue(true)
    }
}
