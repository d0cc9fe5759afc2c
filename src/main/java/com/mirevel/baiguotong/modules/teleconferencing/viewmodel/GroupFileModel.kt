/*
 * Reads and changes group records and moves conference records into a group, doing the database
 * work inside doActionInIO blocks. Results reach observers only through postValue on the two
 * LiveData fields: listGroup gets group lists, and upDataSuccess gets the outcome of a move.
 * addGroup reloads the list after inserting, but delete does not.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.group_record.GroupRecord

class GroupFileModel : BaseViewModel() {

    val listGroup = MutableLiveData<MutableList<GroupRecord>>()
    val upDataSuccess = MutableLiveData<Boolean>()
    // subType : 类型    currentGroupID：列表中不显示此分组的id
    fun getListGroup(subType: String, currentGroupID: String?) {
        doActionInIO {
            // !! throws if the DAO returns null.
            var list = DatabaseManager.db.groupRecordDao.getGroupRecordList(subType)!!
            currentGroupID?.let {
                if (it.isNotEmpty() && list.isNotEmpty()) {
                    // 删除附属页面调用的时候，如果删除的是附属分组，则列表不显示这个分组
                    list.forEachIndexed { index, groupRecord ->
                        if (groupRecord.groupID == it) {
                            // Returning right after removeAt ends the loop, so only the first
                            // match is dropped; e.g. groups A,B,C with currentGroupID B post A,C.
                            list.removeAt(index)
                            listGroup.postValue(list)
                            return@doActionInIO
                        }
                    }
                }
            }
            // Reached when currentGroupID is null, empty or matches no group.
            listGroup.postValue(list)
        }
    }

    fun upDataRecord(
        groupID: String, list: MutableList<TeleconferenceRecord>
    ) {
        doActionInIO {
            try {
                list.forEachIndexed { index, teleconferenceRecord ->
                    teleconferenceRecord.groupID = groupID
                }
                // Any exception, here or in the loop, posts false.
                DatabaseManager.db.teleconferenceRecordDao.saveList(list)
                upDataSuccess.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                upDataSuccess.postValue(false)
            }
        }
    }

    suspend fun checkGroupName(groupName: String, subType: String) =
        DatabaseManager.db.groupRecordDao.checkGroupName(groupName, subType) != null


    fun addGroup(group: GroupRecord, subType: String) {
        doActionInIO {
            DatabaseManager.db.groupRecordDao.insert(group)
            // An empty currentGroupID skips filtering, so every group of subType is posted.
            getListGroup(subType, "")
        }
    }

    fun delete(groupID: String) {
        doActionInIO {
            Log.d("分组数据", "CCC")
            // No refresh of listGroup follows a delete.
            DatabaseManager.db.groupRecordDao.deleteById(groupID)
        }
    }

    /**
     * !! throws when groupSubType is null.
     */
    suspend fun checkGroupData(group: GroupRecord): Boolean {
        return DatabaseManager.db.teleconferenceRecordDao.getRecordAllList(
            group.groupSubType!!, group.groupID
        ).size > 0
    }


}
