/*
 * Fetches VoIP subscription info and the call tariff for a number, and exposes each result through
 * its own LiveData for observers. Both methods run their API call on the IO dispatcher and turn
 * any thrown error into an error response through ApiException. They then post the data when the
 * response holds ok data, and null otherwise. The two calls share no state and may be made in any
 * order.
 */
package com.mirevel.baiguotong.modules.voip.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.voip.bean.SubscribeInfo
import com.mirevel.baiguotong.modules.voip.bean.TariffDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialViewModel : BaseViewModel() {

    /**
     * Filled by getInfoNumber; it holds null when the response is not ok data, so observers must
     * handle null.
     */
    var info = MutableLiveData<SubscribeInfo>()

    /**
     * Filled by consultingFees; null means the request failed or returned no usable tariff.
     */
    var tariffDetail = MutableLiveData<TariffDetail>()

    fun getInfoNumber(username : String){
        viewModelScope.launch {
            // The request body carries the MQTT uid, the given user name and an sms flag that is
            // always true.
            val map = HashMap<String, Any>().apply {
                this["uid"] = MQTTHelper.uid
                this["userName"] = username
                this["sms"] = true
            }

            val uiState = withContext(Dispatchers.IO) {
                val result = try {
                    Api.get().iSubscribeTourVoip(map.toRequestBody())
                } catch (e: Throwable) {
                    Log.d("ApiCaller", e.message.toString())
                    // A failed call becomes a response object instead of an exception, so the
                    // ok-data check below decides what gets posted.
                    return@withContext ApiException.build(e).toResponse()
                }
                // An empty or 401 code means the login is no longer valid
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }

            try{
                // 判断返回数据是否是正确的数据
                if (uiState.okData()) {
                    // postValue hands the update to the main thread, so it is safe to call from
                    // this coroutine.
                    info.postValue(uiState.data)
                }else {
                    info.postValue(null)
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.d("当前的号码",e?.message.toString())
            }
        }
    }

    fun consultingFees(number: String) {
        viewModelScope.launch {
            val uiState = withContext(Dispatchers.IO) {
                val result = try {
                    // The flag is passed as the string "true", not as a boolean.
                    Api.get().getPriceWithTargetNumber(number, "true")
                } catch (e: Throwable) {
                    Log.d("ApiCaller", e.message.toString())
                    return@withContext ApiException.build(e).toResponse()
                }
                // An empty or 401 code means the login is no longer valid
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }
            // 判断返回数据是否是正确的数据
            if (uiState.okData()) {
                tariffDetail.postValue(uiState.data)
            } else {
                tariffDetail.postValue(null)
            }
        }
    }

}
