/*
 * Reads the record details stored for one session and publishes the list through the view model's
 * mergeRecordDetail.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateViewModelGetMergerDataClosure(
    private val sessionId: String,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 合并数据
        val data: List<RecordDetail> = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        // postValue may be called off the main thread, and observers receive the list later on the
        // main thread.
        viewModel.mergeRecordDetail.postValue(data)
    }
}
