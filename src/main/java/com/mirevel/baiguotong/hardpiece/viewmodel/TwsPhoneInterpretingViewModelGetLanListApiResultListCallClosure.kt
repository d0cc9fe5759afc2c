/*
 * Fetches the languages supported for translation by sending params to supportTts and returns the
 * response to the caller. A failed request becomes a response built by
 * ApiExceptionResultListResponse rather than an exception. A 401 code cancels the scope passed in.
 * Any other response that is not ok shows an error message on the main thread, except for three
 * codes.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResultListResponse
import com.mirevel.baiguotong.api.ResultListResponse
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.LanBean
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

//获取支持翻译语种项
class TwsPhoneInterpretingViewModelGetLanListApiResultListCallClosure(
    private val params: java.util.HashMap<String, Any>
) : suspend (CoroutineScope) -> ResultListResponse<LanBean> {
    override suspend fun invoke(scope: CoroutineScope): ResultListResponse<LanBean> {
        val response = try {
            val response = Api.get().supportTts(params.toRequestBody())
            Log.i("onResponse", "AA--onResponse: " + Gson().toJson(response))
            response
        } catch (e: Throwable) {
            Log.i("onResponse", "AA--onResponse: " + e.message)

            // This early return skips the code checks below, so no error message is shown for a
            // thrown request.
            return ApiExceptionResultListResponse.build(e).toResponse<LanBean>()
        }
        try {

            if (response.code == 401
            ) {
                // This cancels the caller's scope, not just this call. Execution then falls
                // through and the response is still returned.
                scope.cancel()
            } else {
                // Codes 4007, 1214 and 1215 never show a message here, whether or not the response
                // is ok.
                if (response.code != 4007&&response.code != 1214&&response.code != 1215) {
                    if (!response.ok()) {
                            // The message is shown on the main dispatcher, and the code is an Int
                            // here, so it is converted to a string for ErrorCodesUtil.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance()
                                    .showErrorMsgCode(response.code.toString(), response.msg, BaiGuoTongApplication.getInstance())
                            }
                    }
                }
                return response
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
