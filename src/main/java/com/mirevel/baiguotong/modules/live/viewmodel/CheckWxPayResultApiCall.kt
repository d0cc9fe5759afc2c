/*
 * Wraps the WeChat order-check request as a suspend call that logs the response and turns any
 * thrown error into null, so callers only need a null check.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.pay.bean.WxPayResult

class CheckWxPayResultApiCall(private val params: HashMap<String, Any>) {
    /**
     * As an invoke operator, it runs as CheckWxPayResultApiCall(map)().
     */
    suspend operator fun invoke(): ResponseResult<WxPayResult>? {
        return try {
            // The params map is serialized into the request body.
            val result = Api.get().checkWxOrder(params.toRequestBody())
            Log.d("ApiCaller", "apiCall: $result")
            result
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            null
        }

    }
}
