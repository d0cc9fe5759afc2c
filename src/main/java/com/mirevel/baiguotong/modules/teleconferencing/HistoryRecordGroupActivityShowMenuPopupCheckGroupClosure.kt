/*
 * Runs as a suspend block inside a coroutine: it awaits the view model's check of one group
 * record, then passes that result, the activity and the record on to the next closure.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the group record's data, then hands the result to the main thread.
 */
internal class HistoryRecordGroupActivityShowMenuPopupCheckGroupClosure(
    private val activity: HistoryRecordGroupActivity,
    private val groupRecord: GroupRecord
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ret = activity.viewModel.checkGroupData(groupRecord)
        // The check stays on the caller's dispatcher, and only the follow-up block moves to Main;
        // withContext suspends until that block finishes.
        withContext(
            Dispatchers.Main,
            HistoryRecordGroupActivityShowMenuPopupDeleteGroupClosure(ret, activity, groupRecord)
        )
    }
}
