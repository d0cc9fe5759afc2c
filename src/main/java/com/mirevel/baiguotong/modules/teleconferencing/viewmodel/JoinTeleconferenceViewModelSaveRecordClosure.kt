/*
 * Builds one teleconference record from the language pair, the service and the session id, then
 * saves it through the database DAO on the IO dispatcher. The caller suspends until the save
 * finishes, so the caller may run it from the main thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 [Dispatchers.IO] 上写入一条会议记录。 */
internal class JoinTeleconferenceViewModelSaveRecordClosure(
    private val fromLan: String?,
    private val toLan: String?,
    private val lxService: LxService,
    private val sessionId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val rec = TeleconferenceRecord()
            rec.id = 0
            rec.lanFrom = fromLan
            rec.lanTo = toLan
            // Only the name of lxService is stored, not the object itself.
            rec.lxService = lxService.name
            rec.sessionId = sessionId
            // The creation time is kept as epoch milliseconds in string form.
            rec.createTime = System.currentTimeMillis().toString()
            DatabaseManager.db.teleconferenceRecordDao.save(rec)
        }
    }
}
