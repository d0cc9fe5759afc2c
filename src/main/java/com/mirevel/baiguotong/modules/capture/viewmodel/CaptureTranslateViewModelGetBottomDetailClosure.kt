/*
 * Persists one record detail, then reloads its session from the local database and publishes the
 * result; an instance is itself a suspend coroutine block.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the detail, then posts every record of its session to bottomRecordDetail.
 */
internal class CaptureTranslateViewModelGetBottomDetailClosure(
    private val detail: RecordDetail,
    private val model: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.recordDetailDao.save(detail)
        // Runs only after the save returns; a null sessionId throws here, after the detail has
        // already been saved.
        val recordSource = DatabaseManager.db.recordDetailDao.getRecordSource(detail.sessionId!!)
        model.bottomRecordDetail.postValue(recordSource)
    }
}
