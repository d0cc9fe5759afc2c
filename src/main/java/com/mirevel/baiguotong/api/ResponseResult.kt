/*
 * Runs a network call on the IO dispatcher and hands back a ResponseResult rather than letting
 * failures escape. apiCall turns any failure other than cancellation into an error response
 * through ApiException. When the code is null, empty or 401, it cancels the enclosing scope. For
 * other failed results it shows an error tip on the Main dispatcher, except for four listed codes.
 * apiCallNoTips does the same checks without tips, and the remaining wrappers pass closure objects
 * to withContext as the block to run.
 */
package com.mirevel.baiguotong.api

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import com.mirevel.baiguotong.core.extension.toRequestBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

suspend inline fun <T> apiCall(
    context: Context? = null,
    crossinline call: suspend CoroutineScope.() -> ResponseResult<T?>
): ResponseResult<T?> =
    withContext(Dispatchers.IO) {

        val result = try {
            val apiResponseResult = call.invoke(this)
            Log.i("onResponse", "--onResponse: "+ Gson().toJson(apiResponseResult))
            apiResponseResult

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; catching it with the other
            // Throwables would turn a cancelled call into an error response.
            throw e
        } catch (e: Throwable){
            // Any other failure in the call becomes an error response instead of being rethrown.
            return@withContext ApiException.build(e).toResponse()
        }
        try {
            // A non-numeric code such as "abc" makes toInt() throw; the outer catch prints it and
            // the result is still returned.
            if (result.code.isNullOrEmpty() || result.code?.toInt() == 401) {
                cancel()
            } else {
                // These four codes never show a tip, even when ok() is false.
                if(result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226" ){
                    if (!result.ok()) {
                        // The tip must be shown on Main, and a null context falls back to the
                        // application instance.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    result
}

/**
 * apiCall for a request whose body is built from params (as JSON).
 */
suspend inline fun <T> apiCall(
    context: Context? = null,
    params: HashMap<String, Any>,
    crossinline call: suspend CoroutineScope.(RequestBody) -> ResponseResult<T?>
): ResponseResult<T?> = apiCall(context) { call(params.toRequestBody()) }

suspend inline fun <T> apiCallRetry(retry: Int = 3, noinline call: suspend CoroutineScope.() -> ResponseResult<T?>) =
    withContext(Dispatchers.IO, ResponseResultApiCallRetryRequestClosure(call))

suspend inline fun <T> apiCallNoTips(crossinline call: suspend CoroutineScope.() -> ResponseResult<T?>) =
    withContext(Dispatchers.IO) {

        val result = try {
            call.invoke(this)
        } catch (e: Throwable){
            Log.d("ApiCaller", e.message.toString())
            return@withContext ApiException.build(e).toResponse()
        }

        // This is the same auth check as in apiCall, but it is only logged and no error tip is
        // ever shown.
        if (result.code.isNullOrEmpty() || result.code?.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            cancel()
        }

        result
    }

/**
 * 非ResponseResult对象
 */
suspend inline fun <T> apiCallSpecial(noinline call: suspend CoroutineScope.() -> T?) =
    withContext(Dispatchers.IO, ResponseResultApiCallSpecialRequestClosure(call))

/**
 * 下载文件
 */
suspend inline fun apiDownloadCall(
    body: ResponseBody,
    path: String,
    outputFile: String,
    type: String
) {
    withContext(Dispatchers.IO, ResponseResultApiDownloadCallWriteFileClosure(body, path, type, outputFile))
}
