/*
 * Builds an OFFLINE teleconference record from the session, language codes, recording path and
 * service name, then saves it through teleconferenceRecordDao.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import common.velmevel.translate.base.TzService

import java.io.File

fun OfflineTranscribeViewModels.saveTeleconferenceRecord(
    sessionId: String,
    textFromCode: String?,
    textToCode: String?,
    recordFile: File,
    tzService: TzService
) {
    val Record = TeleconferenceRecord()
    Record.id = 0
    Record.sessionId = sessionId
    Record.lxService = "OFFLINE"
    Record.lanFrom = textFromCode
    Record.lanTo = textToCode
    Record.filePath = recordFile.absolutePath
    Record.subtype = tzService.name
    // Stored as epoch milliseconds in text form, for example "1700000000000".
    Record.createTime = "${System.currentTimeMillis()}"
    Record.let { DatabaseManager.db.teleconferenceRecordDao.save(it) }
}
