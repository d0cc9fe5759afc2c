/*
 * Runs a list-returning API call on the IO dispatcher and turns any thrown error into a result
 * through ApiExceptionResult instead of letting it escape. apiListCall logs the response as JSON
 * and shows an error message when ok() is false, except for codes 401, 4007, 1214 and 1215.
 * apiListCallNoTips shows no message. Both cancel the surrounding scope on code 401.
 */
package com.mirevel.baiguotong.api

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend inline fun <T> apiListCall(crossinline call: suspend CoroutineScope.() -> ResultList<T>):
    ResultList<T>? = withContext(Dispatchers.IO) {
    val response = try {
        call().apply {
            Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
        }
    } catch (e: Throwable) {
        // Returning here leaves withContext early, so the code checks below run only when the call
        // returned normally.
        return@withContext ApiExceptionResult.build(e).toResponse()
    }
    try {
        when (response.code) {
            //401 验证过期
            401 -> {
                cancel()
            }
            // no error tips for these codes
            4007, 1214, 1215 -> {}
            else -> {
                if (!response.ok()) {
                    // The message is shown on the main dispatcher because this block runs on IO.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(
                                response.code.toString(),
                                response.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                    }
                }
            }
        }
    } catch (e: Exception) {
        // A failure while showing the message is only printed, so the response is still returned.
        e.printStackTrace()
    }
    response
}

suspend inline fun <T> apiListCallNoTips(crossinline call: suspend CoroutineScope.() -> ResultList<T>):
    ResultList<T>? = withContext(Dispatchers.IO) {
    val response = try {
        call()
    } catch (e: Throwable) {
        return@withContext ApiExceptionResult.build(e).toResponse()
    }
    when (response.code) {
        //401 验证过期
        401 -> {
            Log.e(
                "ApiCaller",
                "request auth invalid"
            )
            cancel()
        }
    }
    response
}
