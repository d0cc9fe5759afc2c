/*
 * Calls the recharge-point API with the caller's parameters and logs the PayResponse. Any thrown
 * error is logged and turned into null, so callers treat null as a failed request.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import kotlinx.coroutines.CoroutineScope

class LiveHomeModelRechargePointApiCallSpecialClosure(
        private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> PayResponse? {

    override suspend fun invoke(scope: CoroutineScope): PayResponse? {
        return try {
            val response = Api.get().rechargePoint(params)
            Log.d("ApiCaller", "apiCall: $response")
            response
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            null
        }
    }
}
