/*
 * Sends the given parameters through Api.get().getSuiteDetailAll and returns the parsed result to
 * the caller. A thrown error returns early as a response built by ApiException. Otherwise an empty
 * or 401 code cancels the scope passed to invoke. Any other code that is not ok and is outside an
 * exempt set is shown on the main thread before the response is returned.
 */
package com.mirevel.baiguotong.modules.home.vm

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
import okhttp3.RequestBody

/**
 * 获取已购套餐列表的接口调用；请求失败时返回异常转换的结果，业务错误码在主线程提示。
 */
class MainViewModelGetBoughtListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>,
) : suspend (CoroutineScope) -> ResponseResult<List<PlanBalance>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<PlanBalance>> {
        val res = try {
            val requestBody: RequestBody = params.toRequestBody()
            val res = Api.get().getSuiteDetailAll(requestBody)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
            res
        } catch (tr: Throwable) {
            return ApiException.build(tr).toResponse()
        }
        try {
            if (res.code.isEmpty() || res.code.toInt() == 401) {
                // Unlike the blogger-info closure, this cancels the scope handed in by the caller
                // rather than a local one.
                scope.cancel()
            } else {
                val code = res.code
                // These four codes never trigger an error message here, even when ok() is false.
                if (code != "4007" && code != "1214" &&
                    code != "1215" && code != "1226"
                ) {
                    if (!res.ok()) {
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric code makes toInt throw; the trace is printed and the response is still
            // returned unchanged.
            e.printStackTrace()
        }
        return res
    }
}
