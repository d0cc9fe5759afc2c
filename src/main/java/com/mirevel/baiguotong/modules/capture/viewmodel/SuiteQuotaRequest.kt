/*
 * Posts the param map as a request body to the suite quota endpoint and returns the response,
 * turning a thrown failure into an ApiException response.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.suiteQuotaRequest(
    context: Context?,
    param: HashMap<String, Any>,
): ResponseResult<SuiteQuotaBean> {
    val result = runCatching {
        val body = param.toRequestBody()
        val error = Api.get().suiteQuota(body)
        Log.i("onResponse", "--onResponse: " + Gson().toJson(error))
        return@runCatching error
    }.getOrElse {
        // This return leaves the whole function, so a failed call skips the code checks below.
        return ApiException.build(it).toResponse<SuiteQuotaBean>()
    }
    try {
        // An empty or 401 code cancels the calling scope, and the listed codes and ok() responses
        // show nothing. Any other failure shows its message on the main thread. A non-numeric code
        // makes parseInt throw, which is caught, so nothing is shown and result is still returned.
        if (result.code.isEmpty() || Integer.parseInt(result.code) == 401) {
            cancel()
        } else if (result.code !in arrayOf("4007", "1214", "1215", "1226") && !result.ok()) {
            withContext(Dispatchers.Main) {
                showApiErrorMsg(result, context)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
