/*
 * Sends the SMS login request built from the map and checks its code before returning it. A thrown
 * call becomes an error response. An empty or 401 code cancels the caller's scope, the listed
 * codes return quietly, and any other non-ok result has its message shown on the main dispatcher.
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

class LoginViewModelGetSMSLoginApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        // --- Request with unified error handling ---
        val result = try {
            Api.get().isSMSLogin(map.toRequestBody())
                .also {
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                }
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        // --- Auth handling ---
        try {
            // Empty code or 401: cancel the request scope
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                // This cancels the scope passed in, so the caller's coroutine is the one
                // cancelled.
                scope.cancel()
                return result
            }

            // 4007 / 1214 / 1215 / 1226 are returned without showing an error
            if (result.code == "4007" || result.code == "1214" ||
                result.code == "1215" || result.code == "1226"
            ) {
                return result
            }

            // Non-ok response: show the error message on the main thread
            if (!result.ok()) {
                // Display runs on the main dispatcher; when no context was given, the application
                // instance is used instead.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        result.code,
                        result.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
            }
        } catch (e: Exception) {
            // This also catches the NumberFormatException from a non-numeric code; in either case
            // the result is still returned.
            e.printStackTrace()
        }
        return result
    }
}
