/*
 * Sends the quota parameters as a request body, logs the response as JSON, then screens its code:
 * an empty or 401 code cancels the receiver scope, a few listed codes pass silently, and other
 * non-ok codes show an error message on the main thread, using the application when no context is
 * given.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.requestSuiteQuota(
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<SuiteQuotaBean> {
    val result: ResponseResult<SuiteQuotaBean>
    try {
        result = Api.get().suiteQuota(params.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
    } catch (e: Throwable) {
        // Any Throwable from the call, cancellation included, becomes a built error response
        // instead of being rethrown.
        return ApiException.build(e).toResponse()
    }
    try {
        // An empty code short-circuits before toInt. A non-numeric code makes toInt throw, which
        // the catch below logs before the result is returned.
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            return result.also { this.cancel() }
        }
        if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
            return result //不提示
        }
        if (!result.ok()) {
            withContext(Dispatchers.Main) {
                ErrorCodesUtil.getInstance().showErrorMsgCode(
                    result.code, result.msg, context ?: BaiGuoTongApplication.getInstance()
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
