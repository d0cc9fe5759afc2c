/*
 * Wraps the phone registration call as a suspending function over a caller-given scope and returns
 * its ResponseResult of User. The request body comes from params, and exceptions become a response
 * through ApiException. A returned response then has its code checked: an empty code or 401
 * cancels the passed scope, four codes are ignored, and any other failure shows an error message
 * on the main thread.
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
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class LoginViewModelRegisterPhoneApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<User> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<User> {
        return try {
            Api.get().registerPhone(params.toRequestBody()).apply {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
            }
        } catch (t: Throwable) {
            // This return leaves invoke directly, so the code checks below apply only to responses
            // the API call itself returned.
            return ApiException.build(t).toResponse()
        }.apply {
            try {
                if (code.isEmpty() || code.toInt() == 401) {
                    scope.cancel()
                } else if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
                    // No error message is shown for these codes
                } else if (!ok()) withContext(Dispatchers.Main) {
                    // Falls back to the application instance when no context was given.
                    ErrorCodesUtil.getInstance()
                        .showErrorMsgCode(code, msg, context?:BaiGuoTongApplication.getInstance())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
