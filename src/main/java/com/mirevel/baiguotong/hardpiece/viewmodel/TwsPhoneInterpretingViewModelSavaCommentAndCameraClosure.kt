/*
 * Saves a record detail with its text reloaded from the stored row: that row's source and target
 * replace this object's, the object is updated, and upDataSuccess is posted.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelSavaCommentAndCameraClosure(
    private val detail: RecordDetail?,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detail?.apply {
            // With recordID 0 the row is looked up by id; if no row is found, source and target
            // become null.
            val recordDetail: RecordDetail? = if (recordID ==0L){
                DatabaseManager.db.recordDetailDao.checkRecordDetail(id)
            }else{
                DatabaseManager.db.recordDetailDao.checkRecordId(recordID)
            }
            source = recordDetail?.source
            target = recordDetail?.target
            DatabaseManager.db.recordDetailDao.update(this)
            model.upDataSuccess.postValue(true)

        }
    }
}
