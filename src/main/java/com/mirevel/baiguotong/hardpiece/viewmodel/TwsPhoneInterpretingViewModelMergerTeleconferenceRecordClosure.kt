/*
 * Runs the record-finish step for a teleconference record: this closure hands the record and view
 * model to the finish-time closure and runs it on the IO dispatcher, suspending until it returns.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelMergerTeleconferenceRecordClosure(
    private val record: TeleconferenceRecord,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, TwsPhoneInterpretingViewModelMergerTeleconferenceRecordFinishTimeClosure(record, model))
    }
}
