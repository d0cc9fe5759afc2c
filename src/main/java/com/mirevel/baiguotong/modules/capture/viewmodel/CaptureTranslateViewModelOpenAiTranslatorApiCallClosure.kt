/*
 * Posts the request map as a body to the URL held in the atomic reference and returns the
 * response, turning a thrown error into an error response. An empty or 401 code cancels the given
 * scope. Any other non-ok code outside 4007, 1214, 1215 and 1226 shows an error prompt on the main
 * dispatcher.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * OpenAI 翻译 API 调用
 * 从 [CaptureTranslateViewModel.openAiTranslator] 抽离
 */
class CaptureTranslateViewModelOpenAiTranslatorApiCallClosure(
    private val context: Context?,
    private val url: AtomicReference<String?>,
    private val hashMap: HashMap<String, String?>,
) : suspend (CoroutineScope) -> ResponseResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val res = try {
            // A null URL fails this cast and is returned as an error response, like any other
            // thrown error.
            val res = Api.get().openAiTranslator(url.get() as String, hashMap.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(res)}")
            res
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        try {
            // A non-numeric code makes toInt throw; the catch below logs it, and the response is
            // still returned.
            if (res.code.isEmpty() || res.code.toInt() == 401) {
                scope.cancel()
            } else if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) { ShowOpenAiErrorAction(res, context).show() }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }
}
