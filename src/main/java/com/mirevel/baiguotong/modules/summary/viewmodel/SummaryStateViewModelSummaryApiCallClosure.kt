/*
 * A suspend function object that sends params as a request body to the openAI endpoint and returns
 * the response. Any throwable from the call is turned into a response by ApiException, not
 * rethrown. An empty code or 401 cancels the scope handed in, and the result is still returned.
 * Other non-ok codes, except four, are shown through ErrorCodesUtil on the Main dispatcher, using
 * the given context or else the application.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SummaryStateViewModelSummaryApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<OpenAIResp> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<OpenAIResp> {
        val result: ResponseResult<OpenAIResp>
        try {
            result = Api.get().openAI(params.toRequestBody())
            // Serializing the whole result with Gson only serves the log line.
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // an empty code or 401 stops the calling scope
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }
            // Responses with these four codes never get an error message here, whether or not they
            // are ok.
            if (result.code != "4007" && result.code != "1214"
                && result.code != "1215" && result.code != "1226"
            ) {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric code makes toInt throw here, which skips the cancel and the message;
            // the result is still returned.
            e.printStackTrace()
        }
        return result
    }
}
