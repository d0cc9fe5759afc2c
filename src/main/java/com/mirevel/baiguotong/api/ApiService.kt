package com.mirevel.baiguotong.api

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls on service interfaces other than IApi, built on the same gateway client as Api.
 */
object ApiService {

    /**
     * Runs call on the service on the IO dispatcher without error tips. A thrown error becomes an
     * error response; an empty code or 401 gives null.
     */
    suspend fun <S, T> apiCallNoTips(
        service: Class<S>,
        call: suspend S.() -> ResponseResult<T>
    ): ResponseResult<T>? = withContext(Dispatchers.IO) {
        val result = try {
            Api.create(service).call()
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            return@withContext ApiException.build(e).toResponse<T>()
        }
        if (result.code.isEmpty() || result.code == "401") {
            Log.e("ApiCaller", "request auth invalid")
            return@withContext null
        }
        result
    }
}
