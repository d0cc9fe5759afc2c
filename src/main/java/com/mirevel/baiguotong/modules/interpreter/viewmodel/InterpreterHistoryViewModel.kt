/*
 * Loads one page of interpreter call history and publishes it through LiveData. getHistory builds
 * a request keyed by agentId or uid, depending on whether the current user is an agent. It calls
 * getAgentEvaluation on the IO dispatcher and shows error messages on the main thread for failed
 * responses. It then stamps the requested page onto the data and sets it on list, which data
 * exposes read-only.
 */
package com.mirevel.baiguotong.modules.interpreter.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterHistoryResp
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.utils.UserUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterpreterHistoryViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * Each finished request replaces the value, so observers receive one page at a time, not an
     * accumulated list.
     */
    var list: MutableLiveData<InterpreterHistoryResp> = MutableLiveData()
    val data: LiveData<InterpreterHistoryResp>
        get() = list

    fun getHistory(pageNum: Int, pageSize: Int) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // Agents query by their own id as agentId; other users query by uid.
            if (UserUtils.getCurrent().isAgent()) {
                map["agentId"] = UserUtils.getUid().toLong()
            } else {
                map["uid"] = UserUtils.getUid().toLong()
            }
            map["pageNo"] = pageNum
            map["pageSize"] = pageSize
            try {
                val result = withContext(Dispatchers.IO) {
                    val response = try {
                        Api.get().getAgentEvaluation(
                            map.toRequestBody()
                        ).also {
                            // Every raw response is logged as JSON before any code check.
                            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        }
                    } catch (e: Throwable) {
                        // A thrown network error becomes a response object, so the code checks
                        // below handle it like a server reply.
                        return@withContext ApiException.build(e).toResponse()
                    }
                    try {
                        // An empty code or 401 cancels this scope and returns before any error
                        // message. A non-numeric code makes toInt throw; the throw is caught
                        // below, and the response is still returned.
                        if (response.code.isEmpty() || response.code.toInt() == 401) {
                            cancel()
                            return@withContext response
                        }
                        // Codes 4007, 1214, 1215 and 1226 never show a message. Other non-ok codes
                        // are shown through ErrorCodesUtil on the Main dispatcher, because it
                        // displays UI.
                        if (response.code != "4007"
                            && response.code != "1214"
                            && response.code != "1215"
                            && response.code != "1226"
                        ) {
                            if (!response.ok()) {
                                withContext(Dispatchers.Main) {
                                    ErrorCodesUtil.getInstance()
                                        .showErrorMsgCode(
                                            response.code,
                                            response.msg,
                                            BaiGuoTongApplication.getInstance()
                                        )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    response
                }
                Log.d("TAG", "getHistory: $result")
                // The requested page number overrides the server's pageNum. When data is null,
                // nothing is stamped and list receives null.
                result.data?.pageNum = pageNum
                list.value = result.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
