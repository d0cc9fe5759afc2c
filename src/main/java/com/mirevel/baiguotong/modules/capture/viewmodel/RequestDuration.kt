/*
 * Suspend extension that fetches remaining-duration entries for the given parameters and
 * classifies the reply. An empty code or 401 cancels the receiver scope, four listed codes return
 * quietly, and other unsuccessful codes show a message on the main thread before returning.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.requestDuration(
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<List<RemainingDurationBean>> {
    val response = try {
        Api.get().getDuration(params.toRequestBody())
    } catch (throwable: Throwable) {
        // A failed request comes back as a ResponseResult built from ApiException instead of
        // propagating.
        return ApiException.build(throwable).toResponse()
    }
    try {
        Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    return try {
        if (response.code.isEmpty() || response.code.toInt() == 401) {
            // cancel() targets the receiver scope; when called from the duration closure, that is
            // the IO withContext block.
            cancel()
            response
        } else if (response.code == "4007" ||
            response.code == "1214" || response.code == "1215" ||
            response.code == "1226"
        ) {
            response
        } else {
            when {
                response.ok() -> response

                else -> {
                    withContext(Dispatchers.Main) {
                        showDurationErrorMsg(response, context)
                    }
                    response
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        response
    }
}
