/*
 * Submits the caller's params to authenticationByPhone and returns the server's ResponseResult,
 * with the same error handling as requestIsBindPhone. An empty or 401 code cancels the receiver
 * scope, and codes 4007, 1214, 1215 and 1226 stay silent. Other non-ok codes show a message on the
 * main thread, and any Throwable from the call becomes a result.
 */
package com.mirevel.baiguotong.modules.login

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

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

suspend fun CoroutineScope.requestRelationPhone (params:HashMap<String, String>, context: Context?): ResponseResult<Any> {
    return try {
        val result: ResponseResult<Any> = Api.get().authenticationByPhone(params.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        try {

            if (result.code.isEmpty() || result.code.toInt() == 401) {
                cancel()
            } else if (result.code == "4007" || result.code == "1214"
                || result.code == "1215" || result.code == "1226") {
                // no error message for these codes
            }else if (!result.ok()) {
                // withContext switches to Main only to show the message, since callers run this on
                // IO. A null context falls back to the application instance.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context?: BaiGuoTongApplication.getInstance())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
