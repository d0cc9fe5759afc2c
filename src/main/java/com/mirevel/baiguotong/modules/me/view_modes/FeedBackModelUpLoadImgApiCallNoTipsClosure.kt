/*
 * Wraps a single-file upload as a suspend function that takes a coroutine scope. Thrown failures
 * become an error response, and an invalid-login code cancels the caller's scope.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The three parts are passed unchanged to uploadSingleFile as the file, id and type.
 */
class FeedBackModelUpLoadImgApiCallNoTipsClosure(
    private val body: MultipartBody.Part,
    private val id: RequestBody,
    private val type: RequestBody
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val response: ResponseResult<String> = try {
            Api.get().uploadSingleFile(body, id, type)
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            // This return skips the login check below, because a built error response carries no
            // server code.
            return ApiException.build(e).toResponse()
        }
        // an empty or 401 code means the login is no longer valid
        if ((response.code.isEmpty() || response.code.toInt() == 401)) {
            Log.e("ApiCaller", "request auth invalid")
            // The response is still returned after the scope is cancelled, so the caller gets it
            // but its scope will not continue.
            scope.cancel()
        }
        return response
    }
}
