/*
 * Requests marquee advertisements with the caller's params and returns the response without
 * showing any error tip. A thrown call becomes an error response through ApiException. An empty or
 * 401 code cancels the caller's scope, but the result is still returned.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.home.model.Advertisement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LoginViewModelGetMarqueeAdApiCallNoTipsClosure(
    private val params: HashMap<String, Any?>,
) : suspend (CoroutineScope) -> ResponseResult<List<Advertisement>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<Advertisement>> {
        // --- Request with unified error handling ---
        val result = try {
            Api.get().getMarqueeAd(params.toRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            return ApiException.build(e).toResponse()
        }
        // --- Auth handling ---
        // Empty code or 401: cancel the request scope
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            // Nothing here catches the NumberFormatException from a non-numeric code, so it
            // propagates out of invoke.
            scope.cancel()
        }
        return result
    }
}
