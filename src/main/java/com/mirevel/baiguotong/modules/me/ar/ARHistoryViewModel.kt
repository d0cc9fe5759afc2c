/*
 * Fetches one page of AR records for the user in MQTTHelper.uid and exposes it through LiveData.
 * getListAr builds a request map and calls the API on the IO dispatcher. For some failed responses
 * it shows an error message on the main thread. It then posts the records and total, or null on
 * failure.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.ARRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class ARHistoryViewModel : BaseViewModel() {

    /**
     * Set to the page data when the response is okData, otherwise null, so null marks a failed
     * load.
     */
    val arRecord = MutableLiveData<List<ARRecord>?>()
    /**
     * Only updated on success; a missing or non-numeric total becomes 0.
     */
    var total = MutableLiveData<Int>()

    // Loads one page of AR records for the current user
    fun getListAr(page: Int) {
        viewModelScope.launch {
            val hashMap: HashMap<String, Any> = hashMapOf()
            // The id is the current epoch milliseconds as text, so it changes with each request.
            hashMap["id"] = System.currentTimeMillis().toString()
            hashMap["userId"] = MQTTHelper.uid
            // Pages hold 20 records, and page is sent unchanged.
            hashMap["pageSize"] = 20
            hashMap["pageNumber"] = page
            var response = withContext(Dispatchers.IO) {
                try {
                    val record = Api.get().getRecord(hashMap.toRequestBody())
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(record)}")
                    try {
                        // An empty code or 401 cancels the scope without showing a message. A
                        // non-numeric code makes parseInt throw, which the catch below absorbs.
                        if (record.code.isEmpty() || Integer.parseInt(record.code) == 401) {
                            cancel()
                        } else if (record.code != "4007"
                            && record.code != "1214"
                            && record.code != "1215"
                            && record.code != "1226"
                        ) {
                            // These codes are handled without showing an error message
                            if (!record.ok()) {
                                // The error message is shown on the main thread.
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(record.code, record.msg, BaiGuoTongApplication.getInstance())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    record
                } catch (e: Throwable) {
                    // Any Throwable from the call becomes a response, so the okData check below
                    // also covers network failures.
                    ApiException.build(e).toResponse()
                }
            }
            if (response.okData()) {
                total.postValue(response.total?.toIntOrNull()?:0)
                arRecord.postValue(response.data)
            } else {
                arRecord.postValue(null)

            }
        }
    }
}
