/*
 * Sends the checkout parameters to the server and returns the raw response without showing any
 * message. A thrown request is converted by ApiException into a response instead of propagating.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 提交结算请求
 */
class PayViewModelCheckoutApiCallNoTipsClosure(
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope) : ResponseResult<String> {
        val result = try {
            Api.get().checkout(params.toRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            return ApiException.build(e).toResponse()
        }


        // An empty code is checked first, so toInt() is never called on an empty string.
        if (result.code.isEmpty() || result.code.toInt() == 401 ) {
            Log.e("ApiCaller", "request auth invalid")
            // cancel() only marks the caller's scope cancelled. Execution still reaches the return
            // below, and the result is handed back anyway.
            scope.cancel()
        }

        return result
    }
}
