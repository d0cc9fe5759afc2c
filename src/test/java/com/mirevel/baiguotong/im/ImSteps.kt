package com.mirevel.baiguotong.im

import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.start.AppDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.CopyOnWriteArrayList

/** A second user (B) registered on the back end, with their phone number as user name. */
fun AppDriver.registerUser(phone: String, nickname: String, lang: String): Account =
    server.addAccount().apply {
        userName = "86$phone"
        mobile = userName
        countryCallingCode = "86"
        this.nickname = nickname
        uiLang = lang
    }

/** A request [a]'s app makes to the back end with their token; the answer's JSON. */
fun AppDriver.callAs(a: Account, path: String, body: JSONObject): JSONObject {
    val request = Request.Builder().url("http://${server.customerUrl()}$path").header("access_token", a.accessToken)
        .post(body.toJSONString().toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { return JSONObject.parseObject(it.body!!.string()) }
}

/**
 * The second user's app as the IM server sees it: one MQTT session that logs in as [uid] and
 * publishes requests the way MQTTHelper does ("SERVER/area/name", answers on "uid_clientId/#").
 */
class PeerSession(brokerUrl: String, val uid: String) : AutoCloseable {
    private val clientId = "peer$uid"
    private val client = MqttClient(brokerUrl, clientId, MemoryPersistence())
    /** What reached this session: topic after "uid_clientId", and the payload. */
    val received = CopyOnWriteArrayList<Pair<String, JSONObject>>()

    init {
        client.connect()
        // At QoS 0: Moquette 0.17 releases a closed clean session's unacknowledged messages, and an ack that
        // follows the peer's DISCONNECT then releases one again, which stops that session thread for good.
        client.subscribe("${uid}_$clientId/#", 0) { topic, m ->
            received.add(topic.substringAfter("${uid}_$clientId") to JSONObject.parseObject(String(m.payload, Charsets.UTF_8)))
        }
        publish("/presence/login", JSONObject().fluentPut("clientId", clientId))
    }

    fun publish(path: String, req: JSONObject) {
        req["userId"] = uid
        send("HK$path", req)
    }

    /** Publishes on a topic as it is (e.g. a live room's). */
    fun send(topic: String, json: JSONObject) {
        client.publish(topic, MqttMessage(json.toJSONString().toByteArray(Charsets.UTF_8)).apply { qos = 1 })
    }

    override fun close() {
        runCatching { client.disconnect() }
        client.close()
    }
}

/** The view with [idName] inside [parent] (e.g. a row of a list whose screen has another view of that id). */
fun AppDriver.viewIn(parent: View, idName: String): View? {
    val id = app.resources.getIdentifier(idName, "id", AppDriver.PACKAGE)
    fun find(v: View): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    return find(parent)
}
