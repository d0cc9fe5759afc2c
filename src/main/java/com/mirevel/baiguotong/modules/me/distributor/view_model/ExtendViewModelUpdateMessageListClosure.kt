/*
 * Sends a status of "1" for a list of message ids under the MQTT uid on the IO dispatcher and
 * discards the result. A thrown request is logged and turned into an error response, while an
 * empty or 401 code logs an auth error and cancels.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.Message
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.HashMap

internal class ExtendViewModelUpdateMessageListClosure internal constructor(
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, String>()
        map["uid"] = MQTTHelper.uid
        // drops the trailing separator of the id list
        map["messageId"] = messageId.substring(0, messageId.length - 1)
        map["status"] = "1"
        withContext<ResponseResult<List<Message>>>(Dispatchers.IO) {
            val call = try {
                Api.get().updateMessageList(map.toRequestBody())
            } catch (e: Throwable) {
                Log.d("ApiCaller", e.message.toString())
                return@withContext ApiException.build(e).toResponse()
            }
            if (call.code.isEmpty() || call.code.toInt() == 401) {
                Log.e("ApiCaller", "request auth invalid")
                // This cancels the withContext block's own scope, not the scope passed to invoke.
                cancel()//终止协程
            }
            call
        }
    }
}
