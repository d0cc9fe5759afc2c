/*
 * Merges an incoming RecordDetail into the database, then reports its translation once the record
 * is final. The incoming target may be a JSON map from language code to text, which is first
 * reduced to plain text. A stored record with the same id takes only the non-blank fields. A new
 * record first closes the session's last partial record. After saving, a final record's text goes
 * to targetResult, or to viewModel.modifyFinal if it is empty. The session list is then reloaded
 * and a float service refresh event is posted.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class CaptureTranslateViewModelSaveAiRecordDetailMergeClosure(
    private val recordDetail: RecordDetail,
    private val needSubsidiary: Boolean,
    private val isCrossApp: Boolean,
    private val viewModel: CaptureTranslateViewModel,
    private val targetResult: (target: String, recordDetailId: String) -> Unit,
    private val captureType: String?,
    private val startTime: String?,
    private val logFilePath: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rawResult = recordDetail.target
        if (!rawResult.isNullOrBlank()) {
            val translationMap = GsonTools().fromJson<String, String>(rawResult)
            // The map is split only when a subsidiary line is wanted, the call is not cross-app
            // and there is more than one entry. For example {"en":"Hello","fr":"Bonjour"} gives
            // enSubsidiary "Hello" and target "Bonjour". A blank value leaves its field as it was,
            // so the target may keep the raw JSON.
            if (needSubsidiary && !isCrossApp && translationMap.size > 1) {
                val enResult = translationMap.filterKeys { key -> key.startsWith("en") }.values.firstOrNull()
                if (!enResult.isNullOrBlank()) {
                    recordDetail.enSubsidiary = enResult
                }
                val otherResult = translationMap.filterKeys { key -> !key.startsWith("en") }.values.firstOrNull()
                if (!otherResult.isNullOrBlank()) {
                    recordDetail.target = otherResult
                }
            } else {
                // Otherwise the first non-null value becomes the target, or null if the map is
                // empty.
                recordDetail.target = translationMap.values.firstOrNull { it != null }
            }
        }
        val checkRecordDetail: RecordDetail? = DatabaseManager.db.recordDetailDao.checkRecordDetail(recordDetail.id)
        // progressEnd is always taken from the incoming record, even when all other fields stay as
        // stored.
        checkRecordDetail?.let { it.progressEnd = recordDetail.progressEnd }
        // Only non-blank fields overwrite the stored ones, so a later empty update cannot erase
        // text. partial can be cleared here but never set back to true.
        val recordDetailObj = if (checkRecordDetail != null) {
            if (!recordDetail.source.isNullOrBlank()) {
                checkRecordDetail.source = recordDetail.source
            }
            if (!recordDetail.target.isNullOrBlank()) {
                checkRecordDetail.target = recordDetail.target
            }
            if (!recordDetail.enSubsidiary.isNullOrBlank()) {
                checkRecordDetail.enSubsidiary = recordDetail.enSubsidiary
            }
            if (!recordDetail.partial) {
                checkRecordDetail.partial = false
            }
            checkRecordDetail
        } else {
            // For a new record, the last stored record of the view model's session is closed if it
            // is still partial, and its target is reported unless it is empty or "{}".
            DatabaseManager.db.recordDetailDao.checkLastData(viewModel.sessionId)?.let { lastData ->
                if (lastData.partial) {
                    lastData.partial = false
                    DatabaseManager.db.recordDetailDao.save(lastData)
                    lastData.target?.takeIf { it.isNotEmpty() && it != "{}" }
                        ?.let { targetResult(it, lastData.id.toString()) }
                }
            }
            recordDetail
        }
        DatabaseManager.db.recordDetailDao.save(recordDetailObj)
        Log.d("开始存储", "01->" + GsonTools().toJson(recordDetailObj))
        // Partial records are saved and refreshed but not reported. saveTxt receives the incoming
        // record, not the merged one.
        if (!recordDetailObj.partial) {
            if (recordDetailObj.target.isNullOrEmpty() || recordDetailObj.target == "{}") {
                viewModel.modifyFinal(
                    recordDetailObj,
                    targetResult = targetResult
                )
            } else {
                targetResult(recordDetailObj.target!!, recordDetailObj.id.toString())
            }
            viewModel.saveTxt(recordDetail, captureType, startTime, logFilePath)
        }
        recordDetailObj.sessionId?.let { viewModel.getRecordDetail(it) }
        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
    }
}
