/*
 * Builds a paging source of one session's saved record details by asking the shared database's
 * record detail DAO each time the closure is invoked.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import androidx.paging.PagingSource
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal class TeleconferenceTranslateViewModelGetRecordDetailListClosure(
    private val sessionId: String
) : () -> PagingSource<Int, RecordDetail> {
    /**
     * Nothing is cached, because a pager needs a new source after each invalidation.
     */
    override fun invoke(): PagingSource<Int, RecordDetail> =
        DatabaseManager.db.recordDetailDao.getRecordBySessionId(sessionId)
}
