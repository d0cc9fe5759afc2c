/*
 * Does the same merge as AsrListenerViewModelSaveBaseRecordClosure but without switching
 * dispatcher, so it runs wherever the calling coroutine runs. Text is copied when merely
 * non-empty, so whitespace replaces stored text. sourceState is copied too, and handleTts is
 * called on every saved record, partial or not.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class AsrListenerViewModelSaveLiveRecordClosure(
    private val xData: RecordDetail,
    private val model: AsrListenerViewModel,
    private val startRecordTime: String,
    private val logFilePath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var sts: RecordDetail? = DatabaseManager.db.recordDetailDao
            .checkRecordDetail(xData.id)
        sts?.progressEnd = xData.progressEnd
        if (sts != null) {
            if (!xData.target.isNullOrEmpty()) {
                sts.target = xData.target
            }
            if (!xData.source.isNullOrEmpty()) {
                sts.source = xData.source
            }
            if (!xData.partial) {
                sts.partial = false
            }
            // Copied unconditionally, so a null incoming state overwrites the stored one.
            sts.sourceState = xData.sourceState
        } else {
            // No stored record for this id: finalize the last partial record of the session
            val lastData = DatabaseManager.db.recordDetailDao
                .checkLastData(model.sessionId)
            // When a new id arrives, the session's previous partial record is treated as finished:
            // it is saved with partial=false and voiced before the new record is stored.
            if (lastData != null && lastData.partial) {
                lastData.partial = false
                DatabaseManager.db.recordDetailDao.save(
                    lastData)
                model.handleTts(lastData)
            }
            sts = xData
        }
        DatabaseManager.db.recordDetailDao.save(
            sts!!)
        model.handleTts(sts)
        Log.d("倾听", "开始存储sts->${GsonTools().toJson(sts)}")

        //通知去显示
        sts.sessionId?.let { model.getRecordDetail(it) }
        model.saveToTextFile( sts,startRecordTime,logFilePath)
    }
}
