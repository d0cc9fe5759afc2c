/*
 * Requests a client token with the map as the request body and returns the ResponseResult, as a
 * suspend function over the caller's CoroutineScope. The steps run in order: the network call, a
 * log of the code only, then status handling. Failures in the first two steps become error
 * responses through ApiException. An empty or 401 code cancels the scope, and codes 4007, 1214,
 * 1215 and 1226 return untouched. Other non-ok results show a message through ErrorCodesUtil
 * before returning.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PlanDetailViewModelGetClientTokenApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val value: ResponseResult<String> = try {
            Api.get().getClientToken(map.toRequestBody())
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        try {
            // The response carries a client token, so only the code is logged
            Log.i("onResponse", "--onResponse: " + value.code)
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            // Cancelling the scope does not stop this return, so the response still reaches the
            // caller.
            if (value.code.isEmpty() || value.code.toInt() == 401) {
                scope.cancel()
                return value
            }
            if (value.code == "4007" || value.code == "1214" || value.code == "1215" || value.code == "1226") {
                return value
            }
            if (!value.ok()) {
                // The message is shown on the main thread. The application instance is used when
                // no context was supplied.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        value.code,
                        value.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
        return value
    }
}
