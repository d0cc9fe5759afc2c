/*
 * Performs the unbind request and decides whether a failure is shown to the user. unBindApiCall
 * turns thrown errors into a response, cancels the caller's scope on an empty or 401 code, and
 * shows other non-ok codes through showUnBindError on the main thread.
 */
package com.mirevel.baiguotong.twslibrary.vm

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

suspend fun unBindApiCall(
    scope: CoroutineScope,
    params: HashMap<String, Any>,
    context: Context? = null
): ResponseResult<Any> {
    val result = try {
        Api.get().unBindResult(params.toRequestBody()).also {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
        }
    } catch (t: Throwable) {
        // Network or parsing failures return early with a response built from the exception, and
        // no error message is shown.
        return ApiException.build(t).toResponse()
    }
    try {
        // A non-numeric code makes toInt throw; the catch below logs it and the result is returned
        // as is.
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            scope.cancel() //取消作用域中所有的协程
            return result
        }

        // 这些状态码不需要弹出提示
        if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
            return result
        }
        if (!result.ok()) {
            withContext(Dispatchers.Main) { result.showUnBindError(context) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * With no context given, as in the call from the closure, the application instance is used.
 */
fun ResponseResult<Any>.showUnBindError(context: Context? = null) {
    ErrorCodesUtil.getInstance().showErrorMsgCode(
        code,
        msg,
        context ?: BaiGuoTongApplication.getInstance()
    )
}
