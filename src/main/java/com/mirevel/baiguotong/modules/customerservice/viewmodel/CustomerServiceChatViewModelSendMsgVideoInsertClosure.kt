/*
 * Suspending closure that loads the stored message keyed by time, replaces its content with the
 * serialized JSON and hands that content, with time and senderId, to insertVideoData.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.CoroutineScope

/**
 * 发送视频
 */
internal class CustomerServiceChatViewModelSendMsgVideoInsertClosure(
    private val model: CustomerServiceChatViewModel,
    private val time: String,
    private val jsonObject: JSONObject,
    private val senderId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no matching record, !! throws and the catch only prints it, so nothing is
            // inserted.
            val data = model.queryByMessageId(time)!!
            data.content = jsonObject.toJSONString()
            model.insertVideoData(data.content!!, "8", time, senderId)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
