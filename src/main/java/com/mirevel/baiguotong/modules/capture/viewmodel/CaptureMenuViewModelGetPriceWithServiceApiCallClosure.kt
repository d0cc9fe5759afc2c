/*
 * Wraps one price-with-service request as a suspend function of a coroutine scope. It posts the
 * params, logs the response as JSON and turns any thrown error into an error response. A blank or
 * 401 code cancels the given scope, and other failures show a message on the main thread, except
 * four codes that return without one.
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
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.bean.Tariff

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class CaptureMenuViewModelGetPriceWithServiceApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<Tariff>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<Tariff>> {
        val response = try {
            val response = Api.get().getPriceWithService(params.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
            response
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // isEmpty short-circuits before toInt, so a non-numeric code such as "E1" throws, is
            // caught below, and the response is returned with no message.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                // cancel does not throw, so control falls through to the final return.
                scope.cancel()
            } else if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                // These codes skip the generic error message
                return response
            } else {
                if (!response.ok()) {
                    // The message is shown on the main thread, using the application context when
                    // context is null.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
                return response
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return response
    }
}
