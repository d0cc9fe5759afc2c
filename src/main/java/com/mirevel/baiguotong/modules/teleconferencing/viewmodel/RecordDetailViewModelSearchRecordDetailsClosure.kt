/*
 * Runs a keyword search over the record details of one session and posts the result, which may be
 * null, to historyRecordDetail. Both the search inputs and the result size are logged.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelSearchRecordDetailsClosure(
    private val sessionId: String,
    private val keyWord: String,
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("关键字搜索历史数据", "sessionId==" + sessionId + ";;keyWord=" + keyWord)
        // The DAO query defines the matching rules; keyWord and sessionId are passed unchanged, in
        // that order.
        val searchRecordDetail: List<RecordDetail>? =
            DatabaseManager.db.recordDetailDao.searchRecordDetail(keyWord, sessionId)
        Log.d("关键字搜索历史数据", "list==" + searchRecordDetail?.size)
        model.historyRecordDetail.postValue(searchRecordDetail)
    }
}
