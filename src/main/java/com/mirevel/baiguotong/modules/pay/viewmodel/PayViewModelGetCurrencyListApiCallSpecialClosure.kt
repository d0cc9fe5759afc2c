/*
 * Loads the currency list, logs it and returns the bean. It returns null when either the request
 * or the logging throws. No response code is inspected, and the scope is left untouched.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.history.BaseBean
import kotlinx.coroutines.CoroutineScope

class PayViewModelGetCurrencyListApiCallSpecialClosure :
    suspend (CoroutineScope) -> BaseBean<List<Currency>>? {

    override suspend fun invoke(scope: CoroutineScope): BaseBean<List<Currency>>? {
        return kotlin.runCatching {
            Api.get().getCurrencyList()
        }.onFailure { err ->
            Log.e("ApiCaller", "request error", err)
        }.onSuccess { data ->
            kotlin.runCatching {
                Log.d("ApiCaller", "apiCall: $data")
            }.onFailure { err ->
                Log.e("ApiCaller", "request error", err)
                // A failure while logging discards an otherwise successful response.
                return null
            }
        }.getOrNull()
    }
}
