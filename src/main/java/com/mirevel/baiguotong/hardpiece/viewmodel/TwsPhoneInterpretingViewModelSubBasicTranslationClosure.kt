/*
 * Fetches the remaining quota of the basic translation service and posts it to the view model's
 * quotaBean. The request map carries the MQTT user id, the current millisecond time as its id, the
 * given lxServiceId, type 1 and available true, and the call runs on the IO dispatcher.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelSubBasicTranslationClosure(
    private val lxServiceId: Int, private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //获取通附-基础翻译服务剩余额度
        val map = HashMap<String, Any>()
        map["userId"] = MQTTHelper.uid
        map["id"] = System.currentTimeMillis()
        map["lxServiceId"] = lxServiceId
        map["type"] = 1
        map["available"] = true

        val responseResult: ResponseResult<SuiteQuotaBean> = withContext(
            Dispatchers.IO,
            TwsPhoneInterpretingViewModelSubBasicTranslationApiCallClosure(null, map)
        )
        // When okData() is false or data is null, a new bean with success false is posted, so
        // observers can tell failure from a real quota.
        if (responseResult.okData() && responseResult.data != null) {
            responseResult.data?.success = true
            model.quotaBean.postValue(responseResult.data)
        } else {
            SuiteQuotaBean().apply { success = false }.let {
                model.quotaBean.postValue(it)
            }
        }
    }
}
