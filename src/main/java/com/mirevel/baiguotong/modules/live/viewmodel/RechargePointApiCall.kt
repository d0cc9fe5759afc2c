/*
 * Sends a point recharge request through the shared Api client and returns its response, or null
 * on failure.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.pay.bean.PayResponse

suspend fun apiCall(params: HashMap<String, String>): PayResponse?{
    return try {
        val api = Api.get()
        val response = api.rechargePoint(params)
        Log.d("ApiCaller", "apiCall: $response")
        response
    } catch (e: Throwable) {
        Log.e("ApiCaller", "request error", e)
        null
    }
}
