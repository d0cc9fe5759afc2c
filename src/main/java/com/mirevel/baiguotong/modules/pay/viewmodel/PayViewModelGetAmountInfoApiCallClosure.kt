/*
 * Requests fee information and, for most failing codes, shows an error message on the main thread
 * before returning the response. The order of checks matters. An empty or 401 code cancels the
 * scope and returns at once. Codes 4007, 1214, 1215 and 1226 pass through with no message. Any
 * other code that fails ok() goes to ErrorCodesUtil.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取费用信息
 */
class PayViewModelGetAmountInfoApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<AmountInfo> {

    override suspend fun invoke(scope: CoroutineScope) : ResponseResult<AmountInfo> {

        val result = try {
            val onResponse = Api.get().getAmountInfo(params.toRequestBody())
            // The whole response is serialized with Gson only for this log line.
            Log.i("onResponse", "--onResponse: " + Gson().toJson(onResponse))
            onResponse
        } catch (e: Throwable) {
            // A thrown request becomes a response via ApiException, so the caller gets a
            // ResponseResult rather than an exception.
            return ApiException.build(e).toResponse()
        }
        // Exceptions in this block, such as from toInt() on a non-numeric code, are printed, and
        // the response is still returned.
        try {
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }
            // These empty branches return the response unchanged, with no message.
            if (result.code == "4007" || result.code == "1214" || result.code == "1215") {           //统一处理，忽略个别请求码
            }
            else if (result.code == "1226"){
            }
            else {
                if (!result.ok()) {
                    // The message is shown on the main dispatcher, and a null context falls back
                    // to the application instance.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return result
    }
}
