/*
 * Fetches the suite quota for the current MQTT user on the IO dispatcher and posts the outcome to
 * the view model's quotaBean, so observers get a value on both success and failure.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the suite quota for the current user and publishes it to [MeetingTranslateViewModel.quotaBean].
 */
internal class MeetingTranslateViewModelSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val viewModel: MeetingTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["userId"] = MQTTHelper.uid
        // "id" holds the current time in milliseconds, so each request carries a new value.
        map["id"] = System.currentTimeMillis()
        map["lxServiceId"] = lxServiceId
        map["type"] = 1
        map["available"] = true
        val body = withContext(
            Dispatchers.IO,
            MeetingTranslateViewModelSubBasicTranslationApiCallClosure(null, map)
        )
        // A bean is marked successful only when okData() holds and data is present; otherwise a
        // fresh bean with success false is posted instead.
        if (body.okData() && body.data != null) {
            body.data?.success = true
            viewModel.quotaBean.postValue(body.data)
        } else {
            viewModel.quotaBean.postValue(SuiteQuotaBean().also { it.success = false })
        }
    }
}
