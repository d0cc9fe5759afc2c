/*
 * Fetches the remaining duration for one service and the current MQTT user on the IO dispatcher,
 * then posts the returned list to isDuration, or null when the response is not ok.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoDialogueViewModelGetDurationClosure(
    private val classificationId: Int,
    private val viewModel: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hashMap = HashMap<String, Any>()
        hashMap["uid"] = MQTTHelper.uid
        hashMap["serviceId"] = classificationId

        // A null context makes any error message fall back to the application instance.
        val result = withContext(Dispatchers.IO) { getDurationApi(null, hashMap) }
        if (result.okData() == true)
            viewModel.isDuration.postValue(result.data)
        else
            viewModel.isDuration.postValue(null)
    }
}
