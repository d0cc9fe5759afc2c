/*
 * Loads report reasons, reports a post and blocks a post's author, all by publishing JSON over
 * MQTT on /posts/ topics. getReasonList is the only method that returns data, and it reads that
 * data from the local reason table rather than from the reply.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.ReportReason
import com.mirevel.baiguotong.utils.AppUtil
import javax.inject.Inject

class ReportViewModel @Inject constructor( private val  saveStateHandle: SavedStateHandle): BaseViewModel() {
    /**
     * Publishes a request for reasons in the app language and then returns the local table's
     * LiveData at once, without waiting for any reply.
     */
    fun getReasonList(): LiveData<List<ReportReason>> {
        val params = JSONObject().apply {
            put("content", AppUtil.languageType)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsReasonList", 1)
        return DatabaseManager.db.getReportReasonDao().getReasonList()
    }

    fun report(sequenceId: Long, reasonId: Int, reportReason: String) {
        val params = JSONObject().apply {
            put("sequenceId", sequenceId)
            // reasonId is sent as a string, and the free-text reason goes under content.
            put("reasonId", reasonId.toString())
            put("content", reportReason)
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsInformAgainst", 1)
    }

    fun block(postsUid: Long){
        val params = JSONObject().apply {
            put("postsUid", postsUid.toString())
            // The type is fixed at "1", so this method can only add a block, never remove one.
            put("type", "1")
        }
        val message = params.toJSONString()
        MQTTHelper.getInstance().pub(message, "/posts/postsBlacklist", 1)
    }

}
