/*
 * Wraps one client-token request as a suspend function that takes the caller's CoroutineScope. It
 * sends params as a request body, logs the result as JSON, and turns any thrown error into a
 * response through ApiException. The response code then picks the outcome: cancel the caller's
 * scope, return quietly, show the error on the main thread, or return as is.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PayPlanViewModelGetClientTokenApiCallClosure(
    private val context: Context?,
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val response = try {
            val result = Api.get().getClientToken(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
            result
        } catch (e: Throwable){
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 cancels the calling scope
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            // These codes are returned without showing an error message
            if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
               return response
            }
            if (!response.ok()) {
                withContext(Dispatchers.Main, PayPlanViewModelGetClientTokenShowErrorClosure(response, context))
                return response
            }
            return response
        } catch (e: Exception){
            e.printStackTrace()
            return response
        }
    }
}
