/*
 * Runs a suspend request on the IO dispatcher and logs its response as JSON. Any thrown error
 * becomes an error response through ApiExceptionResultListResponse. Otherwise the return code
 * decides what follows: 401 cancels the block, a few codes pass silently, and any other failed
 * code is shown on the main thread.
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

/**
 * 在IO线程执行请求，返回码出错时在主线程提示错误信息
 * @param call 请求
 */
suspend fun <T> apiResultListCall(call: suspend CoroutineScope.() -> ResultListResponse<T>):
        ResultListResponse<T> {
    return withContext(Dispatchers.IO) {
        val result = try {
            call().also {
                Log.i("onResponse","AA--onResponse: ${Gson().toJson(it)}")
            }
        } catch (e: Throwable) {
            //此处捕获异常
            Log.i("onResponse","AA--onResponse: ${e.message}")
            // Returns early, so an error response built from an exception never reaches the code
            // check below.
            return@withContext ApiExceptionResultListResponse.build(e).toResponse()
        }

        try {
            when(result.code){
                // 401 取消当前作用域
                401->{
                    // Cancels the job of this withContext block instead of letting it finish
                    // normally.
                    cancel()
                }
                // 这些返回码不提示错误
                4007,
                1214,
                1215-> {

                }
                else -> if (result.ok()) {

                } else {
                    // The error message is shown on the main thread, since it is displayed through
                    // the application context.
                    withContext(Dispatchers.Main){
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code.toString(),result.msg,BaiGuoTongApplication.getInstance())
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while showing the message is only printed, so the result is still
            // returned.
            e.printStackTrace()
        }

        result
    }
}
