/*
 * Wraps the getExperienceNumber request as a suspend closure that returns a ResponseResult instead
 * of throwing when the call fails. An empty or 401 code cancels the caller's scope. Other failing
 * codes, except a few left to callers, show an error message on the main thread.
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
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class AmbassadorModelGetCommissionApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<SpreaderInfoList> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<SpreaderInfoList> {
        var result: ResponseResult<SpreaderInfoList>
        try {
            val call = Api.get().getExperienceNumber(params.toRequestBody())
            result = call
            Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
        } catch (th: Throwable) {
            // A failed call is turned into an error result instead of propagating.
            return ApiException.build(th).toResponse<SpreaderInfoList>()
        }
        try {
            // A missing code or 401 ends the calling scope
            if (result.code.isEmpty() || Integer.parseInt(result.code) == 401) {
                scope.cancel()
                return result
            }
            // Codes 4007, 1214, 1215 and 1226 are returned without a message, so the caller
            // handles them.
            if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(result.code, result.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
            return result
        } catch (th2: Exception) {
            th2.printStackTrace()
        }
        return result
    }
}
