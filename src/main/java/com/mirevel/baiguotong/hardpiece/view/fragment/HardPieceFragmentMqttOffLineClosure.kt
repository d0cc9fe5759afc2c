/*
 * MQTT callback for the offline call that ignores both outcomes, dropping the token and any
 * exception.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class HardPieceFragmentMqttOffLineClosure : MQTTHelper.IMqttCallback {
    override fun onSuccess(token: IMqttToken?) {

    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {

    }
}
