/*
 * Persists one summary from a suspend block, then switches to the main dispatcher for a follow-up
 * bound to the activity.
 */
package com.mirevel.baiguotong.modules.summary

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the summary in the database, then continues on the main thread.
internal class SummaryStateActivityInitListenerInsertSummaryClosure(
    private val currentSummary: Summary,
    private val activity: SummaryStateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.summaryDao.insert(currentSummary)
        // withContext suspends until that follow-up finishes, and the follow-up starts only after
        // the insert returns.
        withContext(Dispatchers.Main, SummaryStateActivityInitListenerClosure2x1x1x1(activity))
    }
}
