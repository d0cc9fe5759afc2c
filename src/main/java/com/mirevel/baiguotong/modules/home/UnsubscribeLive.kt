/*
 * Exits the current live through exitLiveAsync and awaits the result; only when the response's
 * okData is true does it unsubscribe MQTT from currentLiveTopic, reporting through
 * LiveResultUnsubCallback.
 */
package com.mirevel.baiguotong.modules.home

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun NewMainHomeActivity.unsubscribeLive() {
    coroutineScope l@{
        val deferred = async {
            exitLiveAsync()
        }
        val response = deferred.await()
        if (!response.okData()) return@l

        MQTTHelper
            .getInstance()
            .unsub(currentLiveTopic, LiveResultUnsubCallback(this@unsubscribeLive))

    }
}
