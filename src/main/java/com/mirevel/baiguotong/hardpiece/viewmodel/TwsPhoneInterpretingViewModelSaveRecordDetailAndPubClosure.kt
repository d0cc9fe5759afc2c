/*
 * Switches to the IO dispatcher and runs the update-or-insert closure there. It passes the record
 * detail, capture type, view model, start time, log file path, group id and topic number through
 * unchanged.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelSaveRecordDetailAndPubClosure(
    private val detail: RecordDetail,
    private val captureType: String,
    private val viewModel: TwsPhoneInterpretingViewModel,
    private val startTime: String,
    private val logFilePath: String,
    private val groupId: String,
    private val topicNo: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The closure instance is the withContext block itself, so the caller suspends until it
        // finishes on IO.
        withContext(
            Dispatchers.IO,
            TwsPhoneInterpretingViewModelSaveRecordDetailUpdateOrInsertClosure(
                detail,
                captureType,
                viewModel,
                startTime,
                logFilePath,
                groupId,
                topicNo
            )
        )
    }
}
