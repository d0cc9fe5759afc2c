/*
 * Lets an image screen observe one post from the local database and send a like for it over MQTT.
 * Both methods repeat ModuleViewModel's getPostById and like exactly, including the fixed type 0.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Post
import javax.inject.Inject

class MomentImagesViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): BaseViewModel() {

    fun getPostById(sequenceId: Long, showModuleId: Int) : LiveData<Post> {
        return DatabaseManager.db.getPostDao().getPostByIdAndShowId(sequenceId,showModuleId)
    }

    fun like(sequenceId:Long){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = sequenceId
        jsonObject["type"] = 0
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/comment", 1)
    }
}
