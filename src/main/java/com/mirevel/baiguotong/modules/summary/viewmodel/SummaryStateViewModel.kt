/*
 * Loads a summary by id and a teleconference record by session id from the Room database inside
 * doActionInIO, then posts each one into its LiveData. summary() passes an API-call closure built
 * from the record, this model and the type to doActionInIO. It then reads the returned map. If the
 * map is null or empty, it launches an error event on Main. Otherwise it joins the values into one
 * string and passes it to a save closure. Loading is hidden in both branches.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SummaryStateViewModel @Inject constructor() : BaseViewModel() {

    val tag: String = "sdVM"
    var mSummary: MutableLiveData<Summary> = MutableLiveData()
    fun getSummary(summaryId: Int) {
        doActionInIO {
            val summary = DatabaseManager.db.summaryDao.getById(summaryId)
            // postValue is used because this runs off the main thread, and LiveData.setValue
            // throws there.
            mSummary.postValue(summary)
        }
    }

    var teleconferenceRecord: MutableLiveData<TeleconferenceRecord> = MutableLiveData()
    fun getTeleconferenceRecord(sessionId: String) {
        doActionInIO {
            val teleconferenceRecord =
                DatabaseManager.db.teleconferenceRecordDao.getMutableSessionId(sessionId)
            // The qualified this is needed because the local val of the same name shadows the
            // property.
            this@SummaryStateViewModel.teleconferenceRecord.postValue(teleconferenceRecord)
        }
    }

    /**
     * 生成摘要
     */
    fun summary(type: Int, item: TeleconferenceRecord) {
        doActionInIO(
            SummaryStateViewModelSummaryClosure(item, this, type)
        ) {
            Log.d(tag, "summary: $it")
            // A null map also takes this branch, so no empty content string is built or saved.
            if (it?.toSortedMap()?.isEmpty() != false) {
                viewModelScope.launch(Dispatchers.Main, block = SummaryStateViewModelSummaryErrorEventClosure())
                hideLoading()

            } else {
                val contentBuilder = StringBuilder()
                // toSortedMap orders entries by key, so the pieces are joined in key order; for
                // example {2:"b",1:"a",3:""} becomes "ab", and the empty value is skipped.
                it?.toSortedMap()?.forEach {
                    if (it.value.isNotEmpty()) {
                        contentBuilder.append(it.value)
                    }
                }

                doActionInIO(SummaryStateViewModelSummarySaveClosure(item, type, contentBuilder, this))
                hideLoading()
            }

        }

    }

}
