/*
 * Runs the same getRecordSource query as the merge closure but posts the session's record details
 * to listRecordDetail instead, so the two observers are fed separately.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateViewModelGetRecordDetailClosure(
    private val sessionId: String,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data: List<RecordDetail> = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        viewModel.listRecordDetail.postValue(data)
    }
}
