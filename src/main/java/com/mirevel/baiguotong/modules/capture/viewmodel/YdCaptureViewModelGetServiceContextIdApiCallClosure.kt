/*
 * Calls the service-context-id API with caller-supplied params and returns the ResponseResult
 * instead of updating any state. A thrown call becomes ApiException's response. An empty or 401
 * code cancels the scope passed in. Other failed codes outside the exempt set are shown through
 * ErrorCodesUtil on the main thread.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class YdCaptureViewModelGetServiceContextIdApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val result: ResponseResult<String>
        try {
            result = Api.get().getServiceContextId(params.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty or 401 code cancels the request scope
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the caller's scope, not a local one, so the caller's coroutine is
                // cancelled even though the result is still returned.
                scope.cancel()
                return result
            }
            // Failed responses show an error on the main thread, except for these codes
            if (result.code != "4007" && result.code != "1214"
                && result.code != "1215" && result.code != "1226") {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        // A null context falls back to the application instance, so the message
                        // can still be shown.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
