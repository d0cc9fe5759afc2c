/*
 * Runs updateRecordTitle on Dispatchers.IO so a record can be renamed without blocking the calling
 * thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun upDataRecordById(recordType: String?, id: Long, title: String) {
    withContext(Dispatchers.IO) { updateRecordTitle(recordType, id, title) }
}
