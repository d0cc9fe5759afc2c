/*
 * Coroutine body that stores a recognition result. It reduces the JSON target map to display text,
 * then merges the result into any stored row with the same id unless that row is already final,
 * and saves it. For a final result, it reports the target through targetResult or modifyFinal and
 * writes the text file. Afterwards it refreshes the session's detail list and notifies the
 * floating service via EventBus.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

/** 保存识别结果 RecordDetail + 最终结果回调 + 保存 txt。 */
internal class CaptureTranslateViewModelSaveRecordDetailTargetMapClosure(
    private val detail: RecordDetail,

    private val needSubsidiary: Boolean,
    private val isCrossApp: Boolean,
    private val viewModel: CaptureTranslateViewModel,
    private val targetResult: (String, String) -> Unit,
    private val captureType: String,
    private val startTime: String,
    private val logFilePath: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = detail.target
        if (!detail.target.isNullOrBlank()) {
            val tools = GsonTools()

            // The target arrives as a JSON object that maps keys to texts.
            val map: Map<String, String?> = tools.fromJson(bean!!)
            // When subsidiary output is wanted, the call is not cross-app and there is more than
            // one entry, values under keys starting with "en" feed enSubsidiary and the rest feed
            // target; for example, {"en":"Hello","fr":"Bonjour"} gives enSubsidiary Hello and
            // target Bonjour.
            if (needSubsidiary && !isCrossApp && map.size > 1) {
                val subsidiaryMap = LinkedHashMap<String, String?>()
                for ((key, value) in map) {
                    if (key.startsWith("en")) {
                        subsidiaryMap.put(key, value)
                    }
                }
                val enSubsidiaryText = subsidiaryMap.values.firstOrNull()
                if (!enSubsidiaryText.isNullOrBlank()) {
                    detail.enSubsidiary = enSubsidiaryText
                }
                val translateMap = LinkedHashMap<String, String?>()
                for ((key, value) in map) {
                    if (!key.startsWith("en")) {
                        translateMap.put(key, value)
                    }
                }
                val target = translateMap.values.firstOrNull()
                // If the first value is blank, target keeps the raw JSON string.
                if (!target.isNullOrBlank()) {
                    detail.target = target
                }
            } else {
                // Otherwise target becomes the first non-null value, or null when every value is
                // null.
                val target = map.values.firstOrNull { it != null }
                detail.target = target
            }
        }
        var saveDetail = DatabaseManager.db.recordDetailDao
            .checkRecordDetail(detail.id)
        saveDetail?.progressEnd = detail.progressEnd

        val target = saveDetail?.target
        val id = saveDetail?.id
        val partial = saveDetail?.partial
        Log.e("AI同传-->","detail.target == $target;;detail.id == $id;;lastData.partial ==$partial")
        // 已有最终结果则不再覆盖
        if (saveDetail != null && !saveDetail.target.isNullOrBlank() && !saveDetail.partial) {
            return
        }
        // Reaching here means the stored row is partial or has a blank target, so non-blank
        // incoming fields overwrite it and the partial flag is taken from the incoming result.
        if (saveDetail != null) {
            if (saveDetail.target.isNullOrBlank() || saveDetail.partial) {
                if (!detail.source.isNullOrBlank()) {
                    saveDetail.source = detail.source
                }
                if (!detail.target.isNullOrBlank()) {
                    saveDetail.target = detail.target
                }
                if (!detail.enSubsidiary.isNullOrBlank()) {
                    saveDetail.enSubsidiary = detail.enSubsidiary
                }
                saveDetail.partial = detail.partial
            }
        } else {
            // When there is no stored row, the session's last row is saved again unchanged and the
            // incoming detail becomes the row to save.
            val lastData: RecordDetail? =
                DatabaseManager.db.recordDetailDao.checkLastData(viewModel.sessionId)
            if (lastData != null) {
                DatabaseManager.db.recordDetailDao.save(lastData)
            }
            saveDetail = detail
        }
        DatabaseManager.db.recordDetailDao.save(saveDetail)

        Log.d("开始存储", "01->" + GsonTools().toJson(saveDetail))
        // This branch handles final results only; a target that is null, empty or "{}" goes to
        // modifyFinal instead of the callback.
        if (!saveDetail.partial) {
            if (saveDetail.target != null && saveDetail.target!!.length != 0 && saveDetail.target != "{}") {
                targetResult(saveDetail.target.toString(), saveDetail.id.toString())
            } else {
                viewModel.modifyFinal(saveDetail, targetResult = targetResult)
            }

            // saveTxt receives the incoming detail, not the merged row.
            viewModel.saveTxt(
                detail,
                captureType,
                startTime,
                logFilePath
            )
        }
        // Runs for partial and final results alike, but not after the early return above.
        saveDetail.sessionId?.let { viewModel.getRecordDetail(it) }
        EventBus.getDefault().post(RefreshFloatServiceDataEvent())
    }
}
