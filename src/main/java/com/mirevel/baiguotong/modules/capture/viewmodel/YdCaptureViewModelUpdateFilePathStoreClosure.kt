/*
 * Records a new file path for the teleconference record of one session through the DAO, together
 * with the current time in milliseconds.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class YdCaptureViewModelUpdateFilePathStoreClosure(
    private val sessionId: String,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The time is taken when the closure runs, not when it is created.
        val timestamp = System.currentTimeMillis()
        DatabaseManager.db.teleconferenceRecordDao.updateFilePath(sessionId, path, timestamp)
    }
}
