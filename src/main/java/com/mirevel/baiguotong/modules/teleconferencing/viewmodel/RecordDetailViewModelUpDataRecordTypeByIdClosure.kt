/*
 * Writes a new record type for the teleconference record with the given id.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordDetailViewModelUpDataRecordTypeByIdClosure(
    private val id: Long,
    private val recordType: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The update runs on the IO dispatcher whatever dispatcher the caller uses, and invoke
        // suspends until it finishes.
        withContext(Dispatchers.IO) {
            DatabaseManager.db.teleconferenceRecordDao.updateRecordType(id, recordType)
        }
    }
}
