/*
 * Activates the offline package for this device unless a stored resource already has activeDevice
 * equal to 1. The request carries the MQTT uid, the package id and the device id. Only an ok reply
 * calls updateAllOffline with 1, the value the check above reads as activated.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import kotlinx.coroutines.CoroutineScope

internal class BaseOfflineViewModelIsActivationClosure(
    private val id: Long,
    private val androidId: String,
    private val model: BaseOfflineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val allOfflineResources = CommonDbManager.db.offlineResources.getAllOfflineResources()
        var offlineResources: OfflineResources? = null
        allOfflineResources?.forEach {
            if (it.activeDevice == 1) {
                offlineResources = it
                // return@forEach only ends this element's lambda, so the loop continues, but the
                // found resource stays set.
                return@forEach
            }
        }
        if (offlineResources != null) { //表示已激活
            return
        }
        val hashMap = hashMapOf<String, String>().apply {
            put("uid", MQTTHelper.uid)
            put("packageId", id.toString())
            put("deviceId", androidId)
        }


        // There is no try here, so a failed request throws to whoever invokes this closure.
        Api.get().activateOffline(hashMap.toStringRequestBody())
            .let {
                Log.d(model.TAG, "activateOffline: " + it)
                if (it.ok()) {
                    CommonDbManager.db.offlineResources.updateAllOffline(1)
                }
            }

    }
}
