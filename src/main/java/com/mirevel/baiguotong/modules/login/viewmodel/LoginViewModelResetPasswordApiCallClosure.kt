/*
 * Sends the reset-password request as a suspending block and returns the server response to the
 * caller. A thrown network or parsing error becomes a response through ApiException instead of
 * propagating. A response that does arrive is logged, and then its code decides what follows: an
 * empty code or 401 cancels the caller's scope, the four listed codes pass silently, and any other
 * non-ok code shows an error message on the main thread.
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

class LoginViewModelResetPasswordApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result = try {
            Api.get().resetPassword(
                params.toRequestBody()
            ).also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        result.apply {
            try {
                // If the code is not numeric, toInt() throws. The catch below absorbs that, so the
                // response is still returned but no message is shown.
                if (code.isEmpty() || code.toInt() == 401) {
                    scope.cancel()
                } else {
                    when (code) {
                        "4007", "1214", "1215","1226" -> {
                            // no error message for these codes
                        }
                        else -> if (!ok()) {
                            withContext(Dispatchers.Main) {
                                // Falls back to the application instance when the caller passed no
                                // context.
                                val topContext = context ?: BaiGuoTongApplication.getInstance()
                                ErrorCodesUtil.getInstance().showErrorMsgCode(code, msg, topContext)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return result
    }
}
