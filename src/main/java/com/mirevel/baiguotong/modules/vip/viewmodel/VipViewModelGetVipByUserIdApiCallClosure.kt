/*
 * Wraps the VIP-by-user request as a suspend function over a CoroutineScope, so a caller can run
 * it in its own scope and get a ResponseResult<VipBean> back. It sends the caller's params as a
 * request body and logs the reply as JSON. It turns any thrown error into a failure response. Then
 * it uses the reply code to decide whether to cancel the passed scope, stay silent, or show an
 * error message on the main thread.
 */
package com.mirevel.baiguotong.modules.vip.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.VipBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class VipViewModelGetVipByUserIdApiCallClosure(
    private val context: Context?,
    private val params: MutableMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<VipBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<VipBean> {
        val response = try {
            val body = params.toRequestBody()
            val result = Api.get().getVipByUserId(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            result
        } catch (e: Throwable) {
            // Any Throwable, cancellation included, becomes a response through ApiException, so
            // request failures make invoke return rather than throw.
            return ApiException.build(e).toResponse()
        }
        try {
            // Empty is tested first so toInt never sees an empty string; a non-numeric code such
            // as "abc" makes toInt throw into the catch below, so no message is shown.
            if (response.code.isEmpty() || response.code.toInt() == 401) {// 错误码为空或401时取消当前协程
                scope.cancel()
            } else if (response.code == "4007" || response.code == "1214" ||
                response.code == "1215" || response.code == "1226") {// 这些错误码不弹出提示

            } else if (!(response.ok())){
                // The message is shown on the main thread, with the application instance used when
                // no context was given.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance()
                        .showErrorMsgCode(
                            response.code, response.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached on every path that did not return early, including right after the scope was
        // cancelled.
        return response
    }
}
