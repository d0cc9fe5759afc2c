/*
 * Builds the hot-word request from the MQTT uid, the language pair and the hot type, and runs it
 * on the IO dispatcher. It posts the data to hotListLan, or null when okData is false.
 */
package com.mirevel.baiguotong.hotwords.vm

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HotWordsViewModel.loadHotWordListLan(
    source: String,
    target: String,
    hotType: Int
) {
    val map = HashMap<String, Any>()
    val uid: String = MQTTHelper.uid
    map["uid"] = uid
    map["sourceLan"] = source
    map["targetLan"] = target
    map["hotType"] = hotType
    val res = withContext(Dispatchers.IO) {
        hotWordListLanApiCall(null, map)
    }
    if (res.okData()) {
        hotListLan.postValue(res.data)
    } else {
        hotListLan.postValue(null)
    }
}
