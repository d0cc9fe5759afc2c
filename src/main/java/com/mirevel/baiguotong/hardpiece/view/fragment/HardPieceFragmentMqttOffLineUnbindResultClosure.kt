/*
 * MQTT callback for the offline unbind result that ignores success and failure alike.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

class HardPieceFragmentMqttOffLineUnbindResultClosure : MQTTHelper.IMqttCallback {
    override fun onSuccess(token: IMqttToken?) {

    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {

    }
}
