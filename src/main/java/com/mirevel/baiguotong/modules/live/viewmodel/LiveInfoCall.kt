/*
 * Requests live details by id, logs the response and sorts its string code: a failed request
 * becomes an error result, an empty or 401 code cancels the caller's scope, a few codes stay
 * silent, and other non-ok codes show an error on the main thread.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun liveInfoCall(scope: CoroutineScope, context: Context?, params: HashMap<String, Any>): ResponseResult<LiveInfoBean> {
    val call: ResponseResult<LiveInfoBean>
    try {
        call = Api.get().getLiveInfo(params.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // toInt throws for a non-numeric code such as "abc"; the catch below only logs it, so no
        // message is shown and the response is still returned.
        if (call.code.isNotEmpty() && call.code.toInt() != 401) {
            when (call.code) {
                "4007", "1214", "1215", "1226" -> {
                    // no error message is shown for these codes
                }

                else -> {
                    if (!call.ok()) {
                        withContext(Dispatchers.Main) {
                            showLiveInfoError(call, context)
                        }
                    }
                }
            }
        } else {
            scope.cancel()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return call
}
