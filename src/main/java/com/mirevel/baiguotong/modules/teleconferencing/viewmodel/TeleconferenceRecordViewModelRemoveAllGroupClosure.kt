/*
 * Detaches every given record from its group by clearing groupID and saving each one in turn, then
 * signals moveSuccess with true.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelRemoveAllGroupClosure(
    private val list: List<TeleconferenceRecord>,
    private val viewModel: TeleconferenceRecordViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        list.forEachIndexed { _, teleconferenceRecord ->
            teleconferenceRecord.groupID = null
            DatabaseManager.db.teleconferenceRecordDao.save(teleconferenceRecord)
        }
        // Posted only after the loop finishes, and posted for an empty list as well.
        viewModel.moveSuccess.postValue(true)
    }
}
