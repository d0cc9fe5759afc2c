/*
 * Performs the suite quota request as a suspend function object that takes the caller's
 * CoroutineScope. Its steps match the ViewModel's suiteQuotaRequest, but it runs on the caller's
 * dispatcher rather than switching to IO. On an empty or 401 code it cancels the passed-in scope
 * rather than only its own call.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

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

// Requests the suite quota; a failed response shows its error message on the main thread.
class MeetingTranslateViewModelSubBasicTranslationApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<SuiteQuotaBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<SuiteQuotaBean> {
        var result: ResponseResult<SuiteQuotaBean>
        try {
            result = Api.get().suiteQuota(params.toRequestBody())
        } catch (e: Throwable) {
            // Any thrown error becomes a response built by ApiException, so invoke does not throw
            // for request failures.
            return ApiException.build(e).toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the whole scope the caller supplied, yet the result is still
                // returned from this call.
                scope.cancel()
                return result
            }
            // Codes 4007, 1214, 1215 and 1226 are returned without showing any message.
            if (result.code != "4007" &&
                result.code != "1214" &&
                result.code != "1215" &&
                result.code != "1226"
            ) {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // A non-numeric code lands here through toInt, and the unchanged result is returned
            // below.
            e.printStackTrace()
        }

        return result
    }
}
