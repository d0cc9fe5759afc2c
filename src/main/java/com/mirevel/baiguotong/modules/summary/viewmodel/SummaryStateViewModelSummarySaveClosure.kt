/*
 * Writes a finished summary text into the Summary row linked to a teleconference record, then
 * saves and posts that record. If the record has a summaryId, that row's source (resultLanguage 0)
 * or target (any other value) is replaced and the method returns. Otherwise, or if that path
 * throws, a new Summary is built from the record's languages, service and creation time, then
 * inserted. Its id is stored on the record before the record is updated and posted.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import kotlinx.coroutines.CoroutineScope

/**
 * 保存总结
 * @param teleconferenceRecord TeleconferenceRecord
 * @param resultLanguage Int
 * @param stringBuilder StringBuilder
 */
internal class SummaryStateViewModelSummarySaveClosure(
    private val teleconferenceRecord: TeleconferenceRecord,
    private val resultLanguage: Int,
    private val stringBuilder: StringBuilder,
    private val summaryStateViewModel: SummaryStateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (teleconferenceRecord.summaryId != null) {
                // A missing row makes this !! throw, and the catch below then falls through to
                // creating a new Summary.
                val summary = DatabaseManager.db.summaryDao.getById(teleconferenceRecord.summaryId!!)!!
                if (resultLanguage == 0) {
                    summary.source = stringBuilder.toString()
                } else {
                    summary.target = stringBuilder.toString()
                }
                DatabaseManager.db.summaryDao.insert(summary)
                //更新到Record中
                DatabaseManager.db.teleconferenceRecordDao.updateObject(teleconferenceRecord)
                summaryStateViewModel.teleconferenceRecord.postValue(teleconferenceRecord)
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        //不存在本地记录 创建
        val addSummmary = Summary()
        // Stored in the form "lanFrom->lanTo" from the record's two language fields.
        addSummmary.lan = "${teleconferenceRecord.lanFrom}->${teleconferenceRecord.lanTo}"

        if (resultLanguage == 0) {
            addSummmary.source = stringBuilder.toString()
        } else {
            addSummmary.target = stringBuilder.toString()
        }
        addSummmary.service = teleconferenceRecord.lxService
        addSummmary.name = System.currentTimeMillis().toString()
        addSummmary.timeStamp = teleconferenceRecord.createTime.toString()
        val summaryId = DatabaseManager.db.summaryDao.insert(addSummmary)
        // The id returned by the insert links the record to the new row before the record is
        // written back.
        teleconferenceRecord.summaryId = summaryId.toInt()
        //更新到Record中
        DatabaseManager.db.teleconferenceRecordDao.updateObject(teleconferenceRecord)
        summaryStateViewModel.teleconferenceRecord.postValue(teleconferenceRecord)
    }
}
