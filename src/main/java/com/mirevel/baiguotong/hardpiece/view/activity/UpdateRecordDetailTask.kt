/*
 * Suspend wrapper that writes the given record back to the database through the recordDetailDao
 * update call.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

/**
 * 更新数据库中的记录
 */
class UpdateRecordDetailTask(private val detail: RecordDetail) {
    suspend operator fun invoke() {
        DatabaseManager.db.recordDetailDao.update(detail)
    }
}
