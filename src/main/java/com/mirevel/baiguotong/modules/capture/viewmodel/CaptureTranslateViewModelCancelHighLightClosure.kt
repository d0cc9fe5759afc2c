/*
 * Removes one highlight range from a record's comments, where each range is kept as a "start,end"
 * string. The stored row is reloaded by id and gets the edited comment list. The view model is
 * notified only when that save happens.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the highlight "start,end" from the stored record detail.
 */
internal class CaptureTranslateViewModelCancelHighLightClosure(
    private val recordDetail: RecordDetail?,
    private val viewModel: CaptureTranslateViewModel,
    private val highLightStart: Int,
    private val highLightEnd: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (recordDetail != null) {
            val recordDetail1 = DatabaseManager.db.recordDetailDao.checkRecordDetail(recordDetail.id)
            // When no stored row exists or its source is empty, nothing is removed, saved or
            // posted.
            if (recordDetail1 != null && recordDetail1.source?.isNotEmpty() == true) {
                // Iterates over a copy, so removing from the live list during the loop is allowed,
                // and every equal entry goes; with start 3 and end 8, each "3,8" is removed.
                for (fInfo in recordDetail.comments.orEmpty().toList()) {
                    if (fInfo == "$highLightStart,$highLightEnd") {
                        recordDetail.comments?.remove(fInfo)
                    }
                }
                // The caller's recordDetail list is changed in place and shared with the stored
                // row.
                recordDetail1.comments = recordDetail.comments
                DatabaseManager.db.recordDetailDao.save(recordDetail1)
                viewModel.upDataSuccess.postValue(true)
            }
        }
    }
}
