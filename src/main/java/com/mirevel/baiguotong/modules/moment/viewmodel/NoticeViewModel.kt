/*
 * Serves notice lists in three ways: by publishing a paging request over MQTT, as a paged Flow
 * over the local notice table, or as a single page pushed into listNotice. The MQTT call gives
 * nothing back to its caller, while the two database paths read rows through the notice DAO. The
 * class keeps no state apart from listNotice.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Notice
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class NoticeViewModel @Inject constructor(private val saveStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Filled only by getList, with one page per call, and each call replaces the previous value.
     */
    var listNotice: MutableLiveData<List<Notice>> = MutableLiveData()
    /**
     * Asks the server for one page of offline notices. type is sent as a string, while pageNo and
     * pageSize are sent as JSON numbers.
     */
    fun getOffLineList(type: Int, pageNo: Int, pageSize: Int) {
        val params = JSONObject().apply {
            put("type", type.toString())
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        val message = params.toJSONString()
        Log.d("MqttMessageHandler", "MqttMessageHandler==AAA")
        MQTTHelper.getInstance().pub(message, "/posts/getPostsOffLineList", 1)
    }

    /**
     * Loads pages of 20 with a prefetch distance of 2 and a first load of 10. The factory asks the
     * DAO each time, so every invalidation gets a fresh source. cachedIn keeps loaded pages for
     * the life of viewModelScope, so a new collector does not reload them.
     */
    fun getOffLineList(type: Int): Flow<PagingData<Notice>> {
        return Pager(
            config = PagingConfig(
                20,
                2,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                return@Pager DatabaseManager.db.getNoticeDao().getNoticeList(type)
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun getList(pagNo: Int, pageSize: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // pagNo counts from 1. For pagNo 2 and pageSize 20 the DAO gets 20 and 40.
            val l = DatabaseManager.db.getNoticeDao().getNoticeListS(type, (pagNo - 1) * pageSize, pagNo * pageSize)
            withContext(Dispatchers.Main){
                // postValue hands the list to the main thread.
                listNotice.postValue(l)
            }
        }
    }
}
