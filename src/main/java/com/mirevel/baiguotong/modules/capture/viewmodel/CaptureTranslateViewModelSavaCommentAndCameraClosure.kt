/*
 * Copies the photo path and comment content from the given record onto the stored record with the
 * same id, then saves it. If no such record is stored, nothing is saved, but upDataSuccess is
 * still posted true. A null record does nothing.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateViewModelSavaCommentAndCameraClosure(
    private val recordDetail: RecordDetail?,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (recordDetail != null) {
            //查看数据库中是否已存在该记录
            DatabaseManager.db.recordDetailDao.checkRecordDetail(recordDetail.id)?.let {
                it.photoPath = recordDetail.photoPath
                it.commentContent = recordDetail.commentContent
                DatabaseManager.db.recordDetailDao.save(it)
            }
            viewModel.upDataSuccess.postValue(true)
        }
    }
}
