/*
 * Stamps a teleconference record with the current time as its finish time, saves that time to the
 * database by session id, and posts the updated record to teleconferenceRecord, all on the IO
 * dispatcher.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelMergerTeleconferenceRecordClosure(
    private val record: TeleconferenceRecord,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Sets the in-memory time before posting; the stored time uses the same clock read.
            val finishTime = System.currentTimeMillis()
            record.finishRecordTime = finishTime
            // sessionId must be non-null here; otherwise the !! throws after the in-memory time is
            // set and before the record is posted.
            DatabaseManager.db.teleconferenceRecordDao.updateFinishTime(finishTime, record.sessionId!!)
            Log.d("合并数据ID", "record==" + record.id)
            viewModel.teleconferenceRecord.postValue(record)
        }
    }
}
