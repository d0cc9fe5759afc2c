/*
 * Wraps the purchase-record request as a suspend function of a coroutine scope, so callers invoke
 * it like a lambda. Request failures become an error response, an empty or 401 code cancels the
 * given scope, and other failed responses show their message on the main thread.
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
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Requests the purchase records and shows the server's error message on failure.
 */
class RechargeDetailsViewModelGetRechargeDetailsPurchaseRecordApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<ChargeDetail>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<ChargeDetail>> {
        val res = try {
            Api.get().getPurchaseRecord(params.toRequestBody())
                .apply { Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}") }
        } catch (e: Throwable) {
            // A failure thrown by the request, or by the logging after it, comes back as a
            // response built from the exception instead of propagating.
            return ApiException.build(e).toResponse()

        }
        // isEmpty is checked first so toInt never parses an empty string; a non-numeric code such
        // as "abc" makes toInt throw, so no message is shown.
        try {
            // An empty code or 401 stops the calling scope
            if (res.code.isEmpty() || res.code.toInt() == 401) {
                // This cancels the caller's scope, yet res is still returned.
                scope.cancel()
                return res
            }
            // These four codes skip the error message even when the response is not ok.
            if (res.code != "4007" && res.code != "1214" &&
                res.code != "1215" && res.code != "1226"
            ) {
                if (!res.ok()) {
                    // The message is shown on the main thread; without a context, the application
                    // instance is used.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            res.code, res.msg, context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
            return res
        } catch (e: Exception) {
            // Handling errors are only printed, and the response is still returned below.
            e.printStackTrace()
        }
        return res
    }
}
