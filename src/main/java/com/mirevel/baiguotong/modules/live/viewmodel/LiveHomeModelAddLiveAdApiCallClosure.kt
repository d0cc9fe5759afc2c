/*
 * Fetches the marquee ads and sorts the response into outcomes. A thrown request becomes a
 * response built from ApiException, and an empty or 401 code cancels the caller's scope. Codes
 * 4007, 1214, 1215 and 1226 are returned untouched, and any other non-ok code has its message
 * shown on the main thread. Every path returns a response.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.home.model.Advertisement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

// 获取滚动广告
class LiveHomeModelAddLiveAdApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>,
) : suspend (CoroutineScope) -> ResponseResult<List<Advertisement>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<Advertisement>> {
        val result = try {
            val response = Api.get().getMarqueeAd(params.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
            response
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        return try {
            // A code such as "A1" makes toInt throw, and the catch below then returns the response
            // without showing an error.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the scope passed in by the caller, but the response is still
                // returned to it.
                scope.cancel()
                return result
            } else {
                if (result.code == "4007" ||
                    result.code == "1214" || result.code == "1215" || result.code == "1226") {
                    return result
                }
                if (!result.ok()) {
                    // The error display runs on the main thread because it touches the UI.
                    withContext(Dispatchers.Main) {
                        AddLiveAdShowError(result, context).show()
                    }
                    return result
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            result
        }
    }
}
