/*
 * Checks the status of a WeChat Pay order: the closure sends payOrderId to checkWxOrder and, when
 * a usable response arrives, logs its status and posts it to wxPayRespCode. A failed request or
 * non-ok result posts nothing, so observers keep their previous value.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCallSpecial
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.pay.bean.WxPayResult

import kotlinx.coroutines.CoroutineScope

internal class LiveViewerViewModelCheckWxPayResultClosure(
    private val payOrderId: String,
    private val model: LiveViewerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["payOrderId"] = payOrderId
        // apiCallSpecial yields null when the request fails
        val result = apiCallSpecial { Api.get().checkWxOrder(map.toRequestBody()) }
        if (result != null && result.okData()) {
            val data: WxPayResult? = result.data
            Log.d("微信订单号", "data==" + data?.status)
            // The posted status can still be null when the ok response carries no data.
            model.wxPayRespCode.postValue(result.data?.status)
        }
    }
}
