/*
 * Serves as the withContext block used by BaseViewModel.getServiceContextId: it calls the
 * service-context-id endpoint with the given params and handles the response the same way apiCall
 * does. Thrown failures become ApiException responses, and an empty or 401 code cancels the scope
 * and returns the response. Other non-ok codes outside a fixed exemption list are shown through
 * ErrorCodesUtil on the main thread.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class BaseViewModelGetServiceContextIdApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val responseResult = try {
            Api.get().getServiceContextId(params.toStringRequestBody()).also { responseResult ->
                Log.i("onResponse", "--onResponse: ${Gson().toJson(responseResult)}")
            }
        } catch (e: Throwable) {
            // Every Throwable is caught here with no separate cancellation branch, and the built
            // response is returned instead.
            return ApiException.build(e).toResponse()
        }
        try {
            if (responseResult.code.isEmpty() || responseResult.code.toInt() == 401) {
                // The scope is the one withContext passed in, so this cancels that block's
                // coroutine; isEmpty is checked before toInt so an empty code cannot throw.
                scope.cancel()
                return responseResult
            }
            // The same four exempt codes as in apiCall; change both lists together so the two
            // paths keep behaving alike.
            if (responseResult.code != "4007" && responseResult.code != "1214" && responseResult.code != "1215" && responseResult.code != "1226") {
                if (!responseResult.ok()) {
                    withContext(Dispatchers.Main) {
                        // Falls back to the application context when the caller passed none.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            responseResult.code,
                            responseResult.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric code makes toInt throw and lands here; the response is still returned,
            // but no message is shown.
            e.printStackTrace()
        }
        return responseResult
    }
}
