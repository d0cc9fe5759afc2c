/*
 * Runs the blogger search request and sorts its numeric response code: a failed request becomes an
 * error result, 401 cancels the caller's scope, a few codes pass silently, and other non-ok codes
 * show an error on the main thread before the response is returned.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun bloggerSearchCall(scope: CoroutineScope, params: HashMap<String, Any>): ResultList<BloggerBean> {
    val call: ResultList<BloggerBean>
    try {
        call = Api.get().searchBloggerInfo(params.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
    } catch (e: Throwable) {
        // Any throwable from the request or the logging is turned into a failure result rather
        // than thrown.
        return ApiExceptionResult.build(e).toResponse()
    }
    try {
        when (call.code) {
            401 -> {
                scope.cancel()
            }

            4007, 1214, 1215 -> {
                // no error message is shown for these codes
            }

            else -> {
                if (!call.ok()) {
                    withContext(Dispatchers.Main, LiveHomeModelGetLiveBloggerShowErrorClosure(call))
                }
            }
        }
    } catch (e: Exception) {
        // A failure while showing the message is only logged, and the response is still returned.
        e.printStackTrace()
    }
    return call
}
