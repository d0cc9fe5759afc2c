/*
 * Runs the withdraw-list request and returns its result after checking the status code. A thrown
 * request or a failed JSON log becomes an error response through ApiException. An empty or 401
 * code cancels the caller's scope, and the four listed codes pass through silently. Any other
 * non-ok result first shows its code and message through ErrorCodesUtil on the main thread.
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
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * context may be null; it is only used for the error display, which then falls back to the
 * application instance.
 */
class ExtendViewModelGetWithdrawListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<WithdrawListBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<WithdrawListBean>> {

        val call = try {

            Api.get().getWithdrawList(params.toRequestBody())

        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        try {
            when {
                // Any parse failure here, such as a non-numeric code, is printed by the catch
                // below, and the unchanged response is still returned.
                call.code.isEmpty() || Integer.parseInt(call.code) == 401 -> {
                    scope.cancel()//终止协程
                    return call
                }
                "4007".contentEquals(call.code) ||
                        "1214".contentEquals(call.code) ||
                        "1215".contentEquals(call.code) ||
                        "1226".contentEquals(call.code)
                -> {
                    return call
                }
                !call.ok() -> {
                    // The error display is awaited, so the caller gets the result only after
                    // showErrorMsgCode returns.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            call.code, call.msg, context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                    return call
                }
                else -> return call
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return call
    }
}
