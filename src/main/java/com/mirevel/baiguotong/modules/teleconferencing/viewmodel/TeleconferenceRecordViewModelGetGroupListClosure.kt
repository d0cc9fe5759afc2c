/*
 * Loads the group records for subType from the local database's group DAO and hands the list to
 * the view model's groupRecord through postValue.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelGetGroupListClosure(
    private val subType: String,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groupRecordList = DatabaseManager.db.groupRecordDao
            .getGroupRecordList(subType)
        viewModel.groupRecord.postValue(groupRecordList)
    }
}
