/*
 * Builds and stores one TeleconferenceRecord that sums up a finished simultaneous-interpretation
 * session. The whole step runs on the IO dispatcher so the database write stays off the caller's
 * thread.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.SystemUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoDialogueViewModelSaveRecordClosure(
    private val lanFrom: String?,
    private val lanTo: String?,
    private val sessionId: String?,
    private val autoType: String?,
    private val isBilingual: Boolean,
    private val filename: String,
    private val titleDate: String,
    private val startRecordTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // One timestamp is taken and used for the subtitle, createTime and finishRecordTime,
            // so all three agree.
            val finishRecordTime = System.currentTimeMillis()
            val record = TeleconferenceRecord()
            record.id = 0L
            record.lanFrom = lanFrom
            record.lanTo = lanTo
            record.lxService = "SIMULTANEOUS"
            record.sessionId = sessionId
            // "tws" is checked first, so tws with isBilingual true still gives HEADSET_ASR;
            // otherwise true gives BILINGUAL_DIALOGUE and false gives BILINGUAL.
            record.subtype =
                if (autoType == "tws") "HEADSET_ASR" else if (isBilingual) "BILINGUAL_DIALOGUE" else "BILINGUAL"
            record.filePath = filename
            // The formatted finish time is appended straight after titleDate, with no separator.
            record.subheadTitle = titleDate + SystemUtil.formatDate(finishRecordTime)
            record.createTime = finishRecordTime.toString()
            record.finishRecordTime = finishRecordTime
            record.startRecordTime = startRecordTime
            DatabaseManager.db.teleconferenceRecordDao.save(record)
        }
    }
}
