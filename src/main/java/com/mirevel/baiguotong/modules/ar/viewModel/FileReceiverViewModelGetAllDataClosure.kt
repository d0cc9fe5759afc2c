/*
 * Loads the detail rows for one session from the database and publishes them through the model's
 * listRecordDetail.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class FileReceiverViewModelGetAllDataClosure(
    private val sessionId: String,
    private val model: FileReceiverViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listRecordDetail =
            DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        Log.d("详情数据", listRecordDetail.toString())
        // postValue is used so the result can be published from a background thread.
        model.listRecordDetail.postValue(listRecordDetail)
    }
}
