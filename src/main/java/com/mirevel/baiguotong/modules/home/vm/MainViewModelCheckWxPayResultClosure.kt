/*
 * Checks a WeChat pay order by its id on the IO dispatcher. When the response passes okData, it
 * posts the order status to the view model's wxPayRespCode. A failed request is logged and turned
 * into null, so nothing is posted.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the state of a WeChat pay order and posts its status to the view model.
 */
internal class MainViewModelCheckWxPayResultClosure(
    private val payOrderId: String,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        params["payOrderId"] = payOrderId
        withContext(Dispatchers.IO) {
            return@withContext kotlin.runCatching {
                return@runCatching Api.get()
                    .checkWxOrder(params.toRequestBody())
                    .also { Log.d("ApiCaller", "apiCall: ${it}") }
            }.getOrElse {
                Log.e("ApiCaller", "request error", it)
                null
            }
        }?.apply {
            // A response that fails okData is dropped without a log or a post.
            if (okData()) {
                val wxPayResult = data
                Log.d("微信订单号", "data==${wxPayResult?.status}")
                // postValue may be called from any thread, so the post works whichever dispatcher
                // invoke resumes on. A null data posts null.
                viewModel.wxPayRespCode.postValue(data?.status)
            }
        }
    }
}
