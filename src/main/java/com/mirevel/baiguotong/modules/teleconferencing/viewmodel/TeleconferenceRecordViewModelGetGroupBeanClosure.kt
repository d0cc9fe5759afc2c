/*
 * Loads one group record by groupID from the local database's group DAO and hands it to the view
 * model's groupSingRecord through postValue.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelGetGroupBeanClosure(
    private val groupID: String,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groupRecord = DatabaseManager.db.groupRecordDao
            .getGroupByGroupID(groupID)

        viewModel.groupSingRecord.postValue(groupRecord)
    }
}
