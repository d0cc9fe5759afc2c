/*
 * Coroutine body that builds a new TeleconferenceRecord header from the session's languages,
 * service, file path and timing, stores it, and publishes it through the view model's
 * teleconferenceRecord. All of this work runs on the IO dispatcher.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 保存会议记录主表 TeleconferenceRecord。 */
internal class CaptureTranslateViewModelSaveRecordClosure(
    private val fromLan: String?,
    private val toLan: String?,
    private val lxService: String,
    private val sessionId: String?,
    private val subtype: String?,
    private val path: String,

    private val subheadTitle: String,
    private val startRecordTime: Long,
    private val viewModel: CaptureTranslateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // A single timestamp serves as the finish time, the creation time and the title
            // suffix, so all three agree.
            val end = System.currentTimeMillis()
            val record = TeleconferenceRecord()
            record.id = 0L
            record.lanFrom = fromLan
            record.lanTo = toLan
            record.lxService = lxService
            record.sessionId = sessionId
            record.subtype = subtype
            record.filePath = path
            // The title is the given prefix followed by the formatted finish time.
            record.subheadTitle = (subheadTitle
                    + SystemUtil.formatDate(end))
            // createTime holds the same millisecond value as finishRecordTime, stored as a decimal
            // string.
            record.createTime = end.toString()
            record.finishRecordTime = end
            record.startRecordTime = startRecordTime
            DatabaseManager.db.teleconferenceRecordDao.save(record)
            // Posted only after the save call has returned.
            viewModel.teleconferenceRecord.postValue(record)
        }
    }
}
