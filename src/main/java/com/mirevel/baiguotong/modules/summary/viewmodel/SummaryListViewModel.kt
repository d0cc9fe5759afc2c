/*
 * Exposes a service's summaries as LiveData, filled by a background database query.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.Summary

class SummaryListViewModel : BaseViewModel() {
    /**
     * Every call returns this same holder, so a later call with another service replaces what
     * earlier observers see.
     */
    private val summarys = MutableLiveData<List<Summary>>()

    fun getSummaryList(service: String): LiveData<List<Summary>> {
        // Loads the summaries for the service off the main thread and publishes them
        doActionInIO {
            // Null entries in the query result are dropped.
            val byService = DatabaseManager.db.summaryDao.getByService(service)!!.filterNotNull()
            Log.d(TAG, "getSummaryList: ${byService.size}")
            summarys.postValue(byService)
        }
        // Returned before the query finishes; observers receive the list once posted.
        return summarys
    }
}
