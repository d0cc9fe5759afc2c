package com.mirevel.baiguotong.modules.listen

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the last partial record of the session as final and stores its end progress.
 */
internal class AsrListenerViewModelUpDataLastRecordClosure(
    private val sessionId: String,
    private val sourceState: Int,
    private val viewModel: AsrListenerViewModel,
    private val filePath: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {


            // Any failure, including no matching record, lands in the catch below and only prints
            // the stack trace, so the session goes on.
            val recordDetail: RecordDetail = DatabaseManager.db.recordDetailDao
                .checkLastSourceState(
                    sessionId, sourceState
                )!!

            // Only a still-partial record with non-empty source text and the same source state is
            // closed; a record that is already final or empty is left untouched.
            if (recordDetail.partial && recordDetail.source != null && recordDetail.source!!.isNotEmpty() && recordDetail.sourceState == sourceState) {

                // The end progress is taken from the current duration of the audio file, so it
                // marks where this record stops in the recording.
                recordDetail.progressEnd = viewModel.getFileDuring(filePath)
                recordDetail.partial = false
                DatabaseManager.db.recordDetailDao.save(recordDetail)
                // The final update runs only when there is no translation yet; a record that
                // already has target text is saved final above but not passed to modifyFinal
                // here.
                if (recordDetail.target == null || recordDetail.target!!.isEmpty()) {
                    viewModel.modifyFinal(recordDetail, sessionId)
                }
                Log.d("倾听", "更新最后一条数据-->" + GsonTools().toJson(recordDetail) + ";;")

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
