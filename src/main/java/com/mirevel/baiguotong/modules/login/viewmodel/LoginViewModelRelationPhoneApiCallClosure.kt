/*
 * Calls authenticationByPhone with params as the request body and returns the ResponseResult
 * whether or not it succeeded. Thrown errors are converted by ApiException and returned at once. A
 * returned response has its code inspected: an empty code or 401 cancels the given scope, and
 * failures outside four silent codes show an error on the main thread.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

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

class LoginViewModelRelationPhoneApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        return try {
                Api.get().authenticationByPhone(params.toRequestBody()).apply {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                }
            } catch (t: Throwable) {
                return ApiException.build(t).toResponse()
            }.apply {
                try {
                    if (code.isEmpty() || code.toInt() == 401) {
                        // cancel() does not throw here, so the response is still returned after
                        // the scope is cancelled.
                        scope.cancel()
                    } else if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
                        // No error message is shown for these codes
                    } else if (!ok()) withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(code, msg, context?:BaiGuoTongApplication.getInstance())
                    }
                } catch (e: Exception) {
                    // A non-numeric code makes toInt() throw; the exception is printed and the
                    // response is returned without any message.
                    e.printStackTrace()
                }
            }
    }
}
