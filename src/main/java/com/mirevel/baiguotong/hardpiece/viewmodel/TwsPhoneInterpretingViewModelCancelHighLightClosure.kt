/*
 * Removes one highlight from a record detail. The closure refreshes source, target and comments
 * from the database, looking up by id when recordID is 0 and by recordID otherwise. It drops every
 * comment equal to "start,end", saves the row and posts true to upDataSuccess.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelCancelHighLightClosure(
    private val detail: RecordDetail?,
    private val model: TwsPhoneInterpretingViewModel,
    private val highLightStart: Int,
    private val highLightEnd: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recordDetail = detail
        // A missing detail or an empty source ends the call without touching the database or
        // notifying the model.
        if (recordDetail == null || recordDetail.source.isNullOrEmpty()) return
        val recordDetailTemp: RecordDetail? =
            if (recordDetail.recordID == 0L) DatabaseManager.db.recordDetailDao.checkRecordDetail(recordDetail.id)
            else DatabaseManager.db.recordDetailDao.checkRecordId(recordDetail.recordID)
//                    先把source取出来，再用db里面的comments和target

        recordDetail.source = recordDetailTemp?.source
        recordDetail.target = recordDetailTemp?.target
        recordDetail.comments = recordDetailTemp?.comments

        // A highlight is stored as a comment string such as "12,30" for start 12 and end 30; all
        // copies of that pair are removed.
        recordDetail.comments?.removeAll { it == "$highLightStart,$highLightEnd" }
        DatabaseManager.db.recordDetailDao.update(recordDetail)
        model.upDataSuccess.postValue(true)
    }
}
