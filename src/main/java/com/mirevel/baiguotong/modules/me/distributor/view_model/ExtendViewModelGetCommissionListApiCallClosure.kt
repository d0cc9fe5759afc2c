/*
 * Fetches the commission detail list and returns it as a ResponseResult, turning request failures
 * into an error response built by ApiException. Once a response is received, its code picks the
 * path. An empty code or 401 cancels the caller's scope. Codes 4007, 1214, 1215 and 1226 are
 * returned as they are, and other non-ok codes show an error message on the main thread before
 * being returned.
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
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 佣金明细列表
 */
class ExtendViewModelGetCommissionListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<CommissionDetailBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<CommissionDetailBean>> {
        val result: ResponseResult<List<CommissionDetailBean>>
        try {
            // Any Throwable here, including a failure while Gson logs the response, is turned into
            // an error response below.
            result = params.toRequestBody().let { Api.get().getCommissionList(it) }
            Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        return try {
            when {
                // This branch comes before the silent codes, so 401 always cancels. A non-numeric
                // code makes toInt throw, and the catch below then returns result.
                result.code.isEmpty() || result.code.toInt() == 401 -> {
                    // Cancels the scope supplied by the caller rather than this coroutine's own
                    // job, and the result is still returned.
                    scope.cancel()
                    result
                }

                // 以下状态码不弹出错误提示
                result.code == "4007" -> {
                    result
                }

                result.code == "1214" -> {
                    result
                }

                result.code == "1215" -> {
                    result
                }

                result.code == "1226" -> {
                    result
                }

                // This branch is reached only after the silent codes, so those codes never show a
                // message even when ok() is false.
                !result.ok() -> {
                    result.apply {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
                }

                else -> {
                    result
                }
            }
        } catch (e: Exception) {
            // Returns the response as received and skips any error display still pending.
            e.printStackTrace()
            result
        }
    }
}
