/*
 * Sets the record type of the teleconference record with the given id through one DAO update.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

suspend fun updateRecordType(id: Long, recordType: String) {
    DatabaseManager.db.teleconferenceRecordDao.updateRecordType(id, recordType)
}
