/*
 * Requests the hot-word list and returns the server's result whatever its code. An error thrown by
 * the request comes back as a built error response. A blank or 401 code cancels the receiver
 * scope, four listed codes pass silently, and any other non-ok code is shown to the user on the
 * main thread.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.hotWordListLanApiCall(
    context: Context?,
    map: HashMap<String, Any>
): ResponseResult<List<HotWordData>> {
    val res: ResponseResult<List<HotWordData>>
    try {
        val requestBody = map.toRequestBody()
        res = Api.get().getHotWord(requestBody)
        Log.i("onResponse", "--onResponse: ${Gson().toJson(res)}")
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }

    // A code that is neither blank nor numeric makes toInt throw. The catch below absorbs it, so
    // no message is shown and res is still returned.
    try {
        // 401未授权
        if (res.code.isEmpty() || res.code.toInt() == 401) {
            // Cancelling does not end this function, which still returns res. The cancelled scope
            // stops its later suspending work.
            cancel()
        } else {
            // These codes are not reported to the user here
            if (res.code == "4007" || res.code == "1214" || res.code == "1215"
                || res.code == "1226"
            ) {

            } else {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
