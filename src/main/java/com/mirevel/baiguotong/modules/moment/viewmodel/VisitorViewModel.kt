/*
 * Pages the user's follow list from the local database and, over MQTT, requests visitor pages and
 * toggles following. The MQTT methods return nothing. Only focusList yields data, and it reads
 * rows through the follow DAO.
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

class VisitorViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle ) : BaseViewModel() {

    /**
     * Pages of 50. No cachedIn is applied, so each call builds a new Pager that starts from the
     * first page.
     */
    fun focusList(uid: Long): Flow<PagingData<FollowBean>> {
      return Pager(
            config = PagingConfig(50),
            pagingSourceFactory = {
                return@Pager DatabaseManager.db.getFollowBeanDao().getFocus()
            }
        ).flow
    }

    /**
     * The page size is fixed at 30 and type at "0". uid is sent as a string, and pageNo as a
     * number.
     */
    fun getVisitorList(pageNo: Int, uid: Long) {
        val params = JSONObject().apply {
            put("pageNo", pageNo)
            put("uid", uid.toString())
            put("pageSize", 30)
            put("type", "0")
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsSeen",1)
    }

    fun follow(followBean: FollowBean){
        val params = JSONObject().apply {
            put("postsUid", followBean.postsUid.toString())
            // Toggles following: a user already followed sends "0", otherwise "1".
            put("type", if (followBean.focus) "0" else "1")
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/focus",1)
    }
}
