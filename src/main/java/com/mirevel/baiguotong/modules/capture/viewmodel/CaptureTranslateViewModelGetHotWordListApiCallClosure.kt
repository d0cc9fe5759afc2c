/*
 * Calls the hot-word endpoint with the given parameters and classifies the reply by its code.
 * Request and logging failures become a ResponseResult built from ApiException, so they reach the
 * caller as a result object. An empty code or 401 cancels the calling scope, four listed codes
 * pass through silently, and other unsuccessful codes show a message on the main thread.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.hotwords.data.HotWordData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class CaptureTranslateViewModelGetHotWordListApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<HotWordData>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<HotWordData>> {
        val response = try {
            Api.get().getHotWord(map.toRequestBody())
        } catch (throwable: Throwable) {
            return ApiException.build(throwable).toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        return try {
            // isEmpty short-circuits before toInt, so an empty code is never parsed; a non-numeric
            // code such as "abc" makes toInt throw, and the catch below then returns the response
            // unchanged.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                // Cancels the scope passed to invoke, yet still hands the response back to the
                // caller.
                scope.cancel()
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
                            showHotWordErrorMsg(response, context)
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
}
