/*
 * Fetches VIP info for the current user as a suspend function over the caller's CoroutineScope and
 * returns a ResponseResult holding a list of VipInfoBean. Unlike the by-user-id variant, it builds
 * its own request map from MQTTHelper.uid and a fixed os value. It then follows the same steps:
 * log the reply, map thrown errors to a failure response, and act on the reply code.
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
import com.mirevel.baiguotong.modules.bean.VipInfoBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class VipViewModelGetVipPlanApiCallClosure(
    private val context: Context?
) : suspend (CoroutineScope) -> ResponseResult<List<VipInfoBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<VipInfoBean>> {
        val response = try {
            // A fresh map is built on each call, so the user id is read from MQTTHelper when
            // invoke runs, not when the object is constructed.
            val params = HashMap<String, Any>()
            params["userId"] = MQTTHelper.uid
            params["os"] = "Android"
            val body = params.toRequestBody()
            val result = Api.get().getVipInfo(body)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
            result
        } catch (e: Throwable) {
            // Errors thrown while building or sending the request come back as a failure response
            // instead of propagating to the caller.
            return ApiException.build(e).toResponse()
        }
        try {
            // With short-circuit ||, toInt only runs on a non-empty code; a non-numeric code
            // throws into the catch below and the reply is returned without any message.
            if (response.code.isEmpty() || response.code.toInt() == 401) {// 错误码为空或401时取消当前协程
                scope.cancel()
            } else if (response.code == "4007" || response.code == "1214" ||
                response.code == "1215" || response.code == "1226") {// 这些错误码不弹出提示

            } else if (!(response.ok())){
                // Switches to Dispatchers.Main to show the message, falling back to the
                // application instance when context is null.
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
        // Returned even when the scope was just cancelled, so callers cannot assume the scope is
        // still active.
        return response
    }
}
