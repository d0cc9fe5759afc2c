/*
 * Handles the follower list. getFocusList publishes a page request to /posts/getFocusList with
 * type "1", and follow toggles a follow over MQTT. focusList gives a paged flow of FollowBean rows
 * read from the local database.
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

class FollowerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Each call builds a new Pager with pages of 50 over getFocus(), and nothing is cached between
     * calls.
     */
    fun focusList(uid: Long): Flow<PagingData<FollowBean>> {
        return Pager(PagingConfig(pageSize = 50)) {
            DatabaseManager.db.getFollowBeanDao().getFocus()
        }.flow
    }


    fun getFocusList(pageNo: Int, uid: Long, pageSize: Int) {
        val json = JSONObject()
        json["pageNo"] = pageNo
        json["postsUid"] = uid.toString()
        json["pageSize"] = pageSize
        // This "1" is the only difference from FollowingViewModel's request, which sends "0" to
        // the same topic.
        json["type"] = "1"
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/getFocusList", 1)
    }

    fun follow(followBean: FollowBean) {
        val json = JSONObject()
        json["postsUid"] = followBean.postsUid.toString()
        // A bean with focus = true sends "0", and one with focus = false sends "1".
        json["type"] = if (followBean.focus) "0" else "1"
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/focus", 1)
    }
}
