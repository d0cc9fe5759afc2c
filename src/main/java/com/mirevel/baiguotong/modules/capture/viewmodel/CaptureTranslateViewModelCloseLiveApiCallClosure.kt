/*
 * Calls the server to close a live session and returns its response to the caller. A thrown call
 * error is turned into a response instead of escaping. An empty code or 401 cancels the caller's
 * scope. Any other failing code outside a small exempt set is shown to the user on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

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

/**
 * Closes the live session and shows the server's error message on failure.
 */
class CaptureTranslateViewModelCloseLiveApiCallClosure(
    private val context: Context?,
    private val liveId: Long,
) : suspend (CoroutineScope) -> ResponseResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val resp: ResponseResult<Any>
        try {
            resp = Api.get().closeLive(liveId)
            Log.i("onResponse", "--onResponse: ${Gson().toJson(resp)}")
        } catch (e: Throwable) {
            // Any Throwable from the call, including cancellation, becomes a ResponseResult built
            // by ApiException.
            return ApiException.build(e).toResponse()
        }
        try {
            // A non-numeric code makes toInt throw; the catch below then logs it and the response
            // is returned with no message shown.
            if (resp.code.isEmpty() || resp.code.toInt() == 401) {
                scope.cancel()
                return resp
            }
            // These codes are handled by the caller without an error message
            if (!(resp.code == "4007" || resp.code == "1214" || resp.code == "1215" || resp.code == "1226")) {
                if (!resp.ok()) {
                    // The error display runs on the main thread because it uses a Context for UI.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            resp.code,
                            resp.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }
}
