/*
 * Refreshes a record detail's source and target from the stored row, then saves the detail and
 * posts true to upDataSuccess. The row is found by recordID when isCategory is true and by id
 * otherwise. A null detail does nothing.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelSavaCommentAndCameraClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {
            val findLastVersionRecordDetail: RecordDetail? = if (isCategory) {
                DatabaseManager.db.recordDetailDao.checkRecordId(detail.recordID)
            } else {
                DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            }
            detail.source = findLastVersionRecordDetail?.source
            detail.target = findLastVersionRecordDetail?.target
            // Fields other than source and target, such as comments, are written with their
            // in-memory values.
            DatabaseManager.db.recordDetailDao.update(detail)
            model.upDataSuccess.postValue(true)
        }
    }
}
