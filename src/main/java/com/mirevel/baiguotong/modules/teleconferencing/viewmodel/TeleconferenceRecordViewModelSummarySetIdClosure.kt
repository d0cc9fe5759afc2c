package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelSummarySetIdClosure(
    private val viewModel: TeleconferenceRecordViewModel,
    private val item: TeleconferenceRecord
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Assigns through value, so this must run on the main thread.
        viewModel.summaryId.value = item.summaryId
    }
}
