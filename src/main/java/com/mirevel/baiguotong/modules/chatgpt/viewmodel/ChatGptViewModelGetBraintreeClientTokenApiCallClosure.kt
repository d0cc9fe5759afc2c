/*
 * Requests a Braintree client token from the API and screens the reply before handing it back. An
 * empty or 401 code cancels the caller's scope, and any other code that ok() rejects, outside four
 * exempted ones, gets its message shown on the main thread. The reply itself is returned in each
 * of these cases.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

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

class ChatGptViewModelGetBraintreeClientTokenApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {

        val res = try {
            Api.get().getBraintreeClientToken(params.toRequestBody())
        } catch (e: Throwable) {

            // A failed request comes back as an error response built from the exception, so
            // callers get a ResponseResult instead of an exception.
            return ApiException.build(e).toResponse<String>()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
        } catch (e: Throwable) {

            return ApiException.build(e).toResponse<String>()
        }
        // A non-numeric code makes toInt throw; the catch prints it and the reply is returned with
        // no message shown.
        try {
            // 空码或401时取消当前作用域
            if (res.code.length == 0 || res.code.toInt() == 401) {
                scope.cancel()
                return res
            }
            if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                    return res
                }
                return res
            }
            return res
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }
}
