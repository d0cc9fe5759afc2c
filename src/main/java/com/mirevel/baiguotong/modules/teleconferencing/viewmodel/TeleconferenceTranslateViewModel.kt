/*
 * Backs the teleconference translation screen: it pages record details for a session, sends
 * language changes, saves records and asks the server to end the meeting. Network calls run on the
 * IO dispatcher inside viewModelScope. A thrown error is turned into a response through
 * ApiException, and an empty or 401 code cancels the call's scope. Server errors are shown through
 * ErrorCodesUtil. The result of exit reaches the screen through the LiveData returned by
 * exitResult.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class TeleconferenceTranslateViewModel : BaseViewModel() {

    /**
     * Set to true only after the exit request returns an ok response; nothing here sets it back to
     * false.
     */
    private val exit = MutableLiveData<Boolean>()

    fun exitResult(): LiveData<Boolean> {
        return exit
    }

    var first = true

    var lastId = -1L

    var lastPartial = false

    /**
     * Each call builds a new Pager with page size 150 and no initial key, and the closure built
     * from sessionId is its paging source factory, so separate calls do not share paging state.
     */
    fun getRecordDetailList(sessionId: String): Flow<PagingData<RecordDetail>> {
        return Pager(PagingConfig(150), null, TeleconferenceTranslateViewModelGetRecordDetailListClosure(sessionId)).flow
    }

    fun changeLanguage(lanFrom: String?, lanTo: String?, sessionId: String?) {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            // Calling toString on a null argument yields the text "null", so all three keys are
            // always sent.
            map["lanFrom"] = lanFrom.toString()
            map["lanTo"] = lanTo.toString()
            map["sessionId"] = sessionId.toString()
            try {
                val res = withContext(Dispatchers.IO) {
                    val result = try {
                        Api.get().changeLanguage(map.toStringRequestBody())
                    } catch (e: Throwable) {
                        Log.d("ApiCaller", e.message.toString())
                        // A thrown error becomes a response object instead of propagating, so the
                        // ok check below still runs.
                        return@withContext ApiException.build(e).toResponse()
                    }
                    // An empty code or 401 means the session is no longer authorized
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        Log.e("ApiCaller", "request auth invalid")
                        cancel()
                    }
                    result
                }
                // This runs back on viewModelScope's main dispatcher after withContext returns,
                // not on the IO thread.
                if (!res.ok()) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        res.code,
                        res.msg,
                        BaiGuoTongApplication.getInstance()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveRecordDetail(detail:RecordDetail)
    {
        viewModelScope.launch {
            // The closure does the write on the IO dispatcher; saveRecordDetail returns at once
            // and the result is discarded.
            withContext(Dispatchers.IO, TeleconferenceTranslateViewModelSaveRecordDetailWriteRowClosure(this@TeleconferenceTranslateViewModel, detail))
        }
    }

    fun exit(){
        viewModelScope.launch {
            val map = HashMap<String, String>()
            // The user id is read from MQTTHelper at the moment exit is called.
            map["userId"] = MQTTHelper.uid
            try {
                // Paired with hideLoading in finally, so the indicator is cleared on success, on
                // failure and on cancellation.
                showLoading()
                val res = withContext(Dispatchers.IO) {
                    val o = try {
                        val response = Api.get().exitZoomMeeting(
                            map.toStringRequestBody()
                        )
                        Log.i("onResponse","--onResponse: ${Gson().toJson(response)}")
                        response
                    } catch (e: Throwable) {
                        return@withContext ApiException.build(e).toResponse()
                    }
                    try {
                        // Here a non-numeric code is caught by the surrounding try and printed,
                        // and o is still returned.
                        if (o.code.isEmpty() || o.code.toInt() == 401) {
                            cancel()
                            return@withContext o
                        }
                        when (o.code) {
                            // No error message is shown for these codes
                            "4007", "1214", "1215", "1226" -> {
                            }
                            else -> {
                                if (!o.ok()) {
                                    // This block runs on IO, so it switches to Main before showing
                                    // the message.
                                    withContext(Dispatchers.Main) {
                                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                                            o.code,
                                            o.msg,
                                            BaiGuoTongApplication.getInstance()
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    o
                }
                // For example, a 4007 response that is not ok shows no message and leaves exit
                // unset.
                if (res.ok()){
                    exit.value = true
                }
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                hideLoading()
            }
        }
    }
}
