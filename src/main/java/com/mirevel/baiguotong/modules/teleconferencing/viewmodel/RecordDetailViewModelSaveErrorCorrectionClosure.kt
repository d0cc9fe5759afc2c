/*
 * Applies a text correction. It re-reads the stored source and target, by recordID when isCategory
 * is true and by id otherwise. It then replaces every occurrence of errorContent in the source
 * with correctContent, saves the detail and posts true to upDataSuccess.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelSaveErrorCorrectionClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val errorContent: String,
    private val correctContent: String,
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {

            val findLastVersionRecordDetail: RecordDetail? = if (isCategory) {
                DatabaseManager.db.recordDetailDao.checkRecordId(detail.recordID)
            } else {
                DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            }
            // Matching is case-sensitive because ignoreCase is false. For example, replacing "teh"
            // with "the" turns "teh cat, teh dog" into "the cat, the dog" but leaves "Teh"
            // unchanged.
            detail.source =
                findLastVersionRecordDetail?.source?.replace(errorContent, correctContent, false)
            detail.target = findLastVersionRecordDetail?.target
            DatabaseManager.db.recordDetailDao.update(detail)
            model.upDataSuccess.postValue(true)
        }
    }
}
