/*
 * Requests a client token from the API and screens the reply before returning it. An empty or 401
 * code cancels the caller's scope; a reply that ok() rejects, unless its code is 4007, 1214, 1215
 * or 1226, has its message shown on the main thread. Each path returns the reply itself.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ChatGptViewModelGetClientTokenApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {

        val res = try {
            Api.get().getClientToken(params.toRequestBody())
        } catch (e: Throwable) {

            // A thrown request, like a failure while logging the reply below, is turned into an
            // error response via ApiException.
            return ApiException.build(e).toResponse<String>()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
        } catch (e: Throwable) {

            return ApiException.build(e).toResponse<String>()
        }
        // A non-numeric code makes toInt throw; that is caught and printed, and the reply is still
        // returned, with no message.
        try {
            // 空码或401时取消当前作用域
            if (res.code.length == 0 || res.code.toInt() == 401) {
                scope.cancel()
                return res
            }
            if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                    return res
                }
                return res
            }
            return res
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }
}
