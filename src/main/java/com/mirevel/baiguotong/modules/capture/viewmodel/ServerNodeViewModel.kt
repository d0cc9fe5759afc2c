/*
 * Loads translation service nodes from the API and measures each node's latency by opening a
 * WebSocket to a speech endpoint built from its area. checkPingSpeed resets the shared lists,
 * posts the cached node list, and requests fresh nodes. It then prepares the first node and the
 * keyId 50000 node and starts one probe per node through getSingSpeed. Each probe's failure
 * callback runs upDataList, which sets the node's speed state and adds it to list. When list holds
 * as many nodes as nodeList, the nodes are sorted by speedTime, posted to listMst, and cached as
 * JSON for getDefaultNodes to read on the next run.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SharePre
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ServerNodeViewModel : BaseViewModel() {

    /**
     * Gets the cached list (possibly null) first and the freshly sorted list once every probe has
     * reported.
     */
    var listMst = MutableLiveData<List<ServiceNode>>()
    /**
     * Nodes being probed; its size is the count upDataList waits for before publishing.
     */
    var nodeList = mutableListOf<ServiceNode>()
    /**
     * Must be set before checkPingSpeed, since it decides whether the keyId 50000 node is kept or
     * dropped.
     */
    var isLive = false
    /**
     * Probed nodes are appended here as their callbacks arrive and are sorted only once all have
     * come back.
     */
    var list = mutableListOf<ServiceNode>()          //按顺序排列

    fun checkPingSpeed(sharePre: SharePre) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                nodeList.clear()
                list.clear()
                var languageToBean = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")

                var params = HashMap<String, Any>()
                // Coordinates come from the MMKV "latitudeIp"/"longitudeIp" values when present,
                // otherwise from SharePre with "" as the default.
                var mLatitude =
                    if (MMKVPreferencesUtils.getString("latitudeIp").isNullOrEmpty()) sharePre.getString(
                        "latitude", ""
                    ) else MMKVPreferencesUtils.getString("latitudeIp")
                var mLongitude =
                    if (MMKVPreferencesUtils.getString("longitudeIp").isNullOrEmpty()) sharePre.getString(
                        "longitude", ""
                    ) else MMKVPreferencesUtils.getString("longitudeIp")
                params["id"] = System.currentTimeMillis()
                params["userId"] = MQTTHelper.uid
                params["lan"] = languageToBean.code
                params["latitude"] = mLatitude.toString()
                params["longitude"] = mLongitude.toString()
                val result = Api.get().getTranslateServiceNode(params.toRequestBody())
                if (result.okData() && !result.data.isNullOrEmpty()) {
                    // The cache from the previous run is shown right away and then emptied, so
                    // only this run's sorted result gets saved.
                    listMst.postValue(getDefaultNodes())
                    MMKVPreferencesUtils.putString(MMKVConstant.NODE_LIST, "")
                    nodeList.addAll(result.data!!)
                    // The first node is marked auto with speedTime 1, and upDataList leaves
                    // speedTime of auto nodes untouched. Its speedTime of 1 lands in the 0..900
                    // bucket, so it stays at state 0 and sorts ahead of slower nodes.
                    val toKryo = nodeList[0]
                    toKryo.speedTime = 1
                    toKryo.speedState = 0
                    toKryo.isAuto = true

                    // With isLive, the keyId 50000 node keeps speedTime 500000, which upDataList
                    // does not overwrite, so it ends at state 3 and sorts last. Otherwise it is
                    // removed before probing, so nodeList.size matches the number of callbacks
                    // expected.
                    val b = nodeList.indexOf(nodeList.find { it.keyId == 50000 })
                    if (b != -1) {
                        if (isLive) {
                            nodeList[b].speedTime = 500000
                            nodeList[b].speedState = 3
                            nodeList[b].isAuto = false
                        } else {
                            nodeList.removeAt(b)
                        }
                    }

                    runCatching {
                        Log.d("服务节点长度", "---》${nodeList.size}")
                        for (node in nodeList) getSingSpeed(node)
                    }.onFailure {
                        it.printStackTrace()
                    }
                } else {
                    listMst.postValue(getDefaultNodes())
                    hideLoading()
                }
            } catch (e: Exception) {
                listMst.postValue(getDefaultNodes())
                hideLoading()
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when nothing is cached, and that null is what gets posted to listMst.
     */
    private fun getDefaultNodes(): List<ServiceNode>? {
        val defaultList = MMKVPreferencesUtils.getString(MMKVConstant.NODE_LIST)
        return if (defaultList.isNullOrBlank()) {
            null
        } else {
            GsonTools().fromJsonList(defaultList, ServiceNode::class.java)
        }
    }


    private fun getSingSpeed(node: ServiceNode) {
        try {
            val serviceNodeRegion = node.area
                ?.replace("\\s".toRegex(), "")  //去掉所有空白字符
                ?.replace("3", "")  //去除字符3
                ?.lowercase()
                ?.replace("speacheastsouthasia", "southeastasia")
            // Each probe uses its own client, and a connect that takes longer than 3 seconds ends
            // in onFailure with a null response.
            val httpClient = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)  //设置超时时间

                .build()
            //获取微软的连接服务(国内和国外)
            var hostName: String
            if (serviceNodeRegion?.contains("china") == true) {
                hostName = "s2s.speech.azure.cn"
            } else {
                //微软的
                serviceNodeRegion?.replace("2", "")
                hostName = "s2s.speech.microsoft.com"
            }
            val wsUrl = "wss://${serviceNodeRegion}.${hostName}/speech/translation/cognitiveservices/v1?"
            val request: Request = Request.Builder().url(wsUrl).build()
            val startTime = System.currentTimeMillis()  //开始检测的时间
            // Only onFailure is handled. A rejected handshake arrives with a non-null response,
            // while connection errors and timeouts arrive with null, and the elapsed time until
            // this callback is the latency.
            httpClient.newWebSocket(request, object : WebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    upDataList(node, startTime, response)
                }
            })
            httpClient.dispatcher.executorService.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun upDataList(node: ServiceNode, startTime: Long, response: Response?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val nodePing = (System.currentTimeMillis() - startTime)
                // Auto nodes and the keyId 50000 node keep their preset speedTime, so only their
                // speedState is recalculated below.
                if (!node.isAuto && node.keyId != 50000) {  //非自动模式,自定义节点不在修改
                    if (response == null) {
                        node.speedTime = 1500
                        node.speedState = 3          //无响应
                    } else {
                        node.speedTime = nodePing   //ping值,用于计算网速
                    }
                }
                // Example: 1000 ms falls in 901..1200 and gives state 1, while a null response
                // sets 1500, which falls through to state 3.
                when (node.speedTime) {
                    in 0..900 -> {  //当连接速度小于900毫秒,则显示信号最强
                        node.speedState = 0
                    }
                    in 901..1200 -> {   //当连接速度在901-1200时,信号中等
                        node.speedState = 1
                    }
                    in 1201..1400 -> {  //当连接速度中,信号比较差
                        node.speedState = 2
                    }
                    else -> {
                        if (node.speedTime > 1400) {
                            node.speedState = 3
                        } else {
                            node.speedState = 3
                        }
                    }
                }
                // Callbacks run on IO threads and can overlap, so list.add and the size
                // check are done under the list's lock.
                synchronized(list) {
                list.add(node)
                Log.d("服务节点长度", "---》${nodeList.size};;${list.size}")
                // Example: with 4 probed nodes, only the fourth callback to arrive sorts, posts,
                // caches and hides the loading indicator.
                if (list.size == nodeList.size) {
                    if (list.size > 1) {
                        list.sortBy { it.speedTime }
                    }
                    listMst.postValue(list.toList())
                    // This sorted JSON is what getDefaultNodes returns at the start of the next
                    // checkPingSpeed.
                    MMKVPreferencesUtils.putString(MMKVConstant.NODE_LIST, GsonTools().toJson(list))
                    hideLoading()
                }
                }

            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
