/*
 * Supplies the saved-posts list through a paging flow over locally stored posts, while
 * getCollectionList asks the server for a page over MQTT.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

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

class CollectionViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    // -100: 收藏列表
    private val getCollections: Flow<PagingData<Post>> = Pager(PagingConfig(pageSize = 20)) {
        DatabaseManager.db.getPostDao().getPosts(-100)
    }.flow

    /**
     * Returns nothing, so the UI sees results only through the paging flow above; the key is
     * pageNo even though the parameter is pageNum.
     */
    fun getCollectionList(pageNum: Int, pageSize: Int) {
        val json = JSONObject()
        json["pageNo"] = pageNum
        json["pageSize"] = pageSize
        val s = json.toJSONString()
        MQTTHelper.getInstance().pub(s, "/posts/getPostsCollectList", 1)
    }

    fun getGetCollections(): Flow<PagingData<Post>> {
        return getCollections
    }


}
