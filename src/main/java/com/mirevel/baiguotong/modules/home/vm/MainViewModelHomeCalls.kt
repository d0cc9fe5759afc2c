package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCall
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lx.mqttlib.mqttv3.IMqttToken

/**
 * Reconnects the MQTT session when it dropped: with a known server directly, otherwise through
 * the token check and the server lookup.
 */
internal suspend fun mqttStatusBody() {
    withContext(Dispatchers.IO) {
        if (!MQTTHelper.getInstance().isConnect) {
            MQTTHelper.getInstance().offlineCheck()
        }
    }
}

/**
 * Reports whether the automatic friend request was delivered.
 */
internal fun autoAddFriendCallback(onResult: (Boolean) -> Unit) = object : MQTTHelper.IMqttCallback {
    override fun onSuccess(iMqttToken: IMqttToken?) {
        onResult(true)
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        onResult(false)
    }
}

/**
 * 申请加入团队: posts the user's distributor application (null when there is none).
 */
internal suspend fun MainViewModel.agencyApplyBody(teamId: String, context: Context) {
    val params = hashMapOf<String, Any?>("accountId" to MQTTHelper.uid, "teamId" to teamId)
    val result = apiCall(context) { Api.get().agencyApply(params.toRequestBody()) }
    if (result.ok()) agencyApplyResult.postValue(result.data)
}
