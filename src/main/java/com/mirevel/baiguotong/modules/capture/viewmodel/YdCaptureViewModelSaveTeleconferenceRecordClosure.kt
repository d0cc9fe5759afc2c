/*
 * Builds a new teleconference record from the given languages, service, session id and subtype. It
 * is stamped with the current time in milliseconds as a string. The record is saved on the IO
 * dispatcher and then published through the view model's teleconferenceRecord LiveData. The
 * record-detail save closure reads that value to name its history file.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class YdCaptureViewModelSaveTeleconferenceRecordClosure(
    private val fromLan: String?,
    private val toLan: String?,
    private val lxService: String,
    private val sessionId: String?,
    private val subtype: String?,
    private val viewModel: YdCaptureViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val teleconferenceRecord = TeleconferenceRecord().apply {
                id = 0
                lanFrom = fromLan
                lanTo = toLan
                lxService = this@YdCaptureViewModelSaveTeleconferenceRecordClosure.lxService
                sessionId = this@YdCaptureViewModelSaveTeleconferenceRecordClosure.sessionId
                subtype = this@YdCaptureViewModelSaveTeleconferenceRecordClosure.subtype
                subheadTitle = "xxx"
                createTime = System.currentTimeMillis().toString()
            }
            // Saved before it is published, so observers get a record that is already stored.
            DatabaseManager.db.teleconferenceRecordDao.save(teleconferenceRecord)
            // postValue is needed because this runs off the main thread, where LiveData's setValue
            // is not allowed.
            viewModel.teleconferenceRecord.postValue(teleconferenceRecord)
        }
    }
}
