/*
 * Fetches blogger info from the current params, returns thrown failures as built error responses,
 * and shows an error on the main thread for non-ok results except four exempt codes.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ApplyLiveModelGetBloggerInfoApiCallClosure(
    private val context: Context?,
    private val params: AtomicReference<HashMap<String, Any>?>,
) : suspend (CoroutineScope) -> ResponseResult<BloggerInfoBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<BloggerInfoBean> {
        val result: ResponseResult<BloggerInfoBean>
        try {
            // A null params value throws here and, like any network failure, is returned as a
            // built error response.
            result = Api.get().bloggerInfo(params.get()!!.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result));
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        try {
            // Empty code or 401: stop the calling scope
            if (result.code.length == 0 || result.code.toInt() == 401) {
                // The result is still returned after cancelling the caller's scope.
                scope.cancel()
                return result
            }
            if (result.code != "4007" && result.code != "1214"
                && result.code != "1215" && result.code != "1226"
            ) {
                if (!result.ok()) {
                    // Error display runs on the main dispatcher; this suspends until it finishes.
                    withContext(
                        Dispatchers.Main,
                        ApplyLiveModelGetBloggerInfoShowErrorClosure(result, context)
                    )
                }
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
    }
}
