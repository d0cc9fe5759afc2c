/*
 * Fetches the remaining duration for one service and hands it to the login model. invoke builds a
 * request body from the MQTT uid and serviceId, then runs the call and its code checks on the IO
 * dispatcher. It posts the data to model.isDuration only when the final result passes okData().
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Used as a suspend lambda over a CoroutineScope, but the scope argument is never read; the cancel
 * below acts on the withContext block's own scope.
 */
internal class LoginViewModelGetDurationClosure(
    private val serviceId: Int,
    private val model: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        map["serviceId"] = serviceId
        val result: ResponseResult<List<RemainingDurationBean>> = withContext(Dispatchers.IO) {
            // --- Request with unified error handling ---
            val response = try {
                Api.get().getDuration(map.toRequestBody())
                    .also {
                        Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                    }
            } catch (e: Throwable) {
                // Any throwable from the call or from the Gson log becomes an error response
                // through ApiException, which skips the code checks.
                return@withContext ApiException.build(e).toResponse()
            }

            // --- Auth handling ---
            try {
                // Empty code or 401: cancel the request scope
                if (response.code.isEmpty() || response.code.toInt() == 401) {
                    // A non-numeric code makes toInt throw; the catch below only prints the trace,
                    // and the response is still returned.
                    cancel()
                    return@withContext response
                }

                // 4007 / 1214 / 1215 / 1226 are returned without showing an error
                if (response.code == "4007" || response.code == "1214" ||
                    response.code == "1215" || response.code == "1226"
                ) {
                    return@withContext response
                }

                // Non-ok response: show the error message on the main thread
                if (!response.ok()) {
                    // The error-display closure gets the response and a null second argument and
                    // runs on the main dispatcher.
                    withContext(
                        Dispatchers.Main,
                        LoginViewModelGetDurationShowErrorClosure(response, null)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            response
        }
        if (result.okData()) {
            model.isDuration.postValue(result.data)
        }
    }
}
