/*
 * Fetches amount info the same way as the client-token call: params become a request body, the
 * result is logged as JSON, and any thrown error becomes a response through ApiException. The code
 * then decides whether to cancel the caller's scope, return quietly, or show the error through
 * ErrorCodesUtil on the main thread before returning.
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
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PayPlanViewModelGetPointListApiCallClosure(
    private val context: Context?,
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<AmountInfo?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<AmountInfo?> {
        val response = try {
            val result = Api.get().getAmountInfo(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
            result
        } catch (e: Throwable){
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 cancels the calling scope
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            // These codes are returned without showing an error message
            if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                return response
            }
            if (!response.ok()) {
                withContext(Dispatchers.Main) {
                    // A null context falls back to the application instance, so the message can
                    // still be shown.
                    ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg,context ?: BaiGuoTongApplication.getInstance())
                }
                return response
            }
            return response
        } catch (e: Exception){
            e.printStackTrace()
            return response
        }
    }
}
