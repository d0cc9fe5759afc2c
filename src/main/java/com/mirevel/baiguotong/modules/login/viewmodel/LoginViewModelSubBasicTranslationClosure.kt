/*
 * Fetches suite quota for the current MQTT user and the given lxServiceId on the IO dispatcher via
 * requestSuiteQuota, then posts the outcome to the view model's quotaBean, where a failed response
 * posts a new bean flagged unsuccessful.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelSubBasicTranslationClosure(
    private val lxServiceId: Int,
    private val login: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["userId"] = MQTTHelper.uid
        // The current time in milliseconds serves as the request id.
        params["id"] = System.currentTimeMillis()
        params["lxServiceId"] = lxServiceId
        params["type"] = 1
        params["available"] = "true"
        val res = withContext(Dispatchers.IO) {
            requestSuiteQuota(null, params)
        }
        if (res.okData()) {
            // With a null data the flag is skipped and null is posted.
            res.data?.success = true
            login.quotaBean.postValue(res.data)
        } else {
            login.quotaBean.postValue(SuiteQuotaBean().apply { success = false })
        }
    }
}
