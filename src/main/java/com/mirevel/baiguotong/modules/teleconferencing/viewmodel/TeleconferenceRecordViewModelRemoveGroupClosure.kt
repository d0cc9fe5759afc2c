/*
 * Clears one record's groupID and saves it. Unlike RemoveAllGroupClosure it posts nothing, so the
 * caller gets no completion signal.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelRemoveGroupClosure(
    private val teleconferenceRecord: TeleconferenceRecord,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        teleconferenceRecord.groupID=null
        DatabaseManager.db.teleconferenceRecordDao.save(teleconferenceRecord)
    }

}
