/*
 * Searches and creates topics over MQTT and reads the topic list from the local database. The two
 * MQTT methods return nothing, so callers watch topicList for rows.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Topic
import javax.inject.Inject

class TopicViewModel @Inject constructor( private val saveStateHandle: SavedStateHandle ): BaseViewModel() {
    /**
     * The search text goes under the key message, which is the same key createTopic uses for the
     * new topic's text.
     */
    fun getTopList(msg: String) {
        val params = JSONObject().apply {
            put("message", msg)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/getTopicList", 1)
    }

    fun topicList(): LiveData<List<Topic>> {
        return DatabaseManager.db.getTopicDao().getTopicList()
    }

    fun createTopic(content: String) {
        val params = JSONObject().apply {
            put("message", content)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/createTopic",1)
    }

}
