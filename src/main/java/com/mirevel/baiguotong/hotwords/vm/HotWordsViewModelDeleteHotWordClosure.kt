/*
 * Deletes one hot-word record for the current MQTT uid and reports the outcome to the view model.
 * invoke builds the request map and runs deleteHotWordCall on the IO dispatcher. It then posts
 * true or false to deleteData according to the result's ok(). deleteHotWordCall logs the response
 * and cancels its receiver scope on an empty or 401 code. It skips four listed codes without a
 * message, shows an error on the main thread for other non-ok results, and turns anything thrown
 * into a response through ApiException.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class HotWordsViewModelDeleteHotWordClosure(
    private val recordId: Int,
    private val viewModel: HotWordsViewModel,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val parameters = HashMap<String, String>()
        parameters["uid"] = MQTTHelper.uid
        parameters["recordId"] = "$recordId"
        // The request runs off the main thread, and postValue lets deleteData be updated from
        // whichever thread resumes here.
        val calls = withContext(Dispatchers.IO) {
            deleteHotWordCall(parameters)
        }
        if (calls.ok()) {
            viewModel.deleteData.postValue(true)
        } else {
            viewModel.deleteData.postValue(false)
        }
    }

    private suspend fun CoroutineScope.deleteHotWordCall(
        parameters: HashMap<String, String>
    ): ResponseResult<Any> {
        try {
            val res = Api.get().deleteHotWord(parameters.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
            try {
                // A non-numeric code makes toInt throw, and the inner catch only prints it, so res
                // is still returned unchanged.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                } else if (res.code == "4007" || res.code == "1214" || res.code == "1215" || res.code == "1226") {
                    // no error message is shown for these codes
                } else if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        showSetHotFieldError(res, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        } catch (throwable: Throwable) {
            // 错误处理
            val error = ApiException.build(throwable)
            return error.toResponse()
        }

    }

}
