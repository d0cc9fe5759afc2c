/*
 * Requests the download URLs for offline OCR resources and returns the response to the caller. It
 * runs as a suspend block inside a coroutine scope. A request failure other than cancellation
 * becomes an error response. An empty or 401 code cancels the scope. Any other failed response
 * shows an error on the main thread, except for four codes.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

//下载离线包OCR相关资源
class OfflineDownViewModelsDownOfflineOcrApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<DownLoadUrl> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<DownLoadUrl> {
        // Any failure of the request other than cancellation is turned into an error response by
        // ApiException instead of being thrown.
        val result = try {
            Api.get().getSoDownloadUrl(params.toRequestBody()).also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates and is not
            // turned into an error response.
            if (e is CancellationException) throw e
            return ApiException.build(e).toResponse()
        }
        try {
            // A code that is not numeric makes toInt throw. The catch below only prints that
            // exception, so the response is still returned.
            if (result.code.isNullOrEmpty() || result.code.toInt() == 401) {
                scope.cancel()
            } else {
                // The codes 4007, 1214, 1215 and 1226 skip the error display here and are left to
                // the caller.
                if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
                    if (!result.ok()) {
                        // The error block gets the whole response and the context, and runs on the
                        // main dispatcher.
                        withContext(
                            Dispatchers.Main,
                            OfflineDownViewModelsDownOfflineOcrShowErrorClosure(result, context)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The response is returned on every path that does not throw, including after the scope
        // was cancelled.
        return result
    }
}
