/*
 * Asks the server whether a user name is bound to a phone and posts the BindPhoneBean, or null on
 * failure, to isBindPhoneData. invoke runs bindPhoneApiCall on the IO dispatcher. That helper logs
 * the response as JSON and cancels the scope on an auth failure. For other failed responses it
 * shows an error message, except for four silent codes.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LoginViewModelIsBindPhoneClosure(
    private val userName: String?,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty user name posts nothing, so observers keep their previous value.
        if (userName.isNullOrEmpty()) return
        val map = HashMap<String, String>()
        map["type"] = "Phone"
        map["userName"] = userName
        withContext(Dispatchers.IO) { bindPhoneApiCall(map = map) }.let {
            if (it.okData()) viewModel.isBindPhoneData.postValue(it.data) else viewModel.isBindPhoneData.postValue(null)
        }
    }
}

private suspend fun CoroutineScope.bindPhoneApiCall(
    context: Context? = null,
    map: HashMap<String, String>
): ResponseResult<BindPhoneBean> {
    return try {
        Api.get().isBindPhone(map.toRequestBody()).also {
            Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
        }
    } catch (e: Throwable) {
        // This return skips the checks below, so a thrown error never leads to cancelling or an
        // error message.
        return ApiException.build(e).toResponse()
    }.also {
        try {
            // An empty or 401 code means the login is no longer valid
            if (it.code.isEmpty() || it.code.toInt() == 401) {
                this.cancel()
                return it
            }
            // No error message is shown for these codes
            if (it.code == "4007" || it.code == "1214" || it.code == "1215" || it.code == "1226") {
                return it
            }
            if (!it.ok()) {
                // The message is shown on the main thread, because the helper runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(it.code, it.msg, context ?: BaiGuoTongApplication.getInstance())
                }
            }
        } catch (e: Exception) {
            // A code that toInt cannot parse ends up here, and the response is still returned.
            e.printStackTrace()
        }
    }
}
