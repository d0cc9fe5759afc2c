/*
 * Requests a service context id for the current MQTT user and the given LxService, then posts it
 * to the view model's basicContextId. The network call and its error handling run on
 * Dispatchers.IO. Any thrown failure becomes a ResponseResult through ApiException. Non-ok codes
 * outside an excluded set are shown on the main thread by
 * BaseViewModelGetBasicContextIdShowErrorClosure. On success the view model gets the data as a
 * string, otherwise an empty string; an exception that reaches the outer catch posts nothing.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BaseViewModelGetBasicContextIdClosure(
    private val lxService: LxService,
    private val model: BaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val objectGson = java.util.HashMap<String, String>()
            objectGson["userId"] = MQTTHelper.uid
            objectGson["friendId"] = ""
            objectGson["lxServiceId"] = lxService.id().toString()
            objectGson["os"] = "Android_3.1.47"
            // Never assigned, so the error closure is always handed a null context.
            val context: Context? = null
            val result: ResponseResult<String> = withContext(Dispatchers.IO) {
                val res: ResponseResult<String> = try {
                    val response: ResponseResult<String> = Api.get().getServiceContextId(objectGson.toStringRequestBody())
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                    response
                } catch (e: Throwable) {
                    // A thrown call yields a converted result at once, skipping the code checks
                    // and error display below.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // an empty code or 401 stops this call's scope
                    if (res.code.isEmpty() || res.code.toInt() == 401) {
                        cancel()
                        return@withContext res
                    }
                    // these codes are not reported to the user here
                    if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                        if (!res.ok()) {
                            withContext(
                                Dispatchers.Main,
                                BaseViewModelGetBasicContextIdShowErrorClosure(res, context)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                res
            }
            if (result.okData()) {
                model.basicContextId.postValue(result.data.toString())
            } else {
                // With no ok data, an empty string is posted so observers still receive a value.
                model.basicContextId.postValue("")
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
