/*
 * Requests a refresh-time update for one translator with ability id "4" on the IO dispatcher, then
 * reacts to the returned code. A thrown request is turned into a response through ApiException, so
 * the caller always gets a response object. An empty or 401 code cancels the running coroutine,
 * codes 4007, 1214, 1215 and 1226 pass through untouched, and any other non-ok result shows an
 * error on the main thread. Code 4007 then also posts an ArrearsEvent on EventBus.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class YdCaptureViewModelRefreshTimeClosure(private val translatorId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val params = HashMap<String, String>()
        params["translatorId"] = translatorId
        params["abilityId"] = "4"

        val responseResult = withContext(Dispatchers.IO) {
            val result = try {
                val response = Api.get().getrefreshTime(params.toRequestBody())
                Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                response
            } catch (e: Throwable) {
                // A failed request returns from the block at once with the converted response, so
                // the code checks below only see real server replies.
                return@withContext ApiException.build(e).toResponse()
            }

            try {
                // The empty check comes first so toInt never sees an empty string; a non-numeric
                // code throws there and is printed by the catch below, and the result is still
                // returned.
                if (result.code.length == 0 || result.code.toInt() == 401) {
                    cancel()
                } else if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                    // these codes are returned without further handling here
                } else {
                    if (!result.ok()) {
                        withContext(
                            Dispatchers.Main,
                            YdCaptureViewModelRefreshTimeShowErrorClosure(result, null)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }

        Log.d("TranslateAPI", Gson().toJson(responseResult))

        // This check runs after the IO block, so it applies whichever branch ran above.
        if (responseResult.code == "4007") {
            Log.d("TranslateAPI",  "欠费了")
            EventBus.getDefault().post(ArrearsEvent())
        }
    }
}
