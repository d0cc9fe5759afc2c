/*
 * Requests an exchange for the given card number on behalf of the current user and reports the
 * outcome through the ambassador model. The class is itself a suspend (CoroutineScope) -> Unit, so
 * it can be launched as a coroutine block. The request and its error handling run on
 * Dispatchers.IO. Server failures are shown on the main dispatcher, and the final result is posted
 * to exchangeNumberSuccess after the IO block returns.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class AmbassadorModelGetExchangeNumberClosure(
    private val cardNo: String,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = java.util.HashMap<String, String>()
        // The id is the current time in milliseconds as a string, so each call sends a new id
        // alongside userId and cardNo.
        map["id"] = System.currentTimeMillis().toString()
        map["userId"] = MQTTHelper.uid
        map["cardNo"] = cardNo
        val result = withContext<ResponseResult<Any?>>(Dispatchers.IO) {
            val res: ResponseResult<Any?>
            try {
                res = Api.get().getExchangeNumber(map.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
            } catch (throwable: Throwable) {
                // A thrown request is turned into a ResponseResult and returned at once, so the
                // code checks below are skipped for it.
                return@withContext ApiException.build(throwable).toResponse()
            }
            try {
                //empty code or 401 stops this call's scope, other failures show the server message
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    // isEmpty is tested first so an empty code never reaches toInt; cancel()
                    // cancels the withContext job, so withContext ends with a
                    // CancellationException and the postValue steps below never run.
                    cancel()
                } else if (res.code != "4007" && res.code != "1214" && res.code != "1215"&& res.code !="1226") {
                    if (!res.ok()) {
                        withContext(
                            Dispatchers.Main,
                            AmbassadorModelGetExchangeNumberShowErrorClosure(res, context)
                        )
                    }
                }
            } catch (e: Exception) {
                // A non-numeric code makes toInt throw; it lands here, no message is shown, and
                // res is still returned.
                e.printStackTrace()
            }
            res
        }
        if (result.ok()) {
            model.exchangeNumberSuccess.postValue(true)
        } else if (result.code == "1214") {
            model.exchangeNumberSuccess.postValue(false)
        }
    }
}
