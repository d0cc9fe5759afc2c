/*
 * Backs the hot-word screens. Each public method builds a parameter map on the main thread, runs
 * one request on Dispatchers.IO inside viewModelScope, and posts the outcome to one of the
 * LiveData fields that observers watch. List requests post the data on success and null on
 * failure, while adding a hot word posts a Boolean. Most requests send MQTTHelper.uid, so it
 * should be set before these calls. Adding goes through addHotWordRequest, which checks the
 * response code, may cancel the request scope, and shows error messages on the main thread.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotWordsViewModel : BaseViewModel() {
    /**
     * Filled only when getSystemFileList succeeds; a failed call leaves the previous value in
     * place.
     */
    var systemFieldList: MutableLiveData<List<SystemFieldListData>> = MutableLiveData()
    var hotList: MutableLiveData<List<HotWordData>> = MutableLiveData()
    var hotListLan: MutableLiveData<List<HotWordData>> = MutableLiveData()
    /**
     * Receives true or false from addHotWord, but nothing is posted when the request scope is
     * cancelled for an empty or 401 code.
     */
    var addData: MutableLiveData<Boolean> = MutableLiveData()
    var deleteData: MutableLiveData<Boolean> = MutableLiveData()
    fun getSystemFileList() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["lanCode"] = AppUtil.languageType
            // Sent as a fixed scene value of 1 along with the current language type.
            map["scene"] = 1
            val data = withContext(Dispatchers.IO) {
                systemFileListApiCall(null, map)
            }
            if (data.okData()) {
                systemFieldList.postValue(data.data)
            }
        }
    }

    fun getHotWordList() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            val data = withContext(Dispatchers.IO) {
                HotWordsViewModelGetHotWordListApiCallClosure(null, map).invoke(this)
            }
            if (data.okData()) {
                hotList.postValue(data.data)
            } else {
                // Posting null on failure lets observers clear the list instead of keeping stale
                // entries.
                hotList.postValue(null)

            }
        }
    }

    fun getHotWordListLan(sourceLan: String, targetLan: String, hotType: Int) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["sourceLan"] = sourceLan
            map["targetLan"] = targetLan
            map["hotType"] = hotType
            val data = withContext(Dispatchers.IO) {
                hotWordListLanApiCall(null, map)
            }
            if (data.okData()) {
                hotListLan.postValue(data.data)
            } else {
                hotListLan.postValue(null)
            }
        }
    }

    fun addHotWord(source: String, target: String, sourceLan: String, targetLan: String, recordId: Int, isNoTarget: Boolean) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["hotSource"] = source
            map["hotTarget"] = target
            map["sourceLan"] = sourceLan
            map["targetLan"] = targetLan
            // A recordId of 0 means no record, so the key is left out; any other value, such as
            // 12, is sent.
            if (recordId != 0) {
                map["recordId"] = recordId
            }
            if (isNoTarget) {
                // hotType is sent as 2 only when isNoTarget is true; otherwise the key is absent
                // from the request.
                map["hotType"] = 2
            }
            val data = withContext(Dispatchers.IO) {
                addHotWordRequest(map, null)
            }
            if (data.ok()) {
                addData.postValue(true)
            } else {
                addData.postValue(false)
            }
        }
    }

    fun deleteHotWord(recordId: Int) {
        // The coroutine body comes from HotWordsViewModelDeleteHotWordClosure, which receives
        // recordId and this ViewModel.
        viewModelScope.launch(block = HotWordsViewModelDeleteHotWordClosure(recordId, this))
    }

    fun setHotField(field: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["field"] = field
            // The response is discarded, so no LiveData changes after setting the field.
            withContext(Dispatchers.IO) {
                setHotFieldApiCall(this, null, map)
            }
        }
    }

    /**
     * The receiver is the caller's withContext scope, so cancel() there makes that withContext end
     * in cancellation and addHotWord posts nothing. A non-numeric code such as "abc" makes toInt()
     * throw; the inner catch logs it and the response is returned unchanged.
     */
    private suspend fun CoroutineScope.addHotWordRequest(map: HashMap<String, Any>, context: Context?): ResponseResult<Any> {
        try {
            val result = Api.get().addHotWord(map.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            try {
                // An empty code or 401 stops the calling scope
                if (result.code.isEmpty()) {
                    cancel()
                    return result
                }
                var code = result.code.toInt()

                if (code == 401) {
                    cancel()
                    return result
                }
                // These four codes return without showing any error message.
                if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                    return result
                }
                if (!result.ok()) {
                    // Error display has to run on the main thread, hence the switch away from IO.
                    withContext(Dispatchers.Main) {
                        showErrorMsg(result, context)
                    }
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        } catch (e: Throwable) {
            // A failure of the call itself, such as a network error, is turned into a
            // ResponseResult, so the caller gets a result instead of an exception.
            return ApiException.build(e).toResponse()
        }
    }

    private fun showErrorMsg(result: ResponseResult<*>, context: Context?) {
        val instance = ErrorCodesUtil.getInstance()
        // A null context falls back to the application instance, and addHotWord always passes null
        // here.
        instance.showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
