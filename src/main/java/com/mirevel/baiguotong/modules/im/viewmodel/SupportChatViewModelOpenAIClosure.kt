/*
 * Sends chat text to the openAI endpoint and posts the returned OpenAIResp to the view model's
 * openAIRespResult, or null when the response has no OK data. Parameters are built first, then the
 * call runs on the IO dispatcher. There, thrown errors become error responses, and failed codes
 * may show an error message on the main dispatcher before the response is returned.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class SupportChatViewModelOpenAIClosure(
    private val content: String,
    private val viewModel: SupportChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["uid"] = MQTTHelper.uid
        params["content"] = content
        params["platform"] = "android"
        // Same language fallback as the question lookup; the !! throws when both sources are null.
        params["textCode"] = (UserUtils.getCurrent().imSpeechLang ?: AppUtil.languageType)!!
        params["type"] = "0"
        val result: ResponseResult<OpenAIResp> = withContext(Dispatchers.IO) {
            val response = try {
                val res = Api.get().openAI(params.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
                res
            } catch (e: Throwable) {
                // A thrown call error is turned into an error response here, so it skips the code
                // checks below and no error message is shown for it.
                return@withContext ApiException.build(e).toResponse()
            }
            // A non-numeric code makes toInt throw; the catch below prints the trace and returns
            // the response unchanged, without showing an error message.
            try {
                // Empty code or 401: cancel the request scope and hand the response back as is
                if (response.code.isEmpty() || response.code.toInt() == 401) {
                    cancel()
                    return@withContext response
                }
                // No error message is shown for these codes
                if (response.code != "4007" && response.code != "1214"
                    && response.code != "1215" && response.code != "1226"
                ) {
                    if (!response.ok()) {
                        // The message is shown from the main dispatcher, with the application
                        // instance as context.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                response.code,
                                response.msg,
                                BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }
                response
            } catch (e: Exception) {
                e.printStackTrace()
                response
            }
        }
        // Only OK data reaches openAIRespResult; error responses, including the codes that show no
        // message, post null.
        if (result.okData()) {
            viewModel.openAIRespResult.postValue(result.data)
        } else {
            viewModel.openAIRespResult.postValue(null)
        }
    }
}
