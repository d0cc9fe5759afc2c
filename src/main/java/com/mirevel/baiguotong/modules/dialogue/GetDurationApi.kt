/*
 * Calls the duration endpoint with the map as the request body and sorts the reply. A failed call
 * becomes an error response, an empty or 401 code cancels the calling scope, and codes 4007, 1214,
 * 1215 and 1226 return untouched. Any other non-ok result shows an error message on the main
 * thread first.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getDurationApi(
    context: Context?,
    data: HashMap<String, Any>
): ResponseResult<List<RemainingDurationBean>> {
    val result = runCatching {
        Api.get().getDuration(data.toRequestBody())
    }.onFailure {
        // onFailure is inline, so this returns from getDurationApi itself, and getOrThrow only
        // runs on success.
        return ApiException.build(it).toResponse()
    }.getOrThrow()
    runCatching {
        Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
    }.onFailure {
        return ApiException.build(it).toResponse()
    }
    try {
        // An empty code or code 401 cancels the calling scope. A code that is not numeric is
        // handled by the checks below.
        if (result.code.isEmpty() || result.code.toIntOrNull() == 401) {
            // cancel() does not throw, so the result is still returned below while the caller's
            // job is cancelled.
            cancel()
        } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226"
        ) {
            return result
        } else if (!result.ok()) {
            withContext(Dispatchers.Main) {
                showGetDurationError(result, context)
            }
            return result
        }
    } catch (e: Exception) {
        // Rethrown so that a cancellation, such as from a cancelled withContext, is not swallowed
        // as an ordinary error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        return result
    }
    return result
}
