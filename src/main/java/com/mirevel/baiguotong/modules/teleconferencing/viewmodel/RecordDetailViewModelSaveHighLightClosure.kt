/*
 * Adds a highlight range, stored as the string "start,end", to a record detail's comments and
 * saves the detail. Source and target are re-read from the stored row, by recordID when isCategory
 * is true and by id otherwise. The stored comments list is reused and extended, and highlighting
 * the whole source empties it first. A null or empty source skips everything; otherwise true is
 * posted to upDataSuccess.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelSaveHighLightClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val highLightStart: Int,
    private val highLightEnd: Int,
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {
            // This checks the in-memory source, before the stored value replaces it.
            if (detail.source.isNullOrEmpty()) {
                return
            }
            val findLastVersionRecordDetail: RecordDetail? = if (isCategory) {
                DatabaseManager.db.recordDetailDao.checkRecordId(detail.recordID)
            } else {
                DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            }
            detail.source = findLastVersionRecordDetail?.source
            detail.target = findLastVersionRecordDetail?.target
            val comments: MutableList<String> = ArrayList()
            comments.add("$highLightStart,$highLightEnd")
            // This appends to the stored row's comments. If none are stored, the list becomes just
            // the new range.
            if (findLastVersionRecordDetail?.comments?.isNotEmpty() == true) {
                detail.comments = findLastVersionRecordDetail.comments
                // 高亮整段文本时，先清除已有的高亮区间
                if (highLightStart == 0 && highLightEnd == detail.source?.length) {
                    detail.comments?.clear()
                }
                detail.comments?.add("$highLightStart,$highLightEnd")
            } else {
                detail.comments = comments
            }
            DatabaseManager.db.recordDetailDao.update(detail)
            model.upDataSuccess.postValue(true)
        }
    }
}
