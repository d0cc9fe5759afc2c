/*
 * Sends the rejoin-meeting request from a parameter map and returns a response whose payload is
 * untyped. A thrown exception becomes an ApiException response that skips the code checks.
 * Otherwise an empty code or 401 cancels the caller's scope, codes 4007, 1214, 1215 and 1226 are
 * quiet, and other codes that are not ok are reported on the main thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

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

/**
 * 重新入会请求；请求失败时在主线程提示错误码，401 或空状态码时取消所在协程作用域。
 */
class JoinTeleconferenceViewModelReentryMeetingApiCallClosure(
    private val context: Context?,
    private val paramsMap: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result: ResponseResult<Any>
        try {
            val body = paramsMap.toRequestBody()
            result = Api.get().reentryMeeting(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            // An early return here means no error message is shown and the scope is not cancelled
            // for transport failures.
            return ApiException.build(e).toResponse()
        }
        try {
            // For example, code "401" parses to 401 and cancels, while "500" falls through to the
            // ok check.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
            } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                // 这些状态码不做提示
            } else if (!result.ok()) {
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg,
                        context ?: BaiGuoTongApplication.getInstance())
                }
            }
        } catch (e: Exception) {
            // Parse or display errors are only printed, never rethrown.
            e.printStackTrace()
        }
        return result
    }
}
