/*
 * Wraps the rechargePoint API call as a suspend function value that ignores its scope argument and
 * yields the logged response, or null on any throwable.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import kotlinx.coroutines.CoroutineScope

class PayViewModelRechargePointApiCallSpecialClosure(
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> PayResponse? {

    override suspend fun invoke(scope: CoroutineScope): PayResponse? {
        try {
            val result = Api.get().rechargePoint(params)
            Log.d("ApiCaller", "apiCall: $result")
            return result
        } catch (t: Throwable) {
            Log.e("ApiCaller", "request error", t)
        }
        // Reached only after a caught throwable, so null means the request failed.
        return null
    }
}
