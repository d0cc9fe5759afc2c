/*
 * Updates the record type of the teleconference record with the given id, switching to the IO
 * dispatcher so the database write runs off the calling thread.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelUpDataRecordTypeByIdClosure(
    private val id: Long,
    private val recordType: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            DatabaseManager.getDb().teleconferenceRecordDao.updateRecordType(id, recordType)
        }
    }
}
