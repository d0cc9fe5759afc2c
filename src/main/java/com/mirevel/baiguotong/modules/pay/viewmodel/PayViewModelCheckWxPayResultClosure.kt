/*
 * Looks up a WeChat payment order by payOrderId and passes the order's status to the view model's
 * wxPayRespCode. The request runs on the IO dispatcher, and the result comes back to the caller's
 * context before anything is posted. Failures are only logged.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.pay.bean.WxPayResult

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询微信支付结果，并把状态发送到 wxPayRespCode
 */
internal class PayViewModelCheckWxPayResultClosure(
    private val payOrderId: String,
    private val model: PayViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        params["payOrderId"] = payOrderId

        // Any exception from the request is caught inside the IO block and turned into null, so a
        // network failure ends the call without posting anything.
        val result: ResponseResult<WxPayResult>? = withContext(Dispatchers.IO){
            try {
                Api.get().checkWxOrder(params.toRequestBody()) .also {
                    Log.d("ApiCaller", "apiCall: $it")
                }
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                null
            }
        }
        if(result!=null) {
            // A response that fails okData() is dropped without showing any error.
            if (result.okData()) {
                val data = result.data
                Log.d("微信订单号", "data==" + data?.status)
                // Data is read with ?., so a null data or status posts null.
                model.wxPayRespCode.postValue(result.data?.status)
            }
        }
    }
}
