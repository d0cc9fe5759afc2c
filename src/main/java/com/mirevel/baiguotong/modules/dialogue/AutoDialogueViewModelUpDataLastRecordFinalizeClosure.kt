/*
 * Loads the newest record detail for a session, finishes it through the view model's modifyFinal
 * or reports its target through the callback, then saves it with the given progress end and
 * partial cleared.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope

/**
 * Finalizes the last stored record of a session: completes a partial translation
 * or reports the existing one, then stores the progress end.
 */
internal class AutoDialogueViewModelUpDataLastRecordFinalizeClosure(
    private val sessionId: String,
    private val viewModel: AutoDialogueViewModel,
    private val targetResult: (String, String?, String) -> Unit,
    private val progressEnd: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val last = DatabaseManager.db.recordDetailDao.checkLastData(sessionId)
            if (last != null) {
                // Needs both texts, and either the partial flag or a target of "..."; a stored
                // record with partial false and target "..." still goes to modifyFinal.
                if (!last.source.isNullOrEmpty()
                    && !last.target.isNullOrEmpty()
                    && (last.partial || last.target == "...")
                ) {
                    viewModel.modifyFinal(last, targetResult)
                } else if (!last.target.isNullOrBlank()) {
                    targetResult.invoke(
                        last.sourceState.toString(),
                        last.target!!,
                        last.id.toString()
                    )
                }
                // Runs whichever branch ran, or none.
                last.progressEnd = progressEnd
                last.partial = false
                DatabaseManager.db.recordDetailDao.save(last)
                Log.d("对话", "更新数据 ${GsonTools().toJson(last)}")
            }
        } catch (e: Exception) {
            // Failures from the query, callbacks or save only print.
            e.printStackTrace()
        }
    }
}
