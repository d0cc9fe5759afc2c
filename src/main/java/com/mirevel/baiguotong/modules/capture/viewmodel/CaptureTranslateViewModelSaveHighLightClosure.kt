/*
 * Coroutine body that adds a highlight range, encoded as "start,end", to the comments list of a
 * stored record detail, saves the row and then signals upDataSuccess.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

/** 保存高亮区间。 */
internal class CaptureTranslateViewModelSaveHighLightClosure(
    private val detail: RecordDetail?,
    private val highLightStart: Int,
    private val highLightEnd: Int,
    private val viewModel: CaptureTranslateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {
            val lastData = DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            // Nothing is saved or posted when the row is missing or its source is null or empty.
            if (lastData != null && !lastData.source.isNullOrEmpty()) {
                val list: MutableList<String> = java.util.ArrayList()
                list.add(highLightStart.toString() + "," + highLightEnd)
                // A null or empty list is replaced by a new list holding only this range; for
                // example, start 3 and end 8 gives ["3,8"].
                if (lastData.comments == null || lastData.comments!!.isEmpty()) {
                    lastData.comments = list
                } else {
                    // 高亮覆盖整段原文时清空已有高亮
                    if (highLightStart == 0
                        && lastData.source != null
                        && highLightEnd == lastData.source!!.length
                    ) {
                        lastData.comments?.clear()
                    }
                    // The range is added after any clearing, so highlighting a source of length 10
                    // from 0 to 10 leaves just ["0,10"].
                    lastData.comments?.add(highLightStart.toString() + "," + highLightEnd)
                }
                DatabaseManager.db.recordDetailDao.save(lastData)
                viewModel.upDataSuccess.postValue(true)
            }
        }
    }
}
