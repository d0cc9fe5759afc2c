/*
 * Records a highlight range on a record detail. After reloading source and target from the stored
 * row, it adds the range to comments as a "start,end" string, saves the detail, and posts
 * upDataSuccess.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelSaveHighLightClosure(
    private val detail: RecordDetail?,
    private val highLightStart: Int,
    private val highLightEnd: Int,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detail?.apply {
            // This checks the object's own source before the reload; since apply is inline, return
            // leaves invoke with nothing saved or posted.
            if (source.isNullOrEmpty())return
            val recordDetail: RecordDetail? = if (recordID ==0L){
                DatabaseManager.db.recordDetailDao.checkRecordDetail(id)
            }else{
                DatabaseManager.db.recordDetailDao.checkRecordId(recordID)
            }
            source = recordDetail?.source
            target = recordDetail?.target
            val mutableListOf = mutableListOf("$highLightStart,$highLightEnd")
            // With no stored comments, the list becomes just this range.
            if (recordDetail?.comments.isNullOrEmpty()) {
                comments = mutableListOf
            } else {
                // Appends to this object's own comments, taking the stored row's when that list
                // is null.
                comments = comments ?: recordDetail?.comments
                // A highlight over the whole text replaces the earlier ones
                if (highLightStart == 0 && (highLightEnd == source?.length)) {
                    // For source "hello", the range 0,5 clears the list and leaves only "0,5",
                    // while the range 1,3 is appended.
                    comments?.clear()
                }
                comments?.add("$highLightStart,$highLightEnd")
            }
            DatabaseManager.db.recordDetailDao.update(this)
            model.upDataSuccess.postValue(true)
        }
    }
}
