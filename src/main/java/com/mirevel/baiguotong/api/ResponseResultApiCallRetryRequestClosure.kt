/*
 * Runs the request lambda in the given scope, logs the response as JSON, and maps any thrown error
 * to an error response through ApiException. Empty or 401 codes cancel the scope. Codes 4007, 1214
 * and 1215 are returned untouched. Any other non-ok response is first passed to the error-display
 * closure on the main dispatcher.
 */
package com.mirevel.baiguotong.api

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 执行一次网络请求，按返回码处理结果，请求异常时转换为错误响应。
 */
class ResponseResultApiCallRetryRequestClosure<T>(
    private val call: suspend CoroutineScope.() -> ResponseResult<T>,
) : suspend (CoroutineScope) -> ResponseResult<T> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<T> {
        val response = try {
            scope.call().also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // A non-numeric code throws from toInt; the catch below only logs it and still returns
            // the response.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            if (response.code == "4007" || response.code == "1214" || response.code == "1215") return response
            if (!response.ok()) {
                withContext(Dispatchers.Main, ResponseResultApiCallRetryShowErrorClosure(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
