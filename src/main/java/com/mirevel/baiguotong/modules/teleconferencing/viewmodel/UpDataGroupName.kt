/*
 * Writes the given group record through the group-record DAO insert, passing the whole record, not
 * just its name.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.group_record.GroupRecord

suspend fun upDataGroupName(groupRecord: GroupRecord) {
    DatabaseManager.db.groupRecordDao.insert(groupRecord)
}
