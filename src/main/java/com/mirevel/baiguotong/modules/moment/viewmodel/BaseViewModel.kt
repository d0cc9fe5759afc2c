/*
 * Holds LiveData state shared by view models and starts network work in viewModelScope. Context-id
 * and quota requests go to separate closure classes, which receive this view model so they can
 * write results back. addBurialPoints sends a tracking record for the MQTT user id on the IO
 * dispatcher, screens the response code, and reports success only for type 1.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * Runtime simple name of the concrete subclass, not of BaseViewModel.
     */
    protected val TAG = javaClass.simpleName

    private val _isShowLoading: MutableLiveData<Boolean> = MutableLiveData()

    private val _errorData: MutableLiveData<String> = MutableLiveData()

    internal val _quota: MutableLiveData<Long> = MutableLiveData()

    var mServiceContextId: MutableLiveData<String> = MutableLiveData()

    var isShowLoading: LiveData<Boolean> = _isShowLoading
    var errorData: LiveData<String> = _errorData
    var quota: LiveData<Long> = _quota

    fun showLoading() {
        // postValue allows a call from any thread; the value reaches observers on the main thread.
        _isShowLoading.postValue(true)
    }

    fun hideLoading() {
        _isShowLoading.postValue(false)
    }

    var burialPointsSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var errorQuota: MutableLiveData<Pair<String, String?>> = MutableLiveData()

    fun showError(error: String) {
        _errorData.value = error
    }

    //获取上下文id
    fun getServiceContextId(isEntre: Boolean, mLxService: LxService?) {
        viewModelScope.launch(block = BaseViewModelGetServiceContextIdClosure(mLxService, this, isEntre))
    }

    //获取上下文id
    fun getBasicContextId(mLxService: LxService) {
        viewModelScope.launch(block = BaseViewModelGetBasicContextIdClosure(mLxService, this))
    }

    fun getQuota(isEntre: Boolean, mLxService: LxService) {
        // Runs on Dispatchers.IO, unlike the two context-id requests, which start on the scope's
        // default dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = BaseViewModelGetQuotaClosure(mLxService, isEntre, this))
    }


    fun getQuota2(
        isEntre: Boolean,
        mLxService: LxService,
        toLan: String,
        fromLan: String
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = BaseViewModelGetQuota2Closure(mLxService, isEntre, fromLan, toLan, this)
        )
    }
    /**
     * 埋点
     **/
    fun addBurialPoints(type: Int, name: String? = "") {
        viewModelScope.launch {
            val hashMap = HashMap<String, Any>()
            // With no MQTT user id, nothing is sent and burialPointsSuccess is not posted.
            if (MQTTHelper.uid.isNullOrEmpty()) return@launch
            hashMap["uid"] = MQTTHelper.uid.toLong()
            hashMap["type"] = type
            hashMap["name"] = if (name.isNullOrEmpty()) "" else name
            val result: ResponseResult<Any> = withContext(Dispatchers.IO) {
                val result: ResponseResult<Any>
                try {
                    result = Api.get().setOwnInfo(hashMap.toRequestBody())
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
                } catch (e: Throwable) {
                    // Network or parsing failures become an error response, so the code below
                    // always has a result to inspect.
                    return@withContext ApiException.build(e).toResponse<Any>()
                }
                try {
                    // The empty check runs first, so toInt is never tried on an empty code; an
                    // empty code or 401 cancels this block's job without showing a message.
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        cancel()
                        return@withContext result
                    }
                    // These four codes are returned as they are, with no error message.
                    if ((result.code == "4007") || (result.code == "1214") || (result.code == "1215") || (result.code == "1226")) {
                        return@withContext result
                    }
                    if (!result.ok()) {
                        // Any other code that is not ok is shown on the main thread with the
                        // application context.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            // Only type 1 reports its outcome to observers; other types are fire-and-forget.
            if (type == 1) {
                burialPointsSuccess.postValue(result.ok())
            }
        }
    }
}
