/*
 * Deletes the group record whose id was given at construction, as a suspend block run in a scope
 * the caller supplies.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelDeleteGroupClosure(
    private val groupID: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.groupRecordDao.deleteById(groupID)
    }
}
