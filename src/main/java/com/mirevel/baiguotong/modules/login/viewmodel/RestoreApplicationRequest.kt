/*
 * Posts the restore application request, converting any thrown error into a response via
 * ApiException, then checks the code in order: empty or 401 cancels the calling scope, 4007, 1214,
 * 1215 and 1226 pass silently, and other non-ok responses show an error on the main thread. Errors
 * in this check, such as a non-numeric code at toInt, are printed and the response is still
 * returned.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 提交恢复申请API
 */
suspend fun CoroutineScope.requestRestoreApplication(
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<Any> {
    return try {
        Api.get().submitRestoreApplication(params.toRequestBody()).also {
            Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }.apply {
        try {
            // 需要特殊处理的错误码
            when {
                code.isEmpty() || code.toInt() == 401 -> {
                    cancel()
                }
                code == "4007" || code == "1214" || code == "1215" || code == "1226" -> {
                    // 这些错误码不弹窗提示
                }
                !ok() -> withContext(Dispatchers.Main) { showRestoreApplicationError(this@apply, context) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
