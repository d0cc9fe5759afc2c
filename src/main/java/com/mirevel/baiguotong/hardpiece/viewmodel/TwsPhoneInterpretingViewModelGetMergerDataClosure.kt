/*
 * Reads a session's record source from the local database and posts it to the view model's merge
 * LiveData, so observers receive it on the main thread.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelGetMergerDataClosure(
    private val sessionId: String,
    private val model: TwsPhoneInterpretingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        model.mergeRecordDetail.postValue(record)
    }
}
