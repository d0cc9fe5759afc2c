/*
 * Does the same database read as the merge closure but posts the session's record source to the
 * view model's list LiveData instead.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelGetRecordDetailClosure(
    private val sessionId: String,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
        model.listRecordDetail.postValue(record)
    }
}
