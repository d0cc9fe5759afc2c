/*
 * Sends a withdrawal request for the current user and reports on the model whether it succeeded.
 * The request is built from the constructor values and sent on the IO dispatcher. A thrown error
 * is turned into a response object, so both outcomes go through the same code checks. A failed
 * response shows an error on the main thread unless its code is in the skip list.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 提现
 */
internal class AmbassadorModelGetWithdrawalClosure(
    private val type: Int,
    private val point: Double,
    private val openBank: String,
    private val bankCard: String,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        // The current time in milliseconds serves as the request id, so two calls in the same
        // millisecond share one.
        map["id"] = System.currentTimeMillis().toString()
        map["userId"] = MQTTHelper.uid
        map["type"] = type
        map["point"] = point
        map["openBank"] = openBank
        map["bankCard"] = bankCard
        val res = withContext(Dispatchers.IO) {
            val res = try {
                val res = Api.get().getSpreadWithdraw(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
                res
            } catch (e: Throwable) {
                // Converting the throwable here means the code checks below and the final post
                // still run on failure.
                return@withContext ApiException.build(e).toResponse<Any>()
            }
            try {
                // Checking for an empty code first keeps toInt from running on it. A non-numeric
                // code throws there, is caught below, and the response is still returned.
                // Cancelling makes withContext finish with a CancellationException, so the post
                // below is skipped.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                    return@withContext res
                } else if (
                    res.code != "4007"
                    && res.code != "1214"
                    && res.code != "1215"
                    && res.code != "1226"
                ) {
                    if (!res.ok()) {
                        withContext(
                            Dispatchers.Main,
                            AmbassadorModelGetWithdrawalShowErrorClosure(res, context)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }
        // Posts true only for an ok response; every other returned response posts false.
        model.withdrawal.postValue(res.ok())
    }
}
