/*
 * Fetches one page of redemption records for the current user and publishes it to the shared
 * AmbassadorModel. invoke sends the request on the IO dispatcher and turns a thrown error into a
 * response. For a failed response it shows an error on the main thread. Only when the result
 * passes okData are the total count and the list written to the model.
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
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class AmbassadorModelGetRedemptionListClosure(
    private val page: Int,
    private val context: Context?,
    private val model: AmbassadorModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        // The current time in milliseconds is the request id; with page 3 the body carries pageNo
        // "3" and a fixed pageSize of "20".
        params["id"] = System.currentTimeMillis().toString()
        params["userId"] = MQTTHelper.uid
        params["pageNo"] = page.toString()
        params["pageSize"] = "20"
        val result: ResponseResult<SpreaderInfoList> = withContext(Dispatchers.IO) {

            val res: ResponseResult<SpreaderInfoList> = try {
                Api.get().getExperienceNumber(params.toRequestBody()).apply {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                }
            } catch (error: Throwable) {
                // A thrown call still yields a ResponseResult, so the checks below treat network
                // and server failures alike.
                return@withContext ApiException.build(error).toResponse()
            }
            try {
                // The empty check must come first, because toInt on an empty code would throw; a
                // non-numeric code throws here and is only printed by the catch below.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    // For an empty code or 401 this cancels the coroutine of this withContext
                    // block before the response is handed back.
                    cancel()
                    return@withContext res
                }
                // these codes are not shown as an error message
                if (res.code != "4007" && res.code != "1214"
                    && res.code != "1215" && res.code != "1226"
                ) {
                    if (!res.ok()) {

                        withContext(
                            Dispatchers.Main,
                            AmbassadorModelGetRedemptionListShowErrorClosure(res, context)
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }

        // A result for which okData is false leaves both totalData and redemptionList unchanged.
        if (result.okData()) {
            val total = result.total
            if (!total.isNullOrEmpty()) {
                model.totalData.value = total.toInt()
            }
            model.redemptionList.postValue(result.data)
        }
    }
}
