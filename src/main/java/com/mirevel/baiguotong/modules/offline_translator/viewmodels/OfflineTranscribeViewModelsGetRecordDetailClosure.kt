/*
 * Loads the record details for one sessionId through DatabaseManager's recordDetailDao and posts
 * the list to viewModel.listRecordDetail for its observers.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope

internal class OfflineTranscribeViewModelsGetRecordDetailClosure(
    private val sessionId: String,
    private val viewModel: OfflineTranscribeViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        viewModel.listRecordDetail.postValue(list)
    }
}
