/*
 * MQTT action callback for the live home model: success is ignored, and a failure is only logged
 * as an error under the model's TAG.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class LiveHomeModelExitLiveUnsubClosure internal constructor(private val model: LiveHomeModel) : MQTTHelper.IMqttCallback {
    override fun onSuccess(iMqttToken: IMqttToken) {}
    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        Log.e(model.TAG, "onFailure: $exception")
    }
}
