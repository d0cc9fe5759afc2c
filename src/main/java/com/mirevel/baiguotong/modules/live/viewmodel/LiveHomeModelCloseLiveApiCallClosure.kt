/*
 * Closes a live session by id and returns the server response, turning any thrown error into an
 * error response. It then screens the result code: an empty or 401 code cancels the scope passed
 * in by the caller, a few listed codes pass through silently, and any other failure shows its
 * message on the main thread before returning.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class LiveHomeModelCloseLiveApiCallClosure(
    private val context: Context?,
    private val liveId: String,
) : suspend (CoroutineScope) -> ResponseResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {

        val result = try {
            // Parsing sits inside the try, so a non-numeric liveId comes back as an ApiException
            // response instead of escaping.
            val l = liveId.toLong()
            val result = Api.get().closeLive(l)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))

            result
        } catch (ex: Throwable) {
            return ApiException.build(ex).toResponse()
        }
        try {
            val code = result.code
            if (code.isNullOrEmpty() || code.toInt() == 401) {
                // empty or 401 code cancels the calling scope
                scope.cancel()
                return result
            }
            // these codes are returned without showing an error
            if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
                return result
            }
            if ((!result.ok())) {
                withContext(Dispatchers.Main) {
                    // With no context given, the application instance is used to show the message.
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        result.code, result.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
                return result
            }

        } catch (e: Exception) {
            // Reached when toInt throws on a non-numeric code, after which the response is still
            // returned unchanged.
            e.printStackTrace()
        }
        return result
    }
}
