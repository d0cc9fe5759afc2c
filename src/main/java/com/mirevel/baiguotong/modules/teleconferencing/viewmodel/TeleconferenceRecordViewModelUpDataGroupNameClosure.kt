/*
 * Wraps one group record in a suspend function value, so a coroutine launcher can later run
 * upDataGroupName on that same record.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a renamed group.
 */
internal class TeleconferenceRecordViewModelUpDataGroupNameClosure(
    private val group: GroupRecord
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upDataGroupName(group)
    }
}
