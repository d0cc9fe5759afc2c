/*
 * Sends a forgot-password request for one user name on the IO dispatcher and checks the response
 * code. It then posts whether ok() holds to the view model's isForgotPasswordData. A thrown error
 * is turned into a response by ApiException and skips the code checks.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LoginViewModelIsForgotPasswordClosure(private val userName: String,
                                                     private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["userName"] = userName
        map["scene"] = 0
        val response = withContext(Dispatchers.IO) {
            try {
                Api.get().forgotPassword(map.toRequestBody()).apply {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
                }
            } catch (t: Throwable) {
                // Returning from withContext here skips the apply block below, so a failed call
                // never reaches the cancel or error-message logic, and false is posted.
                return@withContext ApiException.build(t).toResponse()
            }.apply {
                try {
                    // The empty check runs first, so toInt() is never called on an empty code; a
                    // non-numeric code throws and ends up in the catch below, so no message is
                    // shown.
                    if (code.isEmpty() || code.toInt() == 401) {
                        cancel()
                    } else if (code == "4007" || code == "1214" || code == "1215" || code == "1226"){
                        // No error message is shown for these codes
                    }else if (!ok()) withContext(Dispatchers.Main,
                        LoginViewModelIsForgotPasswordShowErrorClosure(this, null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        when {
            response.ok() -> {
                viewModel.isForgotPasswordData.postValue(true)
            }
            else -> {
                viewModel.isForgotPasswordData.postValue(false)
            }
        }
    }
}
