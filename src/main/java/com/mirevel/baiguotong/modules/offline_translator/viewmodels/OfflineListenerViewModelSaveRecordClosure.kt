/*
 * Stores one TeleconferenceRecord for an offline session, linking the session id and language
 * codes to the absolute path of the saved file, with subtype set to the tzService name.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import common.velmevel.translate.base.TzService

import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelSaveRecordClosure(
    private val mSessionId: String, private val fromCode: String?, private val toCode: String?,
    private val listFile: File, private val tzService: TzService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val record  = TeleconferenceRecord().apply {
            this.id = 0
            this.sessionId = mSessionId
            this.lxService = "OFFLINE"
            this.lanFrom = fromCode
            this.lanTo = toCode
            this.filePath = listFile.absolutePath
            this.subtype = tzService.name
            // createTime holds the current epoch time in milliseconds as a decimal string, not as
            // a number.
            this.createTime = System.currentTimeMillis().toString()
        }
        DatabaseManager.db.teleconferenceRecordDao.save(record)
    }
}
