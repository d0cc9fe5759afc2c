/*
 * Fetches plan items through getSuiteInfo with the map as the request body, and returns them as a
 * ResponseResult list, as a suspend function over the caller's CoroutineScope. Errors from the
 * network call and from logging both become error responses through ApiException. The code is then
 * checked: an empty code or 401 cancels the scope, four listed codes return as they are, and any
 * other non-ok result shows a message on the main thread through ErrorCodesUtil.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PlanDetailViewModelGetPlanByServiceApiCallClosure(
    private val context: Context?,
    private val map: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<PlanItemDetail>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<PlanItemDetail>> {
        val value: ResponseResult<List<PlanItemDetail>> = try {
            Api.get().getSuiteInfo(map.toRequestBody())
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }

        try {
            // The whole response is serialized with Gson for the log. If serialization throws, the
            // real response is dropped and an error built by ApiException is returned instead.
            Log.i("onResponse","--onResponse: "+Gson().toJson(value))
        } catch (t: Throwable) {
            return ApiException.build(t).toResponse()
        }
        try {
            if (value.code.isEmpty() || value.code.toInt() == 401) {
                scope.cancel()
                return value
            }
            if (value.code == "4007" || value.code == "1214" || value.code == "1215" || value.code == "1226") {
                return value
            }
            // This is reached only for numeric codes that are not 401 and not one of the listed
            // four. For example, code "500" passes both checks above and shows the message if ok()
            // is false.
            if (!value.ok()) {
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        value.code,
                        value.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
        return value
    }
}
