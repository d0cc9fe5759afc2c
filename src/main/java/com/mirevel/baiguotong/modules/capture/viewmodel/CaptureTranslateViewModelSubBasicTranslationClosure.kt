/*
 * Requests the suite quota for one service and publishes the outcome: the parameters carry the
 * user id, a millisecond timestamp as id, the service id, type 1 and available true; the request
 * runs on the IO dispatcher; and a bean is always posted to the view model's suiteQuotaBean.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val viewModel: CaptureTranslateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["userId"] = MQTTHelper.uid
        params["id"] = System.currentTimeMillis()
        params["lxServiceId"] = lxServiceId
        params["type"] = 1
        params["available"] = true
        val response = withContext(Dispatchers.IO) {
            requestSuiteQuota(null, params)
        }
        // On failure or missing data, a fresh bean flagged success false is posted instead.
        if (response.okData() && null != response.data) {
            response.data?.success = true
            viewModel.suiteQuotaBean.postValue(response.data)
        } else {
            val data = SuiteQuotaBean().apply { success = false }
            viewModel.suiteQuotaBean.postValue(data)
        }
    }
}
