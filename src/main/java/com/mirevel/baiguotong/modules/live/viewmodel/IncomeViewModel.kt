/*
 * Loads one page of income records for the current MQTT user and publishes them through LiveData
 * for the screen to observe. The request runs on the IO dispatcher. An error message is shown on
 * the main thread for failing codes, except 401 and the silenced codes. On a good response, the
 * total amount, record count and list are posted. Every other outcome posts a null list.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.AmountBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomeViewModel : BaseViewModel() {

    /**
     * Total income amount. It is posted whenever the response passes okData, even if the list
     * check then fails.
     */
    var allAmount: MutableLiveData<Int> = MutableLiveData()
    var incomeList: MutableLiveData<List<AmountBean>> = MutableLiveData()
    var allTotalData: MutableLiveData<Int> = MutableLiveData()

    //收益记录返回的结果
    fun getIncomeList(pageNo: Int) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["uid"] = MQTTHelper.uid
                map["pageNo"] = pageNo
                map["pageSize"] = MMKVConstant.pageSize
                // The IO block always yields a ResultList: either the server result or a converted
                // exception, so later code never sees a raw failure.
                val response: ResultList<AmountBean> = withContext(Dispatchers.IO) {
                    val res: ResultList<AmountBean> = try {
                        val result: ResultList<AmountBean> = Api.get().getIncomeList(map.toRequestBody())
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
                        result
                    } catch (e: Throwable) {
                        // Returns early with the converted error, which skips the error-code
                        // handling below.
                        return@withContext ApiExceptionResult.build(e).toResponse()
                    }
                    try {
                        when (res.code) {
                            // Cancels the withContext scope, so this response does not reach the
                            // checks below.
                            401 -> cancel()
                            // these codes are returned without showing an error message
                            4007, 1214, 1215 -> {}
                            else -> if (!res.ok()) {
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(
                                            res.code.toString(),
                                            res.msg, BaiGuoTongApplication.getInstance()
                                        )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    res
                }
                if (response.okData()) {
                    allAmount.postValue(response.data?.totalAmount)
                    if (response.data?.okListData() == true) {
                        // Assigned directly rather than posted, so the total is set before the
                        // list post is delivered.
                        allTotalData.value = response.data?.total
                        incomeList.postValue(response.data?.result)
                        // Returning here is what keeps the success path from reaching the null
                        // post at the end.
                        return@launch
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null list signals failure to observers: a network error, a bad code, or a response
            // without list data.
            incomeList.postValue(null)
        }
    }
}
