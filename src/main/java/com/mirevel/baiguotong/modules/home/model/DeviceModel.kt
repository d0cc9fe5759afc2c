/*
 * A ViewModel that sends a pairing request and reports the outcome through pairingSuccess. The
 * request carries the user id, language, a device string, the order id and a type. It runs on the
 * IO dispatcher, and a thrown network error is turned into a response through ApiException. Non-ok
 * responses outside a fixed set of codes show a message on the main thread. Then result.ok() is
 * posted, unless the block was cancelled for an empty or 401 code.
 */
package com.mirevel.baiguotong.modules.home.model

import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.AppUtil

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceModel : ViewModel() {

    var pairingSuccess = MutableLiveData<Boolean>()

    /**
     * Each call starts its own request in viewModelScope, so the request is cancelled when the
     * ViewModel is cleared.
     */
    fun pairingGlasses(orderId: String,type: Int) {
        viewModelScope.launch {

            val brand = android.os.Build.BRAND
            val model = android.os.Build.MODEL
            val androidVersion = Build.VERSION.SDK_INT

            // For example, brand "brandA", model "modelB" and SDK 33 give "brandA_modelB_33".
            val deviceModel = "${brand}_${model}_${androidVersion}"

            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["lan"] = AppUtil.languageType
            map["device"] = deviceModel
            map["orderId"] = orderId
            map["type"] = type
            val result =
                withContext(Dispatchers.IO) {
                    val response = try {
                        Api.get().pairingCode(map.toRequestBody())
                            .also {
                                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                            }
                    } catch (e: Throwable) {
                        // The failure becomes a response object, so the later ok() check runs on
                        // both network errors and server replies.
                        return@withContext ApiException.build(e).toResponse()
                    }
                    // If the code is not numeric, toInt throws NumberFormatException; the catch
                    // below logs it, and the response is still returned.
                    try {
                        //通过状态码判断状态
                        if (response.code.isEmpty() || response.code.toInt() == 401) {
                            // This cancels the withContext block, so withContext throws
                            // CancellationException and nothing is posted for this call.
                            this.cancel()
                        } else {
                            // These four codes skip the generic error message.
                            if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                                when {
                                    // The message runs on Main because it touches the UI.
                                    !response.ok() -> withContext(Dispatchers.Main) {
                                        ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, BaiGuoTongApplication.getInstance())

                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    response
                }
            // postValue is safe from any thread.
            pairingSuccess.postValue(result.ok())
        }
    }
}
