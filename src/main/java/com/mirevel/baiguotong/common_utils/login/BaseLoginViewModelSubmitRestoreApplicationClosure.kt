/*
 * Submits a restore application for one user to the API on the IO dispatcher and screens the
 * response by status code. For failures it does not skip, it shows an error on the main
 * dispatcher. It then publishes whether the response was ok to the view model's
 * submitRestoreApplicationResult. The class is itself a suspend function of a CoroutineScope.
 */
package com.mirevel.baiguotong.common_utils.login

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class BaseLoginViewModelSubmitRestoreApplicationClosure(
    private val user: User,
    private val model: BaseLoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val request = HashMap<String, Any>()
        // The current time in milliseconds serves as the request id.
        request["id"] = System.currentTimeMillis()
        // Only userName, mobile and a non-null gender are copied into a fresh User, so the passed
        // user's other fields are not sent.
        val infos2 = User()
        infos2.userName = user.userName
        user.gender?.let {
            infos2.gender = it
        }
        infos2.mobile = user.mobile
        request["infos"] = mutableListOf(infos2)

        val result = withContext(Dispatchers.IO) {
            val responseResult = try {
                Api.get().submitRestoreApplication(request.toRequestBody())
            } catch (e: Throwable) {
                // A thrown call is turned into an error response, so a result is still produced
                // whose ok() is read at the end.
                val result = ApiException.build(e).toResponse<kotlin.Any>()
                return@withContext result
            }
            try {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(responseResult))
            } catch (e: Throwable) {
                return@withContext ApiException.build(e).toResponse<kotlin.Any>()
            }

            try {

                when {
                    // The empty check must come first or toInt would throw on "". A non-numeric
                    // code such as "abc" still throws here, falls into the catch below and skips
                    // the error display, while the response is returned as is.
                    responseResult.code.isEmpty() || responseResult.code.toInt() == 401 -> {
                        cancel()
                    }
                    responseResult.code == "4007" || responseResult.code == "1214"
                            || responseResult.code == "1215" || responseResult.code == "1226" -> {
                        //这些状态码不做错误处理
                    }
                    else -> {
                        if (!responseResult.ok()) {
                            withContext(
                                Dispatchers.Main,
                                BaseLoginViewModelSubmitRestoreApplicationShowErrorClosure(
                                    responseResult,
                                    null
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext responseResult
        }
        // This runs after withContext returns, back on the caller's context.
        model.submitRestoreApplicationResult.value = result.ok()
    }
}
