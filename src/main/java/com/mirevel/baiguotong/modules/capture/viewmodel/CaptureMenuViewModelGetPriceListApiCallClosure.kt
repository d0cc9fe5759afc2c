/*
 * Requests the tariff list for the given params and hands back a ResponseResult. Errors thrown
 * during the call are converted by ApiException, and replies are then classified by their code
 * before being returned.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.bean.Tariff

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class CaptureMenuViewModelGetPriceListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<Tariff>?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<Tariff>?> {
        var res: ResponseResult<List<Tariff>?>
        try {
            res = Api.get().getPriceWithService(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(res)}")
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // Short-circuit order matters: "" is caught by isEmpty before toInt runs. For "" or
            // "401", the caller's coroutine scope is cancelled and the raw result is returned.
            if (res.code.isEmpty() || res.code.toInt() == 401) {
                scope.cancel()
                return res
            }
            if (res.code == "4007" || res.code == "1214" || res.code == "1215" || res.code == "1226") return res
            // Any other code that is not ok shows its message through ErrorCodesUtil on
            // Dispatchers.Main. The application instance is used when context is null.
            if (res?.ok() != true) {
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance()
                        .showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                }
                return res
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

}
