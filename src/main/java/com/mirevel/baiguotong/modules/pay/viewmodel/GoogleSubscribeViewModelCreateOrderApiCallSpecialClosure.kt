/*
 * Converts params into a request body, calls rechargePlan2 on the model's api and logs the
 * response before returning it.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import kotlinx.coroutines.CoroutineScope

internal class GoogleSubscribeViewModelCreateOrderApiCallSpecialClosure(
        private val model: GoogleSubscribeViewModel,
        private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> BaseData<PayResponse>? {
    override suspend fun invoke(scope: CoroutineScope): BaseData<PayResponse>? = runCatching {
        val body = params.toRequestBody()
        model.api.rechargePlan2(body).apply {
            Log.d("ApiCaller", "apiCall: $this")
        }
    }.getOrElse {
        Log.e("ApiCaller", "request error", it)
        null
    }
}
