/*
 * Coroutine body that rewrites a stored record detail's source text, replacing every occurrence of
 * the wrong wording with the corrected wording, then saves the row and signals the view model
 * through upDataSuccess.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

/** 用纠正后的词汇替换原文。 */
internal class CaptureTranslateViewModelSaveErrorCorrectionClosure(
    private val detail: RecordDetail?,
    private val viewModel: CaptureTranslateViewModel,
    private val errorContent: String,
    private val correctContent: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {
            val record1 = DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            if (record1 != null) {
                record1.source = record1.source?.replace(errorContent, correctContent)
                DatabaseManager.db.recordDetailDao.save(record1)
            }
            // Posted whenever detail is non-null, even when no stored row was found for its id.
            viewModel.upDataSuccess.postValue(true)
        }
    }
}
