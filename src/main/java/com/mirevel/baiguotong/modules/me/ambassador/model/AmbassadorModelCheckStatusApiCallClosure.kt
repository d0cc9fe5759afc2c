/*
 * Wraps the spreader status check as a suspend function value that returns a ResponseResult
 * instead of throwing. A failed request or a failed log write is turned into an error response
 * through ApiException. A returned response is then handled by its code: the scope is cancelled,
 * the result is returned silently, or an error message is shown first.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Implementing the suspend function type directly lets an instance be passed wherever a suspend
 * (CoroutineScope) -> ResponseResult block is expected.
 */
class AmbassadorModelCheckStatusApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<SubordinateInfo> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<SubordinateInfo> {
        val result = try {
            Api.get().getCheckSpreader(params.toRequestBody())
        } catch (e: Throwable) {
            val err = ApiException.build(e)
            return err.toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            val err = ApiException.build(e)
            return err.toResponse()
        }
        try {
            // An empty code stops the check before toInt, so both "" and "401" cancel the scope
            // this was invoked with and return the result unchanged. A non-numeric code such as
            // "A1" makes toInt throw; the catch below absorbs that, no message is shown, and the
            // result is returned.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }
            // these codes are returned without showing an error message
            if (result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226") {
                return result
            } else if (!result.ok()) {
                // Messages are shown on the main thread, and the application instance is used when
                // no context was given.
                withContext(Dispatchers.Main) {
                    //获取错误信息
                    if (context == null) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, BaiGuoTongApplication.getInstance())
                    } else {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
