/*
 * Handles the result of unsubscribing the current live topic over MQTT: success does nothing,
 * while failure only logs the exception under the activity's TAG.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log
import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class LiveResultUnsubCallback(private val activity: NewMainHomeActivity) : MQTTHelper.IMqttCallback {
    override fun onSuccess(iMqttToken: IMqttToken) {

    }

    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        Log.e(activity.TAG, "onFailure: $exception")
    }
}
