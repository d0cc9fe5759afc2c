/*
 * Calls the Braintree client token endpoint with the map sent as the request body, and works as a
 * suspend function that takes the caller's CoroutineScope. A failed request becomes an error
 * response through ApiException. An empty or 401 code cancels the caller's scope, and four listed
 * codes go straight back. Any other non-ok response first runs the error closure on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PlanDetailViewModelGetBraintreeClientTokenApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        // A throwable from the request, such as a network or parse failure, is turned into a
        // ResponseResult, so the caller gets a value instead of an exception.
        val value: ResponseResult<String> = try {
            Api.get().getBraintreeClientToken(map.toRequestBody())
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        try {
            // The response carries a client token, so only the code is logged
            Log.i("onResponse", "--onResponse: " + value.code)
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            // A non-numeric code makes toInt throw. The catch below then returns the response
            // without any error display.
            if (value.code.isEmpty() || value.code.toInt() == 401) {
                scope.cancel()
                return value
            }
            if (value.code == "4007" || value.code == "1214" || value.code == "1215" || value.code == "1226") {
                return value
            }
            if (!value.ok()) {
                withContext(
                    Dispatchers.Main,
                    PlanDetailViewModelGetBraintreeClientTokenShowErrorClosure(value, context)
                )
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
        return value
    }
}
