/*
 * Merges an incoming RecordDetail into the database. An existing row with the same id takes the
 * incoming progress, any non-blank source or target and, once the update is final, a cleared
 * partial flag. With no existing row, the session's last still-partial row is finalized first and
 * the incoming detail is stored as is. Final translations go out through targetResult as (target,
 * id string) and viewModel.saveTxt, and each path ends by saving, reloading the session's details
 * and posting a refresh event.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class CaptureTranslateViewModelSaveRecordDetailMergeClosure(
    private val detail: RecordDetail,
    private val targetResult: (a: String, b: String) -> Unit,
    private val viewModel: CaptureTranslateViewModel,
    private val captureType: String,
    private val startTime: String,
    private val logFilePath: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var recordDetail1 =
            DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
        //记录有存在则走更新值
        if (recordDetail1 != null) {
            // progressEnd is copied even on a partial update, while blank incoming text never
            // replaces stored text.
            recordDetail1.progressEnd = detail.progressEnd
            if (!detail.target.isNullOrBlank()) {
                recordDetail1.target = detail.target
            }
            if (!detail.source.isNullOrBlank()){
                recordDetail1.source = detail.source
            }
            if (!detail.partial) {
                recordDetail1.partial = false
            }
            Log.d("开始存储", "基础/价优A-->" + GsonTools().toJson(detail))
            // Only a final update with a target reports it; saveTxt also needs both merged source
            // and target non-empty, so a final target over a blank stored source calls
            // targetResult but skips saveTxt.
            if (!detail.partial && !detail.target.isNullOrBlank()) {
                targetResult.invoke(detail.target!!, recordDetail1.id.toString())
                if (!recordDetail1.source.isNullOrEmpty() && recordDetail1.source!!.isNotEmpty()) {
                    if (!recordDetail1.target.isNullOrEmpty() && recordDetail1.target!!.isNotEmpty()) {
                        viewModel.saveTxt(recordDetail1, captureType, startTime, logFilePath)
                    }
                }
            }
        } else {//不存在
            // The incoming detail becomes the row saved below; before that, the session's last row
            // is marked final, reported and written out if it is still partial and has a target.
            recordDetail1 = detail
            detail.sessionId?.let {
                    s->
                val lastData = DatabaseManager.db.recordDetailDao.checkLastData(s)
                if (lastData != null && lastData.partial) {
                    if (!lastData.target.isNullOrBlank()){
                        lastData.partial = false
                        targetResult.invoke(lastData.target!!, lastData.id.toString())
                        DatabaseManager.db.recordDetailDao.save(lastData)
                        viewModel.saveTxt(lastData, captureType, startTime, logFilePath)
                    }
                }
            }
        }
        DatabaseManager.db.recordDetailDao.save(recordDetail1)
        Log.d("开始存储", "基础/价优-->" + GsonTools().toJson(recordDetail1))
        recordDetail1.sessionId?.let { it1 -> viewModel.getRecordDetail(it1) }
        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
    }
}
