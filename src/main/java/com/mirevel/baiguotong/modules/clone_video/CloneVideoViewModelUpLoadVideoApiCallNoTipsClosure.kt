/*
 * Uploads a video as a multipart body through translateVideo, turning any thrown error into an
 * error response and cancelling the caller's scope when the code shows a lost login.
 */
package com.mirevel.baiguotong.modules.clone_video

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import okhttp3.MultipartBody

class CloneVideoViewModelUpLoadVideoApiCallNoTipsClosure(
    private val multipartBody: MultipartBody
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result = try {
            Api.get().translateVideo(multipartBody)
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            // Errors return early, so only real responses are checked for auth.
            return ApiException.build(e).toResponse()
        }
        // An empty code or 401 means the login is no longer valid
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            // Cancelling does not stop this function from returning the result.
            scope.cancel()
        }
        return result
    }
}
