/*
 * Calls the close-live endpoint, logs the response as JSON and sorts the outcome. A thrown error
 * becomes a response built by ApiException. An empty or 401 code cancels the caller's scope. Any
 * other failure whose code is not in a short list shows an error message on the main thread.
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

/**
 * 关闭直播间
 */
suspend fun CoroutineScope.closeLiveApiCall(
    context: Context? = null,
    liveId: Long
): ResponseResult<Any> {
    val res = try {
        val res = Api.get().closeLive(liveId)
        Log.i("onResponse", "--onResponse: ${Gson().toJson(res)}")
        res
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }

    try {
        // The empty check runs first, so toInt() is never called on an empty code. A non-numeric
        // code makes toInt() throw, which is caught below, so the response is still returned.
        if (res.code.isEmpty() || res.code.toInt() == 401) {
            cancel()
        } else if (res.code !in listOf(
                "4007",
                "1214",
                "1215",
                "1226"
            ) && !res.ok()
        ) {
            withContext(Dispatchers.Main) {
                ErrorCodesUtil.getInstance().showErrorMsgCode(
                    res.code, res.msg, context ?: BaiGuoTongApplication.getInstance()
                )
            }

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
