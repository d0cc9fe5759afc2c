/*
 * Merges a backend translation result into the stored RecordDetail and reports it once final. A
 * stored record with the same id is updated only while its target is blank or it is still partial.
 * Otherwise the call returns at once, with no save, callback or event. A new record first closes
 * the last partial record of its own session, but only if that record already has a target, and no
 * callback is made for it. The save, final reporting, list refresh and event follow the same order
 * as the AI merge path.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class CaptureTranslateViewModelSaveBackendTranslateMergeClosure(
    private val recordDetail: RecordDetail,
    private val viewModel: CaptureTranslateViewModel,
    private val targetResult: (target: String, recordDetailId: String) -> Unit,
    private val captureType: String?,
    private val startTime: String?,
    private val logFilePath: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val checkRecordDetail: RecordDetail? = DatabaseManager.db.recordDetailDao.checkRecordDetail(recordDetail.id)
        checkRecordDetail?.let { it.progressEnd = recordDetail.progressEnd }
        val recordDetailObj = if (checkRecordDetail != null) {
            // A finished stored record with text is treated as settled, so a late or repeated
            // backend result cannot overwrite it.
            if (checkRecordDetail.target.isNullOrBlank() || checkRecordDetail.partial) {
                if (!recordDetail.source.isNullOrBlank()) {
                    checkRecordDetail.source = recordDetail.source
                }
                if (!recordDetail.target.isNullOrBlank()) {
                    checkRecordDetail.target = recordDetail.target
                }
                if (!recordDetail.partial) {
                    checkRecordDetail.partial = false
                }
            } else {
                return
            }
            checkRecordDetail
        } else {
            // This uses the incoming record's sessionId, so a record without one skips the check
            // on the previous record.
            recordDetail.sessionId?.let { sessionId ->
                DatabaseManager.db.recordDetailDao.checkLastData(sessionId)?.let { lastData ->
                    if (lastData.partial && !lastData.target.isNullOrBlank()) {
                        lastData.partial = false
                        DatabaseManager.db.recordDetailDao.save(lastData)
                    }
                }
            }
            recordDetail
        }
        DatabaseManager.db.recordDetailDao.save(recordDetailObj)
        Log.d("开始存储", "后台高精->" + GsonTools().toJson(recordDetailObj))
        if (!recordDetailObj.partial) {
            // An empty target or "{}" counts as no translation and goes to modifyFinal, which gets
            // the same callback; otherwise the text is reported directly.
            if (recordDetailObj.target == "{}" || recordDetailObj.target.isNullOrEmpty()) {
                viewModel.modifyFinal(
                    recordDetailObj,
                    targetResult = targetResult
                )
            } else {
                targetResult(recordDetailObj.target!!, recordDetailObj.id.toString())
            }
            viewModel.saveTxt(recordDetail, captureType, startTime, logFilePath)
        }
        // Runs for partial and final records alike, so the list and floating view refresh after
        // every accepted update.
        recordDetailObj.sessionId?.let { viewModel.getRecordDetail(it) }
        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
    }
}
