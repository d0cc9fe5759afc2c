/*
 * Gets a service context id from the server, stores it on the shared request and in the view
 * model, then replaces the model's offline speech translator with a new one built from that
 * request. invoke runs the network call on the IO dispatcher through startTranslateApiCall. That
 * helper turns thrown errors into a response and reacts to its error code before returning. The id
 * is written to the request before the translator is created, so the new translator is set up with
 * it.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import common.velmevel.translate.base.BaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import velmevel.offline.translate.OfflineSts

internal class ListenViewModelStartTranslateInitStsClosure(
    private val request: BaseRequest,
    private val model: ListenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //获取serviceContextId
        val params = hashMapOf<String, String>()
        params["userId"] = MQTTHelper.uid
        params["friendId"] = ""
        params["lxServiceId"] = "5"
        params["os"] = "Android_3.1.47"
        // The network call runs on the IO dispatcher; invoke then resumes on the caller's
        // dispatcher.
        val resultContextId = withContext(Dispatchers.IO) {
            startTranslateApiCall(null, params)
        }
        if (resultContextId.okData()) {
            request.serviceContextId = resultContextId.data.toString()
            model.mServiceContextId.postValue(resultContextId.data.toString())
        } else {
            model.mServiceContextId.postValue("")
        }
        // The old translator is released and cleared before a new one is created, so the model
        // holds only one at a time.
        model.offlineSts?.releaseTranslator()
        model.offlineSts = null
        model.offlineSts = OfflineSts()
        model.offlineSts?.initTranslate(request, ListenViewModelStartTranslateStsResultClosure(model))
    }
}

/**
 * Errors thrown by the call become a ResponseResult through ApiException, so callers get a
 * response back instead of an exception.
 */
private suspend fun CoroutineScope.startTranslateApiCall(context: Context?, params: HashMap<String, String>): ResponseResult<String> =
    try {
        Api.get().getServiceContextId(params.toRequestBody()).also {
            Log.i("onResponse", "--onResponse: "+Gson().toJson(it))
        }
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }.apply {
        try {
            when {
                // An empty code or 401 cancels the scope this runs on, which is the withContext
                // block in invoke. A non-numeric code makes toInt throw, and the catch below only
                // prints that error.
                code.isEmpty() || code.toInt() == 401 -> {
                    cancel()
                }
                code == "4007" || code == "1214" || code == "1215" || code == "1226" -> {
                    // 忽略这些错误码，直接放行
                }
                !this.ok() -> {
                    // Any other non-ok response is handed, with context, to the closure on the
                    // Main dispatcher.
                    withContext(
                        Dispatchers.Main,
                        ListenViewModelStartTranslateApiCallClosure(this, context)
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
