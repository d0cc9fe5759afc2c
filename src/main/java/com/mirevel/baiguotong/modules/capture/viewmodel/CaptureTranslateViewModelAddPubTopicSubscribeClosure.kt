/*
 * Adapts an MQTT subscribe result into the Boolean callback it is given: onSuccess passes true,
 * and onFailure passes false.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class CaptureTranslateViewModelAddPubTopicSubscribeClosure internal constructor(
    private val isSubSuccess: (Boolean) -> Unit
) : MQTTHelper.IMqttCallback {
    override fun onSuccess(iMqttToken: IMqttToken) {
        isSubSuccess.invoke(true)
    }

    /**
     * The token and exception are dropped here, so the callback cannot tell why the subscription
     * failed.
     */
    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        isSubSuccess.invoke(false)
    }
}
