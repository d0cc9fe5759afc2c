/*
 * Performs the suite quota request with caller-supplied parameters and returns the full response
 * instead of a flag. It handles errors the same way as the other quota closure. Empty or 401 codes
 * cancel, the four listed codes and ok results stay silent, and other codes are shown on Main.
 * Thrown failures are turned into a response.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class TwsPhoneInterpretingViewModelSubBasicTranslationApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<SuiteQuotaBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<SuiteQuotaBean> = try {
        val result = Api.get().suiteQuota(params.toRequestBody())
        Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        try {
            // This cancels the scope the caller passed in, and the result is still returned
            // afterwards.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
            } else {
                if (result.code != "4007"
                    && result.code != "1214"
                    && result.code != "1215"
                    && result.code != "1226"
                    && !result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        result
    } catch (e: Throwable) {
        // Network or parsing failures come back as a response from ApiException instead of
        // propagating.
        ApiException.build(e).toResponse()
    }
}
