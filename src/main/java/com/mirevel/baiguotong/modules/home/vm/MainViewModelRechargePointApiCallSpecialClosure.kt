/*
 * Calls the recharge-point API with the given string parameters and returns its response, or null
 * when the call throws.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import kotlinx.coroutines.CoroutineScope

class MainViewModelRechargePointApiCallSpecialClosure(
    private val params: HashMap<String, String>,
) : suspend (CoroutineScope) -> PayResponse? {

    override suspend fun invoke(scope: CoroutineScope): PayResponse?{
        return try {
            val response = Api.get().rechargePoint(params)
            Log.d("ApiCaller", "apiCall: $response")
            response
        } catch (e: Throwable) {
            // Any Throwable, including coroutine cancellation, is logged and turned into null.
            Log.e("ApiCaller", "request error", e)
            null
        }
    }
}
