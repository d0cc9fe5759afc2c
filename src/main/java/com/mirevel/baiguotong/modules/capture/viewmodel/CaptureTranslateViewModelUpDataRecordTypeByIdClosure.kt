/*
 * Sets the record type of one teleconference record, chosen by id, through the database DAO, and
 * does the write on the IO dispatcher.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelUpDataRecordTypeByIdClosure(
    private val id: Long,
    private val recordType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        withContext(Dispatchers.IO) {
            DatabaseManager.db.teleconferenceRecordDao.updateRecordType(id, recordType)
        }
    }
}
