/*
 * Sends params to the Google Pay checkout endpoint and returns the ResponseResult without any
 * error display. A thrown request is logged and converted into an ApiException response.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PayViewModelGooglePayCheckOutApiCallNoTipsClosure(
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        return kotlin.runCatching {
            Api.get().googlePayCheckout(params.toRequestBody())
        }.onFailure { err ->
            Log.d("ApiCaller", err.message.toString())
            return ApiException.build(err).toResponse()
        }.onSuccess { data ->
            if (data.code.isEmpty() || data.code.toInt() == 401) {
                Log.e("ApiCaller", "request auth invalid")
                scope.cancel()
            }
        }.getOrThrow()
    }
}
