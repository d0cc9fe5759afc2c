/*
 * Requests the system field list and returns the server's result unchanged. An error thrown by the
 * request becomes a built error response. A blank or 401 code cancels the receiver scope. Any
 * non-ok code other than the four listed ones is shown on the main thread through
 * showSystemFileListError.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

// 获取系统字段
suspend fun CoroutineScope.systemFileListApiCall(
    context: Context?,
    map: HashMap<String, Any>
): ResponseResult<List<SystemFieldListData>> {
    val res: ResponseResult<List<SystemFieldListData>>
    try {
        val requestBody = map.toRequestBody()
        res = Api.get().getSystemField(requestBody)
        Log.i("onResponse", "--onResponse: ${Gson().toJson(res)}")
    } catch (e: Throwable) {
        // Any Throwable, including a cancellation, is turned into a response here instead of
        // propagating.
        return ApiException.build(e).toResponse()
    }

    // A non-blank, non-numeric code makes toInt throw. It is caught below, so nothing is shown and
    // res is still returned.
    try {
        // 401未授权
        if (res.code.isEmpty() || res.code.toInt() == 401) {
            cancel()
        } else {
            // These codes are not reported to the user here
            if (res.code == "4007" || res.code == "1214" || res.code == "1215"
                || res.code == "1226"
            ) {

            } else {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        showSystemFileListError(res, context)
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
