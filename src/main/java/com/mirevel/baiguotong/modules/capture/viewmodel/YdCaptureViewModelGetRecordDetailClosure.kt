/*
 * Loads the record-detail rows stored for one sessionId from the local database and posts them to
 * viewModel.listRecordDetail; postValue allows the call to run off the main thread.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope

internal class YdCaptureViewModelGetRecordDetailClosure(
    private val sessionId: String,
    private val viewModel: YdCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listRecordDetail.postValue(DatabaseManager.db.recordDetailDao.getRecordSource(sessionId))
    }
}
