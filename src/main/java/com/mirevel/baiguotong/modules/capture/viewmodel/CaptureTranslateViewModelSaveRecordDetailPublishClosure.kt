/*
 * Merges an incoming RecordDetail into the database as the plain save does, then publishes the
 * saved detail through viewModel.pubMsg to groupId and topicNo. When captureType is "62", an
 * existing row only takes source text and is written with saveTxt on any final update, and
 * targetResult is never called. In that case a missing row also skips the session's last-row
 * handling. Publishing runs last, after the save and the refresh event, so it sends the merged
 * values.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class CaptureTranslateViewModelSaveRecordDetailPublishClosure(
    private val detail: RecordDetail,
    private val captureType: String,
    private val viewModel: CaptureTranslateViewModel,
    private val startTime: String,
    private val logFilePath: String,
    private val targetResult: (a: String, b: String) -> Unit,
    private val groupId: String,
    private val topicNo: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var recordDetail1 =
            DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
        //记录有存在则走更新值
        if (recordDetail1 != null) {
            // progressEnd is taken from the incoming detail for every capture type.
            recordDetail1.progressEnd = detail.progressEnd
            if (captureType == "62") {
                if (!detail.source.isNullOrBlank()) {
                    recordDetail1.source = detail.source
                }
                // Here saveTxt runs on any final update, with no check on source or target.
                if (!detail.partial) {
                    recordDetail1.partial = false
                    viewModel.saveTxt(recordDetail1, captureType, startTime, logFilePath)
                }
            } else {
                if (!detail.target.isNullOrBlank()) {
                    recordDetail1.target = detail.target
                }
                if (!detail.source.isNullOrBlank()){
                    recordDetail1.source = detail.source
                }
                if (!detail.partial) {
                    recordDetail1.partial = false
                }
                Log.d("开始存储", "基础/价优A-->" + detail.target + ";;;" + recordDetail1.partial)
                // A final detail with a target calls targetResult; saveTxt follows only if the
                // merged row also has a non-empty source. A partial detail only updates fields.
                if (!detail.partial && !detail.target.isNullOrBlank()) {
                    targetResult.invoke(detail.target!!, recordDetail1.id.toString())
                    if (!recordDetail1.source.isNullOrEmpty() && recordDetail1.source!!.isNotEmpty()) {
                        if (!recordDetail1.target.isNullOrEmpty() && recordDetail1.target!!.isNotEmpty()) {
                            viewModel.saveTxt(recordDetail1, captureType, startTime, logFilePath)
                        }
                    }
                }
            }
        } else {//不存在
            recordDetail1 = detail
            if (captureType != "62") {
                detail.sessionId?.let {
                        s->
                    val lastData = DatabaseManager.db.recordDetailDao.checkLastData(s)
                    // A last row that is partial and has a target is re-saved and written with
                    // saveTxt as it is; its partial flag stays set and targetResult is not called.
                    if (lastData != null && lastData.partial) {
                        if (!lastData.target.isNullOrBlank()){
                            DatabaseManager.db.recordDetailDao.save(lastData)
                            viewModel.saveTxt(lastData, captureType, startTime, logFilePath)
                        }
                    }
                }
            }
        }
        DatabaseManager.db.recordDetailDao.save(recordDetail1)
        recordDetail1.sessionId?.let { it1 -> viewModel.getRecordDetail(it1) }
        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
        viewModel.pubMsg(recordDetail1, groupId, topicNo)
    }
}
