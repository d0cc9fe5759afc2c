/*
 * Sends a suite quota request for the current MQTT user and lxServiceId on the IO dispatcher, then
 * posts result.ok() to viewModel.successSubBean.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelSetSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val modelType: Int,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val param = HashMap<String, Any>()
        param["userId"] = MQTTHelper.uid
        // id is the current time in milliseconds.
        param["id"] = System.currentTimeMillis()
        param["lxServiceId"] = lxServiceId
        param["type"] = 0
        // available is false only when modelType is 3.
        param["available"] = modelType != 3
        val result = withContext(Dispatchers.IO) {
            // A null context makes any error message use the application instance.
            suiteQuotaRequest(null, param)
        }
        viewModel.successSubBean.postValue(result.ok())
    }
}
