/*
 * Sends a hot-field update built from a parameter map and returns the response as a
 * ResponseResult. A transport failure becomes an ApiException response. An empty or 401 code
 * cancels the given scope, four listed codes pass through silently, and any other non-ok code
 * shows an error on the main thread.
 */
package com.mirevel.baiguotong.hotwords.vm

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

internal suspend fun setHotFieldApiCall(
    scope: CoroutineScope,
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<Any> {
    val result = try {
        Api.get().setHotField(params.toRequestBody()).also {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
        }
    } catch (e: Throwable) {
        // Returning early means the code checks below run only on a received response.
        return ApiException.build(e).toResponse()
    }
    try {
        // A non-numeric code makes toInt throw; the catch below logs it, and the result is still
        // returned with no error shown.
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            scope.cancel()
        } else if (
            result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226"
        ) {
            // these codes are passed back without further handling
        } else if (!result.ok()) {
            withContext(Dispatchers.Main) {
                showSetHotFieldError(result, context)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
