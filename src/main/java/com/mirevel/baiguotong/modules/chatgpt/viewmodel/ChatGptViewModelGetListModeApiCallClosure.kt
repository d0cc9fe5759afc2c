/*
 * Fetches the chat model types and checks the reply before returning it. If the request or the
 * logging step throws, the exception becomes an error ResponseResult through ApiException instead
 * of propagating. An empty or 401 code cancels the caller's scope. Any other failing code, except
 * the few listed below, shows an error on the main thread.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ChatGptViewModelGetListModeApiCallClosure(
    private val context: Context?
) : suspend (CoroutineScope) -> ResponseResult<List<ChatModelTypeBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<ChatModelTypeBean>> {
        val result = try {
            Api.get().getChatModelType()
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // isEmpty is tested first, so toInt only ever sees a non-empty code. Any exception in
            // this block goes to the catch below, which prints it, and result is still returned.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
            } else {
                when (result.code) {
                    // These codes are handled by the caller, no error shown here
                    "4007", "1214", "1215", "1226" -> {
                    }

                    else -> {
                        if (!result.ok()) {
                            // The error display runs on Dispatchers.Main. Codes matched above skip
                            // it even when ok() is false.
                            withContext(
                                Dispatchers.Main,
                                ChatGptViewModelGetListModeShowErrorClosure(result, context)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
