/*
 * MQTT callback for the viewer screen that ignores both success and failure, so the outcome
 * triggers no action.
 */
package com.mirevel.baiguotong.modules.live.ui

import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class LiveViewerActivityInitClosure internal constructor() : MQTTHelper.IMqttCallback {
    override fun onSuccess(iMqttToken: IMqttToken?) {
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
    }
}
