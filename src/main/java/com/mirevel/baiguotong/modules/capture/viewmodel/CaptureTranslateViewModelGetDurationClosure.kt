/*
 * Asks the server for the user's remaining duration for one service on the IO dispatcher, then
 * publishes the data, or null for an unsuccessful response, to isDuration.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelGetDurationClosure(
    private val serviceId: Int,
    private val model: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        map["serviceId"] = serviceId
        val response = withContext(Dispatchers.IO) {
            // No context is passed, so any error message shown inside falls back to the
            // application context.
            requestDuration(null, map)
        }
        if (response.okData()) {
            model.isDuration.postValue(response.data)
        } else {
            model.isDuration.postValue(null)
        }
    }
}
