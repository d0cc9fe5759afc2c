/*
 * Sends a phone-number change request (new number, uid and verification code) and publishes true
 * or false on the view model's updatePhoneData. The network call runs on the IO dispatcher. There,
 * a thrown error becomes a failed response, and most non-ok codes show an error message on the
 * main thread before the response is returned. A failed result then also shows a short error code.
 */
package com.mirevel.baiguotong.user.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class UserViewModelUpdatePhoneClosure(
    private val phoneNo: String,
    private val verifyCode: String,
    private val model: UserViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["phoneNo"] = phoneNo
        map["uid"] = MQTTHelper.uid
        map["verifyCode"] = verifyCode
        val result: ResponseResult<Any?> = withContext(Dispatchers.IO) {
            val response: ResponseResult<Any?>
            try {
                response = Api.get().updatePhone(map.toRequestBody())
                Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            } catch (e: Throwable) {
                // A thrown exception is turned into a failed ResponseResult, so the checks below
                // only see responses that arrived.
                return@withContext ApiException.build(e).toResponse()
            }

            try {
                // An empty code or 401 cancels the withContext coroutine, so the caller resumes
                // with cancellation and neither true nor false is posted.
                if (response.code.isEmpty() || response.code.toInt() == 401) {
                    this@withContext.cancel()
                    return@withContext response
                }
                // These codes are returned without showing an error message
                if (response.code != "4007" && response.code != "1214"
                    && response.code != "1215" && response.code != "1226"
                ) {
                    // Only non-ok responses outside the silent codes show this message, and it is
                    // shown on the main dispatcher.
                    if (!response.ok()) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                response.code,
                                response.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors here, such as a non-numeric code failing toInt, are only printed, and the
                // response is still returned.
                e.printStackTrace()
            }
            response
        }


        if (result.ok()) {
            model.updatePhoneData.postValue(true)
        } else {
            model.updatePhoneData.postValue(false)
            // This short code message appears even if a message was already shown inside the IO
            // block.
            ErrorCodesUtil.getInstance().showShotErrorCode(
                result.code,
                BaiGuoTongApplication.getInstance()
            )
        }
    }
}
