/*
 * Closes a live session through the API and returns its ResponseResult. Failed responses show an
 * error message on the main thread, except four codes that are passed back without one. Exceptions
 * from the call are turned into a response by ApiException.build rather than thrown.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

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

class TwsPhoneInterpretingViewModelCloseLiveApiCallClosure(
    private val context: Context?,
    private val liveId: Long
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result: ResponseResult<Any>
        try {
            result = Api.get().closeLive(liveId)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            // When the call fails before any response exists, a built error response is returned,
            // so callers still receive a ResponseResult.
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 cancels the caller's scope and returns at once. A non-numeric
            // code makes parseInt throw, and the catch below returns result unchanged.
            if (result.code.isEmpty() || Integer.parseInt(result.code) == 401) {
                scope.cancel()
                return result
            }
            // these codes are returned without showing an error message
            if (!result.code.equals("4007") && !result.code.equals("1214") && !result.code.equals("1215") && !result.code.equals("1226")) {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        // A null context falls back to the application instance for showing the
                        // message.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
        return result
    }
}
