/*
 * Stamps a teleconference record with the current time as its finish time and writes that time to
 * the database row keyed by the record's session id. It then posts the updated record to the view
 * model.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import kotlinx.coroutines.CoroutineScope

/**
 * 本地合并
 */
internal class TwsPhoneInterpretingViewModelMergerTeleconferenceRecordFinishTimeClosure(
    private val record: TeleconferenceRecord,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The record object and the database row take the same clock read.
        record.finishRecordTime = System.currentTimeMillis()// 会议结束时间
        // A null session id throws here, after the in-memory finish time is already set.
        DatabaseManager.db.teleconferenceRecordDao.updateFinishTime(record.finishRecordTime, record.sessionId!!)
        Log.d("合并数据ID", "record==" + record.id)
        model.teleconferenceRecord.postValue(record)
    }
}
