/*
 * Links teleconference records to their capture files. For each record it scans the
 * capture_translate folder under the given path. It stores the first non-empty file whose absolute
 * path contains the record's sessionId, then updates that record.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import java.io.File

suspend fun upDataRecord(captureTranslatePath: String) {
    val teleconferenceRecordList = DatabaseManager.db.teleconferenceRecordDao.getFilePathList()
    val captureTranslate = File(captureTranslatePath, "capture_translate")
    // Nothing is updated if the folder is missing, has no files, or there are no records.
    if (!captureTranslate.exists() || !captureTranslate.isDirectory) {
        return
    }
    val files = captureTranslate.listFiles()
    if (files.isNullOrEmpty()) {
        return
    }
    if (teleconferenceRecordList.isEmpty()) {
        return
    }
    for (record in teleconferenceRecordList.withIndex()) {
        val fileArry = captureTranslate.listFiles()
        for (element in fileArry.withIndex()) {
            if (element.value.exists()
                && element.value.isFile
                && element.value.length() > 0
            ) {
                // A null sessionId throws here and ends the whole pass.
                if (element.value.absolutePath.contains(record.value.sessionId!!)) {
                    record.value.filePath = element.value.absolutePath
                    DatabaseManager.db.teleconferenceRecordDao.updateObject(record.value)
                    // Only the first match is kept, and File.listFiles gives no fixed order.
                    break
                }
            }
        }
    }
}
