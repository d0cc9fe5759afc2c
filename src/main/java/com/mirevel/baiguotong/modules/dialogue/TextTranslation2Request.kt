/*
 * Posts the map to the translationText endpoint and returns the response, showing an error on the
 * main thread for failed codes other than a few excluded ones.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.TextTranslationData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

//文本请求结果
suspend fun CoroutineScope.requestTextTranslation2(
    map: HashMap<String, String>,
    context: Context?
): ResponseResult<TextTranslationData> {
    val res = try {
        val response = Api.get().translationText(map.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
        response
    }catch (e:Throwable){
        // Any throwable from the call or logging returns an error response built by ApiException,
        // skipping the code checks below.
        return ApiException.build(e).toResponse()
    }

    try {
        // A non-numeric code such as "abc" makes toInt throw, and the catch below only prints the
        // stack trace before res is returned.
        if (res.code.isEmpty() || res.code.toInt() == 401) {
            // An empty code or 401 cancels the receiver scope and skips the error display.
            cancel()
            return res
        } else {
            if (res.code != "4007" && res.code != "1214" && res.code != "1215" && res.code != "1226") {
                if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        showTranslation2Error(res, context)
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
