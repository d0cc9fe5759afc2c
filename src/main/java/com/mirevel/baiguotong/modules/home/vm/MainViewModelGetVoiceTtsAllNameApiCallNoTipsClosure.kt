/*
 * Fetches the list of TTS voices using a string request body and returns the ResponseResult
 * without showing any error message. A throwing request is logged and turned into an error result.
 * An empty or 401 code logs an auth error and cancels the caller's scope before the result is
 * returned.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.room_db.tts_support.VoiceBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MainViewModelGetVoiceTtsAllNameApiCallNoTipsClosure(
        private val params: HashMap<String, String>
    ) : suspend (CoroutineScope) -> ResponseResult<List<VoiceBean>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<VoiceBean>> {
        val result: ResponseResult<List<VoiceBean>>
        try {
            result = Api.get().getVoiceType2(params.toStringRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            return ApiException.build(e).toResponse()
        }
        //返回码为401，或者为空，取消网络请求
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            scope.cancel()
        }
        return result
    }
}
