/*
 * Each invoke asks the record detail DAO for a PagingSource, keyed by Int, over the RecordDetail
 * rows of the session id given at construction.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import androidx.paging.PagingSource

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal class TranscribeViewModelGetListByIdClosure(private val mSessionId: String):()-> PagingSource<Int, RecordDetail>  {
    override fun invoke(): PagingSource<Int, RecordDetail> {
        return DatabaseManager.db.recordDetailDao.getRecordBySessionId(mSessionId)
    }
}
