/*
 * Backs a post list screen. Posts are read from the local Room database, paged or as a single
 * LiveData. Each user action is sent as a small fastjson object published over MQTT with QoS 1 to
 * a /posts topic. No reply is handled here, so screens see results only through the database
 * queries.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Post
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ModuleViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle): BaseViewModel() {
    fun posts(moduleId:Int): Flow<PagingData<Post>> {
        // Every call builds a new Pager, and the factory lambda gives it a fresh paging source
        // from the DAO each time one is needed, loading pages of 20 posts.
        return Pager(config= PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                DatabaseManager.db.getPostDao().getPosts(moduleId)
            }
        ).flow
    }

    fun getPostList(pageNo:Int,moduleId:Int,pageSize:Int){
        val jsonObject=JSONObject()
        jsonObject["pageNo"]=pageNo
        jsonObject["moduleId"]=moduleId
        jsonObject["pageSize"]=pageSize
        val str=jsonObject.toJSONString()
        // For example, pageNo 1, moduleId 3 and pageSize 20 go out as one JSON object holding
        // those three numbers.
        MQTTHelper.getInstance().pub(str, "/posts/getPostsList", 1)
    }

    fun getPostById(sequenceId: Long,showModuleId:Int): LiveData<Post>{
        return DatabaseManager.db.getPostDao().getPostByIdAndShowId(sequenceId,showModuleId)
    }

    fun like(sequenceId:Long){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = sequenceId
        // type is always 0 here; nothing is toggled, so every call sends the same message for the
        // post.
        jsonObject["type"] = 0
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/comment", 1)
    }

    fun translate(post:Post){
        // A request goes out only while the post has no translation yet, whether null or empty, so
        // a translated post sends nothing.
        if (post.translation == null || post.translation!!.isEmpty()) {
            val jsonObject = JSONObject()
            jsonObject["sequenceId"] = post.sequenceId
            val str = jsonObject.toJSONString()
            MQTTHelper.getInstance().pub(str, "/posts/postsTranslation", 1)
        }
    }

    fun deletePost(post: Post){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = post.sequenceId
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/delPosts", 1)
    }

    fun translateAudio(sequenceId:Long){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = sequenceId
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/postsAudioTranslation", 1)
    }

    fun stickTop(sequenceId:Long,type:Long){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = sequenceId
        // The current type is flipped into a string: any positive value sends "0", zero or
        // negative sends "1", so 2 gives "0" and 0 gives "1".
        jsonObject["type"] = if (type > 0) "0" else "1"
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/postsStick", 1)
    }

    fun collect(post: Post){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = post.sequenceId
        // The current collect flag is flipped into a string: a collected post sends "0", an
        // uncollected one "1".
        jsonObject["type"] = if (post.collect) "0" else "1"
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/setPostsCollect", 1)
    }

    fun openTranslation(post: Post){
        val jsonObject = JSONObject()
        jsonObject["sequenceId"] = post.sequenceId
        // This flag is sent as a negated boolean, not as a "0"/"1" string like the flags above.
        jsonObject["openTranslation"] = !post.openTranslation
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/setOpenTranslation", 1)
    }
}
