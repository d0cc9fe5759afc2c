/*
 * Suspending closure that overwrites the stored message keyed by time with the serialized JSON and
 * saves it through model.update; any failure, including no matching record, is only printed.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.CoroutineScope

internal class CustomerServiceChatViewModelSendMsgVideoProgressClosure(
    private val model: CustomerServiceChatViewModel,
    private val time: String,
    private val jsonObject: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = model.queryByMessageId(time)!!
            data.content = jsonObject.toJSONString()
            model.update(data)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
