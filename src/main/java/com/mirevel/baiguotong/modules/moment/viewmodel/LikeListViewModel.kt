/*
 * Serves the like list of one post: likes() pages LikeBean rows for a sequenceId from the local
 * database, and getLikeList requests the same sequenceId's likes over MQTT.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.LikeBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LikeListViewModel @Inject constructor(private val saveStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Each call returns a new Pager with pages of 40, so two collectors run two separate loaders.
     */
    fun likes(sequenceId: Long): Flow<PagingData<LikeBean>> {
        return Pager(PagingConfig(pageSize = 40)) {
            DatabaseManager.db.getLikeDao().getLikes(sequenceId)
        }.flow
    }


    fun getLikeList(sequenceId: Long, pageNum: Int, pageSize: Int) {
        val json = JSONObject()
        // sequenceId and type go out as JSON numbers, unlike the string ids and types in the other
        // view models.
        json["sequenceId"] = sequenceId
        json["type"] = 0
        json["pageNo"] = pageNum
        json["pageSize"] = pageSize
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/getLikeList", 1)
    }

}
