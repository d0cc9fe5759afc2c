/*
 * Requests, for the user id in MQTTHelper.uid, a coupon count and a recharge against a card
 * number, and publishes the results through LiveData. Each request is launched in viewModelScope
 * and makes its network call on the IO dispatcher. Any thrown error becomes a response through
 * ApiException. A failed code outside a fixed set shows a message on the main thread. Back in the
 * launched coroutine, okData() decides between posting a value and showing a short error code.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponModel(application: Application) : AndroidViewModel(application) {
    var experienceNumber = MutableLiveData<String>()
    /**
     * Receives response.data from getCouponNumber only when okData() holds.
     */
    var couponNumber = MutableLiveData<String>()
    /**
     * Only ever posted true, after a successful recharge; failure reaches the user only as an
     * error message.
     */
    var rechargerSuccess = MutableLiveData<Boolean>()

     fun getCouponNumber() {
        viewModelScope.launch {
            val request = HashMap<String, String>().apply {
                // The uid is read at the moment the request is built, so it must already be set.
                put("userId", MQTTHelper.uid)
            }
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    Api.get().getCouponNumber(request.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                    }
                } catch (tr: Throwable) {
                    // This return skips the code checks below, so no message is shown inside the
                    // IO block for exceptions; only the okData() check afterwards reacts.
                    return@withContext ApiException.build(tr).toResponse()
                }
                try {
                    // An empty code or 401 cancels the request scope
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        // This cancels the coroutine that runs withContext, so withContext ends
                        // with a CancellationException and nothing is posted or shown.
                        cancel()
                        return@withContext result
                    }
                    // These codes are handled by the caller without an error message
                    if (result.code != "4007" && result.code != "1214"
                        && result.code != "1215" && result.code != "1226"
                    ) {
                        // Only codes outside the exempt list reach this, and only a failing one
                        // shows a message.
                        if (!result.ok()) {
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    result.code, result.msg, BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A non-empty, non-numeric code makes toInt() throw, which lands here and
                    // skips the message, but the result is still returned.
                    e.printStackTrace()
                }
                result
            }

            // A failed, non-exempt call can show two messages: one from the IO block and one from
            // the else branch.
            if (response.okData()) {
                couponNumber.postValue(response.data)
            } else {
                ErrorCodesUtil.getInstance().showShotErrorCode(response.code, getApplication<Application>())
            }
        }
    }

    /**
     * Follows the same flow as getCouponNumber, with the card number added to the request.
     */
    fun getRecharger(account: String) {
        viewModelScope.launch {
            val request = HashMap<String, String>().apply {
                put("userId", MQTTHelper.uid)
                put("cardNo", account)
            }
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    Api.get().getRecharger(request.toRequestBody()).also {
                        Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                    }
                } catch (tr: Throwable) {
                    return@withContext ApiException.build(tr).toResponse()
                }
                try {
                    // An empty code or 401 cancels the request scope
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        cancel()
                        return@withContext result
                    }
                    // These codes are handled by the caller without an error message
                    if (result.code != "4007" && result.code != "1214"
                        && result.code != "1215" && result.code != "1226"
                    ) {
                        if (!result.ok()) {
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    result.code, result.msg, BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }

            if (response.okData()) {
                // The response data is ignored; only success is reported.
                rechargerSuccess.postValue(true)
            } else {
                ErrorCodesUtil.getInstance().showShotErrorCode(response.code, getApplication<Application>())
            }
        }
    }

    fun getExperienceNumber() {
        val request: MutableMap<String, String> = HashMap()
        request["userId"] = MQTTHelper.uid
    }
}
