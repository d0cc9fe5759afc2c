/*
 * Saves an edited record to the local database, then reloads its session's record list when the
 * record has a sessionId.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

    internal suspend fun AutoDialogueViewModel.saveModifiedDetail(detail: RecordDetail) {
        DatabaseManager.db.recordDetailDao.save(detail)
        // 跟新聊天列表
        detail.sessionId?.let { getRecordDetail(it) }
    }
