/*
 * Runs the request lambda in the given scope and logs its result; any Throwable is logged and
 * turned into null, which callers see the same as a null result.
 */
package com.mirevel.baiguotong.api

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * 执行一次网络请求，返回结果，异常时返回 null。
 */
class ResponseResultApiCallSpecialRequestClosure<T>(
    private val call: suspend CoroutineScope.() -> T?,
) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(scope: CoroutineScope): T? {
        return try {
            scope.call().also {
                Log.d("ApiCaller", "apiCall: $it")
            }
        } catch (t: Throwable) {
            Log.e("ApiCaller", "request error", t)
            null
        }
    }
}
