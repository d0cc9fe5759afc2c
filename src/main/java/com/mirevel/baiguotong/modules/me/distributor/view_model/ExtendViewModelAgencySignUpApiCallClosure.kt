/*
 * Runs the agency sign-up call with caller-supplied params and returns its ResponseResult. A
 * thrown error is turned into a response by ApiException. An empty or 401 code cancels the
 * passed-in scope. A fixed set of codes returns without any UI, and other non-ok codes show an
 * error message on the main thread before returning.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ExtendViewModelAgencySignUpApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<Any?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any?> {
        val result = try {
            val response = Api.get().agencySignUp(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            response
        } catch (e: Throwable) {
            // The early return skips code classification, so a converted failure never triggers
            // the error dialog here.
            return ApiException.build(e).toResponse()
        }
        return try {
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the caller's scope rather than an inner one, so the result still
                // returns, but later suspensions in that scope see cancellation.
                scope.cancel()
                result
            } else if ("4007" == result.code || "1214" == result.code || "1215" == result.code || "1226" == result.code) {
                result
            } else {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            result.code,
                            result.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
                result
            }
        } catch (e: Exception) {
            // Reached when a non-numeric code makes toInt throw; the result is returned without a
            // message.
            e.printStackTrace()
            result
        }
    }
}
