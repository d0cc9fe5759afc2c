/*
 * Records an order JSON as an outgoing support message in two steps. It first inserts a row into
 * SupportMsgDBHelper with state "1" and unread flag "0", then publishes the same content over MQTT
 * to the support topic. The sender is MQTTHelper.uid and the receiver is the friendId from
 * LoginManage.customerServiceInfo().
 */
package com.mirevel.baiguotong.modules.mall

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope

class MallViewModelSaveDateClosure(
    private val currentOrderBeanJson: String,
    private val lan: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = SupportData()
        // One timestamp serves as both message id and message time. The same id goes into the MQTT
        // payload, so the stored row and the published message share it.
        val currentTimeMillis = System.currentTimeMillis()
        data.msgState = "1"
        data.content = currentOrderBeanJson
        data.translation = ""
        data.is_read = "0"
        data.localFile = ""
        data.message_id = "${currentTimeMillis}"
        data.message_time = "${currentTimeMillis}"
        data.message_type = "28"
        data.sender_id = MQTTHelper.uid
        data.toId = LoginManage.customerServiceInfo().friendId
        data.customName = LoginManage.customerServiceInfo().remark
        data.imLan = lan
        // unionId is the plain concatenation of sender uid and receiver friendId, so uid "7" and
        // friendId "9" give "79".
        data.unionId = MQTTHelper.uid + LoginManage.customerServiceInfo().friendId
        Log.d("web交互数据", "---插入数据-->")
        SupportMsgDBHelper.getInstance().insert(data)

        val json = JSONObject()
        json.put("toId", data.toId)
        json.put("fromId", MQTTHelper.uid)
        json.put("type", "android")
        json.put("lanFrom", "")
        json.put("lanTo", "")
        json.put("translation", data.message_id)
        json.put("msgType", "12")
        json.put("contentType", "28")
        json.put("contentFormat", "")
        json.put("content", data.content)
        json.put("id", data.message_id)
        Log.d("web交互数据", "---发送数据-->${data.content}")
        // This is published with QoS 1, and the row has already been inserted before this call
        // runs, whatever the publish does.
        MQTTHelper.getInstance()
            .pub(json.toJSONString(), "/message/sendMessageToSupport", 1)
    }
}
