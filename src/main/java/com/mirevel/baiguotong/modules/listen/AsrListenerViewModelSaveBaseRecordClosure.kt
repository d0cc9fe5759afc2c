/*
 * Merges an incoming recognition result into the stored transcript on the IO dispatcher. If a
 * record with the same id exists, its end progress is updated and non-blank text and a final state
 * are copied onto it. Otherwise the session's last partial record is closed and the incoming one
 * becomes a new row. The merged record is then saved, the session's list is reloaded for display,
 * and the record is appended to the log file.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AsrListenerViewModelSaveBaseRecordClosure(
    private val xData: RecordDetail,
    private val model: AsrListenerViewModel,
    private val startRecordTime: String,
    private val logFilePath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            var sts: RecordDetail? = DatabaseManager.db.recordDetailDao
                .checkRecordDetail(xData.id)
            sts?.progressEnd = xData.progressEnd
            if (sts != null) {
                if (!xData.target.isNullOrBlank()) {
                    sts!!.target = xData.target
                }
                if (!xData.source.isNullOrBlank()) {
                    sts!!.source = xData.source
                }
                // Partial only moves from true to false here; an incoming partial record never
                // reopens a finished one.
                if (!xData.partial) {
                    sts!!.partial = false
                }
                // Speech is triggered only when a final result carries translated text, e.g.
                // incoming partial=false with a non-blank target.
                if ((!xData.partial) && (!xData.target.isNullOrBlank())) {
                    model.handleTts(sts!!)
                }
            } else {
                // No stored record for this id: finalize the last partial record of the session
                val lastData =
                    DatabaseManager.db.recordDetailDao.checkLastData(model.sessionId)
                if (lastData != null && lastData.partial) {
                    lastData.partial = false
                    DatabaseManager.db.recordDetailDao.save(lastData)
                    model.handleTts(lastData)
                }
                sts = xData
            }
            Log.d("倾听", "开始存储iTour->${GsonTools().toJson(sts)}")
            DatabaseManager.db.recordDetailDao.save(sts!!)
            //通知去显示
            sts!!.sessionId?.let { model.getRecordDetail(it) }
            model.saveToTextFile(sts!!,startRecordTime,logFilePath)
        }
    }
}
