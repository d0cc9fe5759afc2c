/*
 * Saves the given record detail through the record detail DAO, then posts the record source found
 * by the detail's session id to the view model's bottomRecordDetail.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelGetBottomDetailClosure(
    private val detail: RecordDetail,
    private val model: TwsPhoneInterpretingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.recordDetailDao.update(detail)
        // sessionId must be non-null or !! throws, and by then the update above has already been
        // written.
        model.bottomRecordDetail.postValue(DatabaseManager.db.recordDetailDao.getRecordSource(detail.sessionId!!))
    }
}
