/*
 * Fetches the currency list on the IO dispatcher and stores the USD rate divided by the CNY rate
 * under USD_RATE through KVManage. Nothing is written when the call fails, the list is null or
 * empty, or either rate is missing or zero, so any earlier stored value is kept. Exceptions from
 * the processing are printed, not rethrown.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainViewModelUpDataRateClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        try {
            val result = withContext(Dispatchers.IO) {
                try {
                    Api.get().getCurrencyList().apply {
                        Log.d("ApiCaller", "apiCall: $this")
                    }
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    null
                }
            }
            result?.let {
                if (it.content.isNullOrEmpty()){
                    // Returns from invoke itself, not only from let.
                    return
                }
                var rateUsd = 0.0 //美元
                var rateCny = 0.0 //人民币
                val usdRate : Double
                val content = it.content
                // Removes only fully equal entries. If two entries for the same currency remain,
                // the later rate wins.
                val result = content.distinct()
                for (currency in result) {
                    if (currency.currency == "CNY"){
                        rateCny = currency.rate.toDouble()
                    }else if (currency.currency == "USD") {
                        rateUsd = currency.rate.toDouble()
                    }
                }
                if (rateUsd != 0.0 && rateCny != 0.0) {
                    // Example: USD 1.0 and CNY 7.25 give 1.0 / 7.25 ≈ 0.1379.
                    usdRate = rateUsd / rateCny
                    Log.d("当前汇率", "usdRate-->$usdRate")
                    KVManage.saveBaseDouble(MMKVConstant.USD_RATE, usdRate)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
