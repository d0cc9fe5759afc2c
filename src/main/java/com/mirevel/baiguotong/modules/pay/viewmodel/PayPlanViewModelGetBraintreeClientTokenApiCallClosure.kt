/*
 * Requests a Braintree client token as a suspend function run on the caller's coroutine scope. A
 * thrown request error is turned into a failure response by ApiException. A failed login check
 * cancels the scope. Any other failed response, except codes 4007, 1214, 1215 and 1226, has its
 * message shown on the main thread through ErrorCodesUtil.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PayPlanViewModelGetBraintreeClientTokenApiCallClosure(
    private val context: Context?,
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val result: ResponseResult<String>
        try {
            result = Api.get().getBraintreeClientToken(params.toRequestBody())
            // The whole response is serialized to JSON only for this log line.
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        return try {
            // an empty code or 401 means the login is no longer valid
            if (result.code == "" || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }
            // Failures with these four codes are returned with no message, so the caller handles
            // them.
            if (result.code != "4007" &&result.code != "1214"&&result.code != "1215"&&result.code != "1226"){
                if (!result.ok()) {
                    // The message display is switched to the main thread.
                    withContext(Dispatchers.Main) {
                        // When no context is passed, the application instance is used.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
            result
        } catch (e: Exception) {
            // A code that is not a number makes toInt throw, and the response is then returned as
            // is with no message.
            e.printStackTrace()
            result
        }
    }
}
