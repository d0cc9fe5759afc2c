/*
 * Performs the reservation lookup as a suspend function value that takes the caller's scope,
 * turning any thrown error into a ResponseResult instead of propagating it.
 */
package com.mirevel.baiguotong.modules.mall

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MallViewModelGetInterpreterOrderBeanApiCallNoTipsClosure(
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<InterpreterOrderBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<InterpreterOrderBean> {
        val result = try {
            Api.get().getReservation(params.toRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            // Any failure becomes an error result through ApiException, so the caller always gets
            // a result back.
            return ApiException.build(e).toResponse()
        }
        // 登录失效时取消当前协程
        if (result.code.isEmpty() || result.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            // An empty code or 401 cancels the caller's scope, yet the result is still returned
            // from this call.
            scope.cancel()
        }
        return result
    }
}
