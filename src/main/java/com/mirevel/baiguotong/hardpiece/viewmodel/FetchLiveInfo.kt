/*
 * Calls the live-info API with the given parameters as a request body and logs the response as
 * JSON. A thrown error becomes an error response. An empty or 401 code cancels the passed scope.
 * Other non-ok codes outside a fixed skip list are shown on the main thread.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun fetchLiveInfo(scope: CoroutineScope, context: Context?, params: HashMap<String, Any>): ResponseResult<LiveInfoBean> {
    val result = try {
        Api.get().getLiveInfo(params.toRequestBody())
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // A non-numeric code makes toInt throw; the catch below only prints it, and the result is
        // still returned.
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            scope.cancel()
        } else if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
            if (!result.ok()) {
                withContext(Dispatchers.Main) { showApiError(result, context) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
