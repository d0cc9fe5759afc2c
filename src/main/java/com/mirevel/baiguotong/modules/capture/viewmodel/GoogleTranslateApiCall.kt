/*
 * Posts the parameters as a string body to the given URL and returns the response. A thrown error
 * has its message logged and is converted into an error response. An empty or 401 code logs and
 * cancels the scope the caller passes in, and the response is still returned.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 谷歌翻译 API 调用
 * 从 [CaptureTranslateViewModel.modifyFinal] 抽离
 */
class GoogleTranslateApiCall(
    private val url: String,
    private val params: HashMap<String, String>,
) {
    suspend fun call(scope: CoroutineScope): ResponseResult<String> {
        val res = try {
            Api.get().googleTranslate(url, params.toStringRequestBody())
        } catch (t: Throwable) {
            Log.d("ApiCaller", "${t.message}")
            return ApiException.build(t).toResponse()
        }
        // 鉴权失效时取消当前协程作用域
        if (res.code.isEmpty() || res.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            scope.cancel()
        }
        return res
    }
}
