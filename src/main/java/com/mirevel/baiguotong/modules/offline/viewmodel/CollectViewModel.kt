/*
 * Serves the offline text service's stored results as paged data from the local database, filtered
 * by the current source and target language codes.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult

import common.velmevel.translate.base.TzService

import kotlinx.coroutines.flow.Flow

class CollectViewModel : BaseOfflineVM() {
    init {
        mService = TzService.TEXT_OFFLINE
    }

    fun playSource(detail: OfflineTextResult) {

    }


    fun getCollect(): Flow<PagingData<OfflineTextResult>> {
        // Loads pages of 20 rows. The factory reads lanFrom and lanTo each time a paging source is
        // created, so both must be non-null by then or the !! throws.
        return Pager(PagingConfig(20)) {
            CommonDbManager.db.offlineTextResultDao
                .getAll(lanFrom.value!!.code, lanTo.value!!.code, true)
        }.flow
    }

}
