/*
 * Sends an exit-live request for the given id and returns the API's ResponseResult, with any
 * thrown error converted through ApiException. An empty or 401 code cancels the scope handed to
 * invoke. Other non-ok codes, except four excluded ones, produce an error message on the main
 * dispatcher, using the application instance when context is null.
 */
package com.mirevel.baiguotong.modules.home.vm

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
 * Description 退出直播接口
 */
class MainViewModelExitLiveApiCallClosure(
    private val context: Context?,
    private val id: String
) : suspend (CoroutineScope) -> ResponseResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val response = try {
            // Unlike the meeting exit, the id is passed directly rather than as a request body.
            val result = Api.get().exitLive(id)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            result
        } catch (throwable: Throwable) {
            return ApiException.build(throwable).toResponse<Any>()
        }
        try {
            // A non-numeric code makes toInt throw; the catch below absorbs it, and the response
            // is returned unchanged.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                if (!response.ok()) {
                    withContext(Dispatchers.Main) {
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
