/*
 * Runs updateRecordType on Dispatchers.IO so the database write stays off the caller's thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun upDataRecordTypeById(id: Long, recordType: String) {
    withContext(Dispatchers.IO) { updateRecordType(id, recordType) }
}
