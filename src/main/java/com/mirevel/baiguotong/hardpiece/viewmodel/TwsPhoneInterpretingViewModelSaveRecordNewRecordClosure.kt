/*
 * Creates and stores a new teleconference record from the session values passed in, then posts it
 * to the view model's teleconferenceRecord; startRecordTime comes from the caller.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelSaveRecordNewRecordClosure(
    private val fromLan: String?,
    private val toLan: String?,
    private val lxService: String,
    private val sessionId: String?,
    private val subtype: String?,
    private val path: String?,
    private val subheadTitle: String?,
    private val startRecordTime: Long,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One timestamp serves the title suffix, createTime and finishRecordTime, so a new
        // record's finish time equals its creation time: for mTime 1700, createTime is "1700" and
        // finishRecordTime is 1700.
        val mTime = System.currentTimeMillis()
        val record = TeleconferenceRecord()
        record.id = 0
        record.lanFrom = fromLan
        record.lanTo = toLan
        record.lxService = lxService
        record.sessionId = sessionId
        record.subtype = subtype
        record.filePath = path
        record.subheadTitle = subheadTitle + SystemUtil.formatDate(mTime)
        record.createTime = "$mTime"
        record.finishRecordTime = mTime
        record.startRecordTime = startRecordTime
        DatabaseManager.db.teleconferenceRecordDao.save(record)
        // The posted object is the same one passed to save.
        model.teleconferenceRecord.postValue(record)

    }
}
