/*
 * Saves the activity's pending summary, stamped with the given tag, and then opens its detail
 * page. The class is itself a suspend function that takes a CoroutineScope, so a coroutine builder
 * can run it directly.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.SummaryDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TeleconferenceRecordActivityInitTextTranslateOnResultSaveSummaryClosure(
    private val activity: TeleconferenceRecordActivity,
    private val summaryTage: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending summary, nothing is saved or opened.
        if (activity.currentSummary == null) return
        activity.currentSummary?.target = summaryTage
        // The insert runs on the caller's dispatcher, and only the navigation below switches to
        // Main.
        DatabaseManager.db.summaryDao.insert(activity.currentSummary!!)
        // Open the saved summary on the main thread, then forget it
        withContext(Dispatchers.Main) {
            SummaryDetailActivity.skipPage(activity, activity.currentSummary!!.id)
            activity.currentSummary = null
        }
    }
}
