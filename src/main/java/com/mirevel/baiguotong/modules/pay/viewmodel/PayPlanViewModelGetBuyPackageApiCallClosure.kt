/*
 * Loads every plan's balance as a list of PlanBalance through getSuiteDetailAll, as a suspend
 * function run on the caller's coroutine scope. A thrown request error becomes a failure response
 * built by ApiException. A failed login check cancels the scope and returns at once. Other failed
 * responses, except codes 4007, 1214, 1215 and 1226, have their code and message shown on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PayPlanViewModelGetBuyPackageApiCallClosure(
    private val context: Context?,
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<PlanBalance>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<PlanBalance>> {
        val result: ResponseResult<List<PlanBalance>>
        try {
            result = Api.get().getSuiteDetailAll(params.toRequestBody())
            // Serializing the full response list with Gson only serves this log line.
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        return try {
            // an empty code or 401 means the login is no longer valid
            if (result.code == "" || result.code.toInt() == 401) {
                scope.cancel()
                // Returning here skips the error message for an invalid login.
                return result
            }
            if (result.code != "4007" &&result.code != "1214" &&result.code != "1215" &&result.code != "1226"){
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        // If the context is null, the application instance is used instead.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
            result
        } catch (e: Exception) {
            // This catch covers a non-numeric code, where toInt throws, and the response is still
            // returned unchanged.
            e.printStackTrace()
            result
        }
    }
}
