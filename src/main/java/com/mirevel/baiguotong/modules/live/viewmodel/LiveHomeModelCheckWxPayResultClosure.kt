/*
 * Checks a WeChat payment order by its id on the IO dispatcher. When okData() is true, it posts
 * the order status to the model's wxPayRespCode; otherwise it posts nothing.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveHomeModelCheckWxPayResultClosure(
    private val payOrderId: String,
    private val model: LiveHomeModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = hashMapOf<String,Any>().apply {
            put("payOrderId", payOrderId)

        }
        // Switching to IO keeps the network call off the caller's thread.
        val ret = withContext(Dispatchers.IO) {
            CheckWxPayResultApiCall(map)()
        }
        // ret is null when the request threw, so nothing is posted then.
        if (ret?.okData() == true) {
            val data=ret.data
            Log.d("微信订单号","data=="+data?.status)
            model.wxPayRespCode.postValue(ret.data?.status)
        }
    }
}
