/*
 * Sends an exit-meeting request whose body is built from the given map, and returns the API's
 * ResponseResult. Any thrown error is converted into a result through ApiException instead of
 * escaping. An empty or 401 code cancels the scope passed to invoke. Other non-ok codes, except
 * four excluded ones, show an error message on the main dispatcher.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Description 退出会议接口
 */
class MainViewModelExitApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val response = try {
            val result = Api.get().exitZoomMeeting(map.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            result
        } catch (throwable: Throwable) {
            return ApiException.build(throwable).toResponse<Any>()
        }
        try {
            // This cancels the caller's scope, not a local one, and returns the response without
            // showing an error; a non-numeric code throws in toInt and is absorbed by the catch
            // below.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            // The four listed codes never trigger a message; any other code that fails ok() is
            // shown through ErrorCodesUtil.
            if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                if (!response.ok()) {
                    withContext(Dispatchers.Main) {
                        // When no context was given, the application instance is used so the
                        // message can still be shown.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(response.code,response.msg,context?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
