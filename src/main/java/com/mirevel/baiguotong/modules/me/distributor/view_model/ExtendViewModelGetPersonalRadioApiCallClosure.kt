/*
 * Fetches the personal rebate ratio list as a List of RebateRatioBean, with the same flow as the
 * members request. The call and the JSON logging are each wrapped so that any Throwable becomes an
 * error ResponseResult through ApiException. After that, only the code is checked: an empty code
 * or 401 cancels the scope passed to invoke, and other failures show a message through
 * ErrorCodesUtil unless their code is excluded.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.distributor.bean.RebateRatioBean

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Requests the personal rebate ratios; cancels the scope on an empty or 401
 * code and shows the error message on the main thread for other failures.
 */
class ExtendViewModelGetPersonalRadioApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>,
) : suspend (CoroutineScope) -> ResponseResult<List<RebateRatioBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<RebateRatioBean>> {
        val response = try {
            Api.get().getPersonalRadio(params.toRequestBody())
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            // An empty string is tested first, so toInt is never called on it. Any other code that
            // cannot be parsed throws, and the handler below swallows the error.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
            } else if ("4007" != response.code && "1214" != response.code &&
                "1215" != response.code && "1226" != response.code
            ) {
                if (!response.ok()) {
                    // The error message is shown on the main dispatcher, and this coroutine
                    // suspends until it is done before the response is returned.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            response.code, response.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The response is returned in every branch, including after a cancel or a swallowed
        // exception, so callers must still check ok() themselves.
        return response

    }
}
