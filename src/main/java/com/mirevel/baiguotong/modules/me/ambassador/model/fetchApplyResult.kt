/*
 * A top-level suspend extension on CoroutineScope sends the given params to getExperienceNumber
 * and returns the response as a ResponseResult, showing an error message for most failing codes.
 * An empty or 401 code cancels the receiver scope instead.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchApplyResult(context: Context?, params: HashMap<String, String>): ResponseResult<SpreaderInfoList> {
    var result: ResponseResult<SpreaderInfoList>
    try {
        val call = Api.get().getExperienceNumber(params.toRequestBody())
        result = call
        Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
    } catch (th: Throwable) {
        // Exceptions from the call come back as an error result built by ApiException.
        return ApiException.build(th).toResponse<SpreaderInfoList>()
    }
    try {
        // A missing code or 401 ends the calling scope
        if (result.code.isEmpty() || Integer.parseInt(result.code) == 401) {
            // cancel() targets the receiver scope, which in AmbassadorModelGetApplyResultClosure
            // is the withContext IO scope.
            cancel()
            return result
        }
        if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
            if (!result.ok()) {
                withContext(Dispatchers.Main) {
                    // The message is shown on the main thread, with the application as fallback
                    // when context is null.
                    ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                }
            }
        }
        return result
    } catch (th2: Exception) {
        th2.printStackTrace()
    }
    return result
}
