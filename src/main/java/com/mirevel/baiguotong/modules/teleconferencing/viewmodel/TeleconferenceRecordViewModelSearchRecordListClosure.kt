/*
 * Searches records of one subtype for a key and posts the matches to the same recordList the plain
 * loader fills, replacing what observers saw. Unlike that loader, it filters nothing out and fills
 * in no subheadings.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelSearchRecordListClosure(
    private val currentGroup: GroupRecord?,
    private val subType: String,
    private val key: String,
    private val viewModel: TeleconferenceRecordViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 使用协程异步加载数据
        val list: MutableList<TeleconferenceRecord> = (
                if (currentGroup == null) {
                    DatabaseManager.db.teleconferenceRecordDao.searchRecordList(
                        subType,
                        key,
                    )
                } else {
                    DatabaseManager.db.teleconferenceRecordDao.searchGroupRecordList(
                        subType,
                        key,
                        currentGroup.groupID
                    )
                })
        viewModel.recordList.postValue(list)
    }
}
