/*
 * Runs as a suspend block over a CoroutineScope that it ignores, passing its builder and record
 * unchanged to the view model's saveSummary.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the joined chunk summaries as the record's summary.
 */
internal class TeleconferenceRecordViewModelSummarySaveClosure(
    private val builder: StringBuilder,
    private val viewModel: TeleconferenceRecordViewModel,
    private val item: TeleconferenceRecord
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The builder is handed over as a StringBuilder, not turned into a String here.
        viewModel.saveSummary(builder, item)
    }
}
