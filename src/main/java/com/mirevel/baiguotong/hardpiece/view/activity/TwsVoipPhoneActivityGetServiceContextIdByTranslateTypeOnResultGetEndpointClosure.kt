/*
 * MQTT callback for a TwsVoipPhoneActivity. A failed action is logged, then the activity's popup
 * is dismissed and a long network-error toast is shown.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.util.Log

import com.lx.mqttlib.mqttv3.IMqttToken
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.ToastUtil

class TwsVoipPhoneActivityGetServiceContextIdByTranslateTypeOnResultGetEndpointClosure (
    private val activity: TwsVoipPhoneActivity
) : MQTTHelper.IMqttCallback {
    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        Log.i(activity.TAG, "onFailure: $exception")
        // The callback may arrive off the main thread, so the dismissal and the toast are posted
        // to the UI thread.
        activity.runOnUiThread {
            activity.dismissPPW()
            ToastUtil.showLong(activity, R.string.网络异常)
        }
    }

    override fun onSuccess(iMqttToken: IMqttToken) {

    }
}
