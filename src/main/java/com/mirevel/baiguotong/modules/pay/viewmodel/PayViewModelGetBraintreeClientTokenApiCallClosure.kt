/*
 * Fetches a Braintree client token and turns every outcome into a ResponseResult. A thrown request
 * becomes an ApiException response. An empty or 401 code cancels the caller's scope. Any other
 * non-ok code, apart from four listed ones, triggers an error display on the main thread.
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

class PayViewModelGetBraintreeClientTokenApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        return kotlin.runCatching {
            Api.get().getBraintreeClientToken(params.toRequestBody())
        }.onFailure { err ->
            return ApiException.build(err).toResponse()
        }.onSuccess { data ->
            kotlin.runCatching {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(data)}")
            }.onFailure {
                return ApiException.build(it).toResponse()
            }

            try {
                // The empty check comes first, so toInt never runs on an empty code. A non-numeric
                // code makes toInt throw; the catch below absorbs that, and the data is returned
                // with no error shown.
                if (data.code.isEmpty() || data.code.toInt() == 401) {
                    scope.cancel()
                    return data
                }

                // These codes are handled by the caller, no error is shown for them
                if (data.code == "4007" || data.code == "1214" || data.code == "1215" || data.code == "1226") {
                    return data
                }
                if (!data.ok()) {
                    // The error display runs on Dispatchers.Main and receives both the response
                    // and the possibly null context.
                    withContext(
                        Dispatchers.Main,
                        PayViewModelGetBraintreeClientTokenShowErrorClosure(data, context)
                    )
                    return data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return data
        }.getOrThrow()
    }
}
