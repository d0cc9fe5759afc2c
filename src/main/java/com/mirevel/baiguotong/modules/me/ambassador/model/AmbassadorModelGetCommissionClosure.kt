/*
 * Fetches the user's withdrawable commission and publishes it to the model's withdrawPoint. The
 * request runs on the IO dispatcher through a separate API-call closure. A non-ok response or any
 * exception sets the value to 0.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 获取可提现佣金，失败时置为 0
internal class AmbassadorModelGetCommissionClosure(
    private val context: Context,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val hashMap = HashMap<String, String>()
            // The millisecond timestamp is the request id, so each call sends a different value.
            hashMap["id"] = System.currentTimeMillis().toString()
            hashMap["userId"] = MQTTHelper.uid
            hashMap["pageNo"] = "0"
            hashMap["pageSize"] = "100"
            // withContext suspends until the IO call returns, so the result is handled back on the
            // caller's context.
            val response = withContext(
                Dispatchers.IO,
                AmbassadorModelGetCommissionApiCallClosure(context, hashMap)
            )
            if (response.okData()) {
                // On an ok response with no data, this posts null rather than 0.
                model.withdrawPoint.postValue(response.data?.commission)
            } else {
                model.withdrawPoint.postValue(0L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown request error also posts 0, so observers are not left without an update.
            model.withdrawPoint.postValue(0L)
        }
    }
}
