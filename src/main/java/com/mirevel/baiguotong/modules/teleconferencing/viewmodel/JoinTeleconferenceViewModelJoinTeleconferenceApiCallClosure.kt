/*
 * Sends the join-meeting request built from a parameter map and returns the typed result; any
 * exception thrown while building the body, calling or logging comes back as an error response
 * from ApiException. After a successful call the status code is sorted: an empty code or 401
 * cancels the scope the caller passes in, four listed codes pass silently, and any other code that
 * is not ok shows a message on the main thread. The result is returned in every case except the
 * thrown one.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.teleconferencing.model.CallZoomMeetingResp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 入会请求；请求失败时在主线程提示错误码，401 或空状态码时取消所在协程作用域。
 */
class JoinTeleconferenceViewModelJoinTeleconferenceApiCallClosure(
    private val context: Context?,
    private val paramsMap: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<CallZoomMeetingResp> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<CallZoomMeetingResp> {
        // This is set only inside the try, and the catch returns, so it always holds a value after
        // the block.
        val result: ResponseResult<CallZoomMeetingResp>
        try {
            val body = paramsMap.toRequestBody()
            result = Api.get().callZoomMeeting(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // isEmpty short-circuits, so "" never reaches toInt; a non-numeric code such as "abc"
            // makes toInt throw, the catch below prints it, and the result is still returned.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // Cancelling does not end this call, and the result below is still returned to the
                // caller.
                scope.cancel()
            } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                // 这些状态码不做提示
            } else if (!result.ok()) {
                // The message is shown on Main, and the application context is used when no
                // context was given.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        result.code,
                        result.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
