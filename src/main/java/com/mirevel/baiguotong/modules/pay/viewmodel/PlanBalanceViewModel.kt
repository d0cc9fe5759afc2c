/*
 * Fetches the current user's bought suite balances on the IO dispatcher and shows error messages
 * for failing response codes on the main thread. It then flags some suites as engine plans, sorts
 * the list and publishes it through myServiceBalance. The UI calls getBoughtList and observes that
 * LiveData, which receives either the sorted list or null.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Comparator
import javax.inject.Inject

class PlanBalanceViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * Holds the last loaded balance list; null means the load produced no usable data or threw.
     */
    val myServiceBalance = MutableLiveData<List<PlanBalance>?>()

    fun getBoughtList() {
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>()
                params["os"] = "Android"
                params["userId"] = UserUtils.getUid()
                val resp = withContext(Dispatchers.IO) {
                    val result = try {
                        Api.get().getSuiteDetailAll(params.toRequestBody())
                    } catch (t: Throwable) {
                        // A failed request is returned as an error response, leaving the choice
                        // between posting data or null to the okData check below.
                        return@withContext ApiException.build(t).toResponse()
                    }
                    try {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
                    } catch (t: Throwable) {
                        return@withContext ApiException.build(t).toResponse()
                    }

                    try {
                        // An empty code or 401 cancels this block's coroutine; a non-numeric code
                        // makes toInt throw, which the catch below only logs before the result is
                        // returned.
                        if ((result?.code?.isEmpty() == true) || result?.code?.toInt() == 401) {
                            cancel()
                        } else if (result?.code == "4007" || result?.code == "1214" || result?.code == "1215" || result?.code == "1226") {
                            // no error message for these codes
                        } else {
                            // Codes other than those listed get a message only when the response
                            // is not ok.
                            if (!result.ok()) {
                                // The message is shown from the main dispatcher since this block
                                // runs on IO.
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(
                                            result.code,
                                            result.msg,
                                            BaiGuoTongApplication.getInstance()
                                        )
                                }
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@withContext result
                }

                if (resp.okData() && (resp.data?.isNotEmpty() == true)) {
                    resp.data?.forEach { bean ->
                        if (bean?.suiteId == 205 || bean?.suiteId == 206 || bean?.suiteId == 207) {
                            bean.isEngine = true
                        }
                    }
                    (resp.data as MutableList<PlanBalance>).sortWith(comparator())
                    myServiceBalance.postValue(resp.data)
                } else {
                    myServiceBalance.postValue(null)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                myServiceBalance.postValue(null)
            }
        }
    }

    /**
     * Orders unexpired plans before expired ones, and expired plans by duration descending:
     * durations 30 and 90 compare as 90 - 30 = 60, so 90 sorts first. Unexpired pairs compare as
     * equal and keep their order, since sortWith is stable.
     */
    private fun comparator(): Comparator<PlanBalance> = Comparator { o1: PlanBalance, o2: PlanBalance ->
        if (o1.expire && o2.expire) {
            // 期限 降序
            o2.duration - o1.duration
        } else if (o1.expire) 1 else if (o2.expire) -1 else 0
    }

}
