/*
 * Fetches a SpreaderInfoList through getExperienceNumber as a suspend function on the caller's
 * coroutine scope. A thrown error becomes a failure response, and a failed login check cancels
 * that scope; unlike the other calls here, no error message is shown.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PayPlanViewModelCheckCommissionApiCallNoTipsClosure(
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<SpreaderInfoList> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<SpreaderInfoList> {
        val result: ResponseResult<SpreaderInfoList> = try {
            Api.get().getExperienceNumber(params.toRequestBody())
        } catch (t: Throwable) {
            Log.d("ApiCaller",t.message.toString())
            // The request never produced a result, so the login check below is skipped.
            return ApiException.build(t).toResponse()
        }
        // an empty code or 401 means the login is no longer valid
        if (result.code == "" || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            // Cancelling the passed scope stops the caller's remaining work, but the response is
            // still returned.
            scope.cancel()
        }
        return result
    }
}
