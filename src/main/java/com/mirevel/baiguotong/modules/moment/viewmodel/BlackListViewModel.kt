/*
 * Backs the blacklist screen by pairing a paged view of locally stored FollowBean rows with MQTT
 * requests published at QoS 1. Request methods return nothing, and this view model never writes
 * the database, so the paged list changes only when the DAO's data changes.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BlackListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Built once at construction with pages of 50, so every getFocusList() call returns this same
     * flow.
     */
    private val focusList: Flow<PagingData<FollowBean>> = Pager(PagingConfig(pageSize = 50)) {
        DatabaseManager.db.getFollowBeanDao().getFocus()
    }.flow


    fun getFocusList(pageNo: Int, pageSize: Int) {
        val json = JSONObject()
        json["pageNo"] = pageNo
        json["pageSize"] = pageSize
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/getPostsBlacklist", 1)
    }

    fun follow(followBean: FollowBean) {
        val json = JSONObject()
        // postsUid is sent as a string.
        json["postsUid"] = followBean.postsUid.toString()
        // The type toggles on the current state: a bean with focus = true sends "0", and one with
        // focus = false sends "1".
        json["type"] = if (followBean.focus) "0" else "1"
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/focus", 1)
    }

    /**
     * Uses the same type rule as follow() but publishes to the blacklist topic.
     */
    fun blacklist(followBean: FollowBean) {
        val json = JSONObject()
        json["postsUid"] = followBean.postsUid.toString()
        json["type"] = if (followBean.focus) "0" else "1"
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/postsBlacklist", 1)
    }

    fun getFocusList(): Flow<PagingData<FollowBean>> {
        return focusList
    }
}
