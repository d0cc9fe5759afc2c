/*
 * Submits params to rechargePlan and returns its BaseData<PayResponse>. Any exception from the
 * request is logged and, through getOrNull, becomes null. The response code is not inspected.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import kotlinx.coroutines.CoroutineScope

class PayViewModelRechargePlanPurchaseTimeApiCallSpecialClosure(
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> BaseData<PayResponse>? {

    override suspend fun invoke(scope: CoroutineScope): BaseData<PayResponse>? {
        return kotlin.runCatching {
            Api.get().rechargePlan(params.toRequestBody())
        }.onFailure { err ->
            Log.e("ApiCaller", "request error", err)
        }.onSuccess { data ->
            kotlin.runCatching {
                Log.d("ApiCaller", "apiCall: $data")
            }.onFailure { err ->
                Log.e("ApiCaller", "request error", err)
                // If building or writing the log line throws, null is returned even though the
                // request succeeded.
                return null
            }
        }.getOrNull()
    }
}
