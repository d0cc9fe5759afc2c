/*
 * Publishes one request for offline posts over MQTT with type "1"; MomentViewModel uses the same
 * topic with type "0".
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import javax.inject.Inject

class MomentNoticeViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): BaseViewModel() {

    fun getOffLine() {
        val jsonObject = JSONObject()
        jsonObject["type"] = "1"
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/postsOffLine", 1)
    }

}
