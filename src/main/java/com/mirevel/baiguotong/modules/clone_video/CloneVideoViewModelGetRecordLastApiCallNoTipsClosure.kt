/*
 * Fetches video records as a suspend closure: the request is sent with the stored params, any
 * thrown error becomes an error response, and an auth-failure code cancels the caller's scope.
 */
package com.mirevel.baiguotong.modules.clone_video

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloneVideoViewModelGetRecordLastApiCallNoTipsClosure(
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<CloneVideoBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<CloneVideoBean>> {
        val result = try {
            Api.get().getRecordsVideo(params.toStringRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            // A thrown error returns here, so the auth check below only sees responses the server
            // actually sent.
            return ApiException.build(e).toResponse()
        }
        // An empty code or 401 means the login is no longer valid
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            // The result is still returned after this, and cancelling only stops the scope's
            // coroutines at their next suspension point.
            scope.cancel()
        }
        return result
    }
}
