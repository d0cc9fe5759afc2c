/*
 * Sends the given parameters to the bind-phone check endpoint and returns a ResponseResult instead
 * of throwing. A failed request, or a failure while serializing the result to JSON for the log,
 * becomes an error response built by ApiException, and any result already received is dropped. A
 * received result is then sorted by its code string and returned unchanged.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.checkUserExitApiCall(
    params: HashMap<String, Any>,
    context: Context? = null
): ResponseResult<BindPhoneBean> {
    val result = runCatching {
        Api.get().isBindPhone(params.toRequestBody())
    }.getOrElse { e: Throwable ->
        return ApiException.build(e).toResponse()
    }
    runCatching {
        Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
    }.getOrElse { e: Throwable -> return ApiException.build(e).toResponse() }
    try {
        //这里获取返回参数中的code值
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            cancel()
            return result
        }
        // These codes are returned without showing an error message
        if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
            return result
        }
        if (!result.ok()) {
            withContext(Dispatchers.Main) {
                // Uses the application context when the caller passes none.
                ErrorCodesUtil.getInstance().showErrorMsgCode(
                    result.code, result.msg, context ?: BaiGuoTongApplication.getInstance()
                )
            }
            return result
        }
        return result
    } catch (e: Exception) {
        e.printStackTrace()
        return result
    }
}
