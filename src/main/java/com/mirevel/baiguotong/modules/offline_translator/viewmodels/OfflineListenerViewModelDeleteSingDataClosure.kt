/*
 * Removes one RecordDetail row by its id, then posts true to model.deleteSuccess; if the delete
 * throws, nothing is posted. Only the id of the passed detail is used.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelDeleteSingDataClosure(
    private val recordDetail : RecordDetail,
    private val model : OfflineListenerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.recordDetailDao.deleteById(recordDetail.id)
        model.deleteSuccess.postValue(true)
    }
}
