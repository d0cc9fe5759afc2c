/*
 * Merges an incoming RecordDetail into the database, then reports, retranslates or refreshes. If a
 * row with the same id exists, it takes the new progressEnd and sourceState, plus any non-blank
 * source and real target, and partial can only go from true to false. Otherwise the session's
 * previous last row is closed as non-partial and the record is inserted. Final rows whose target
 * is exactly "..." go to model.modifyFinal, and other final rows are reported through
 * targetResult. The session's details are then reloaded, and a refresh event is posted on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

internal class AutoDialogueViewModelSaveRecordDetailMergeClosure(
    private val record: RecordDetail,
    private val model: AutoDialogueViewModel,
    private val targetResult: (String, String?, String) -> Unit,
    private val isBilingualTrans: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var updateDetail = DatabaseManager.db.recordDetailDao.checkRecordDetail(record.id)
        if (updateDetail != null) {
            updateDetail.progressEnd = record.progressEnd
        }
        if (updateDetail != null) {
            //直接更新内容
            if (!record.source.isNullOrBlank()) {
                updateDetail.source = record.source
            }
            // A "..." placeholder never overwrites a stored translation, so a real target saved
            // earlier survives a later placeholder update.
            if (!record.target.isNullOrBlank() && record.target != "...") {
                updateDetail.target = record.target
            }
            updateDetail.sourceState = record.sourceState
            if (!record.partial) {
                updateDetail.partial = false
            }
        } else {
            //查询上一条最后一个数据是否是片段，如果是，将之修改成 partial = false
            val lastRecord =
                DatabaseManager.db.recordDetailDao.checkLastData(record.sessionId!!)
            if (lastRecord != null && lastRecord.partial) {
                lastRecord.partial = false
                DatabaseManager.db.recordDetailDao.save(lastRecord)
            }
            updateDetail = record
        }
        DatabaseManager.db.recordDetailDao.save(updateDetail)
        Log.d("开始存储", "对话--01->" + GsonTools().toJson(updateDetail))
        //判断是否是片段翻译
        if (!updateDetail.partial) {
            // An exact "..." means the translation is still missing, so retranslation is
            // requested; a target that only contains "..." is neither retranslated nor reported.
            if (updateDetail.target == "...") {
                model.modifyFinal(updateDetail, targetResult)
            } else {
                // A null target counts as containing no "...".
                if (updateDetail.target?.contains("...") != true) {
                    Log.d("播报", "成功")
                    targetResult(
                        updateDetail.sourceState.toString(),
                        updateDetail.target,
                        updateDetail.id.toString()
                    )
                }
            }
            if (!isBilingualTrans) {
                updateDetail.sessionId?.let { model.getRecordDetail(it) }
            }
        }
        // With bilingual translation the reload runs even for partial rows; without it, only final
        // rows reload, so the reload runs at most once per call.
        if (isBilingualTrans) {
            // s会议 双语传译 就直接更新
            updateDetail.sessionId?.let { model.getRecordDetail(it) }
        }
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(RefreshFloatServiceDataEvent())
        }
    }
}
