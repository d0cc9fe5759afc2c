/*
 * Posts the params map as a request body to the checkout endpoint on the model's api. Any thrown
 * error is logged and turned into a response through ApiException, so the caller gets a result
 * instead of an exception.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class GoogleSubscribeViewModelCheckoutGooglePayApiCallNoTipsClosure(
    private val model: GoogleSubscribeViewModel,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val result = runCatching {
            val body = params.toRequestBody()
            model.api.googlePayCheckout(body)
        }.getOrElse {
            Log.d("ApiCaller", "${it.message}")
            return ApiException.build(it).toResponse()
        }
        // An empty code or a 401 cancels the caller's scope, but the result is still returned. The
        // empty check comes first, so toInt is never tried on an empty code.
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            scope.cancel()
        }
        return result
    }
}
