/*
 * Creates and stores the summary row of a finished recording session on the IO dispatcher, then
 * publishes it through the model's teleconferenceRecord.
 */
package com.mirevel.baiguotong.modules.listen

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AsrListenerViewModelSaveRecordClosure(
    private val from: String?,
    private val to: String?,
    private val xService: String,
    private val session: String?,
    private val subtype: String?,
    private val pathName: String,
    private val subTitle: String,
    private val startRecordTime: Long,
    private val model: AsrListenerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // One timestamp feeds the subtitle suffix, createTime and finishRecordTime, so all
            // three describe the same instant.
            val actTime = System.currentTimeMillis()
            val record = TeleconferenceRecord()
            record.id = 0L
            record.lanFrom = from
            record.lanTo = to
            record.lxService = xService
            record.sessionId = session
            record.subtype = subtype
            record.filePath = pathName
            // The formatted finish time is appended to the caller's subtitle prefix.
            record.subheadTitle = subTitle + SystemUtil.formatDate(actTime)
            record.createTime = actTime.toString()
            record.finishRecordTime = actTime
            record.startRecordTime = startRecordTime
            DatabaseManager.db.teleconferenceRecordDao.save(record)
            // postValue is used because this runs off the main thread; observers get the record
            // once the main thread picks it up.
            model.teleconferenceRecord.postValue(record)
        }
    }
}
