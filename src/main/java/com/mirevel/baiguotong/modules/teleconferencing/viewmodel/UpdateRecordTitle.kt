/*
 * Sets the subhead title of the record with the given id. When recordType is non-null, the same
 * DAO call also sets the type. When it is null, only the title changes.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

suspend fun updateRecordTitle(recordType: String?, id: Long, title: String) {
    if (recordType != null) {
        DatabaseManager.db.teleconferenceRecordDao.updateSubheadTitleRecordType(
            id,
            title,
            recordType
        )
    } else {
        DatabaseManager.db.teleconferenceRecordDao.updateSubheadTitle(id, title)
    }
}
