/*
 * Times how quickly a speech translation region answers a websocket handshake and keeps the
 * results in a node list stored in MMKV. getSingSpeed builds a host from the node's area, opens a
 * websocket, and records the elapsed time only in the failure callback, which passes the node to
 * addNodeList. addNodeList grades that time, merges the node into the stored JSON list by area,
 * sorts it and writes it back. checkNode reads the same stored list to find the entry for one
 * area.
 */
package com.mirevel.baiguotong.modules.capture.utlis

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

object  ServerSpeedUtil {
    fun getSingSpeed(node: ServiceNode){
        try {
           // Whitespace and every '3' are removed before lowercasing, so "East US 3" becomes
           // "eastus"; one area name is then renamed.
           val area =  node.area?.replace("\\s".toRegex(), "")?.replace("3","")?.lowercase()?.replace("speacheastsouthasia","southeastasia")
            val client = OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS) // 设置连接超时时间
                .build()
            // Only areas containing "china" use the azure.cn host. The area becomes the subdomain,
            // for example "eastus.s2s.speech.microsoft.com".
            val host = if(area?.contains("china")==true) "s2s.speech.azure.cn" else {
                // the result of this replace is not used; the host keeps the area as it is
                area?.replace("2","")
                "s2s.speech.microsoft.com"
            }
            val url = "$area.$host"
            val request = Request.Builder()
                .url("wss://$url/speech/translation/cognitiveservices/v1?")
                .build()
            // The clock starts just before the connection is queued, so the measured time covers
            // connecting up to the failure.
            var startTime =  System.currentTimeMillis()
            client.newWebSocket(request,object: WebSocketListener(){
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    val endTime =  System.currentTimeMillis()
                    // With no HTTP response, such as after the 3-second connect timeout, a fixed
                    // 1500 ms is stored. Otherwise the real elapsed time is kept, and addNodeList
                    // sets speedState again from it.
                    if(response?.code==null){
                        node.speedTime = 1500
                        node.speedState = 3
                    }else {
                        node.speedTime = endTime - startTime
                    }
                    addNodeList(node)
                }
            })
            // shutdown still lets the websocket call that is already queued run, but this client
            // takes no new calls.
            client.dispatcher.executorService.shutdown()
        }catch (e :Exception){
        e.printStackTrace()
        }
    }

    /**
     * Synchronized so that callbacks from several nodes cannot interleave their read, change and
     * write of the stored list.
     */
    @Synchronized
    private fun addNodeList(node: ServiceNode){
        // Grades: 0–900 gives 0, 901–1200 gives 1, 1201–1400 gives 2, and anything else, including
        // negative values, gives 3. For example, 1000 ms gives 1.
        when(node.speedTime){
            in 0..900->{
                node.speedState = 0
            }
            in 901..1200->{
                node.speedState = 1
            }
            in 1201..1400->{
                node.speedState = 2
            }
            else-> {
                if (node.speedTime > 1400) {
                    node.speedState = 3
                } else {
                    node.speedState = 3
                }
            }
        }
        var nodeList: MutableList<ServiceNode> =ArrayList<ServiceNode>()
        val nodeListString =MMKVPreferencesUtils.getString(MMKVConstant.NODE_LIST);
        if(!nodeListString.isNullOrEmpty()){
           nodeList = GsonTools().fromJsonList(nodeListString,ServiceNode::class.java)
           if(nodeList.isEmpty()) {
               nodeList.add(node)
           }else {
               var isHave = false
               // Every stored entry with the same area is replaced by the new node.
               nodeList.forEachIndexed { index, serviceNode ->
                   if (serviceNode.area == node.area) {
                       isHave = true
                       nodeList[index]=node
                   }
               }
               if(!isHave) {
                   nodeList.add(node)
               }
           }
        }else {
            nodeList.add(node)
        }
        // Sorts by ascending speedTime, with ties ordered by area; a tie needs both areas
        // non-null, because of the !! calls.
        nodeList.sortWith { o1, o2 ->
            if(o1.speedTime==o2.speedTime){
                o1.area!!.compareTo(o2.area!!)
            }else {
                o1.speedTime.compareTo(o2.speedTime)
            }
        }
        MMKVPreferencesUtils.putString(
            MMKVConstant.NODE_LIST,
            GsonTools().toJson(nodeList)
        )
        Log.d("响应速度", "节点对象-->${MMKVPreferencesUtils.getString(MMKVConstant.NODE_LIST)}")
    }

    /**
     * Returns the first stored entry whose area equals the given one. It returns null when nothing
     * is stored, the list is empty, parsing throws, or no entry matches.
     */
    fun checkNode(serviceNode: ServiceNode):ServiceNode?{
        val nodeString =MMKVPreferencesUtils.getString(MMKVConstant.NODE_LIST);
        if(!nodeString.isNullOrEmpty()){
            try {
                val nodeList = GsonTools().fromJsonList(nodeString,ServiceNode::class.java)
                if(nodeList.isEmpty()){
                    return null
                }
                nodeList.forEach {
                    if(serviceNode.area==it.area){
                        return it
                    }
                }
            }catch (e :Exception){
                e.printStackTrace()
                return null
            }
        }

     return null
    }
}
