/*
 * Asks the server to restore a user's account and stores on the view model whether that worked.
 * The request carries a millisecond timestamp as id and the user's name in a one-element list,
 * plus field1 as revokeName only when it is non-null. The call runs on the IO dispatcher, and a
 * thrown error becomes a response through ApiException. A returned response is checked by its
 * code: an empty code or 401 cancels, the four listed codes are silent, and other non-ok codes
 * show a message on the main thread.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LoginViewModelRestoreAccountClosure(
    private val user: User,
    private val model: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = java.util.HashMap<String, Any>()
        map["id"] = System.currentTimeMillis()
        map["userNames"] = mutableListOf(user.userName)
        user.field1?.let { map["revokeName"] = it }
        val it = withContext(Dispatchers.IO) {
            val res = try {
                Api.get().restoreAccount(map.toRequestBody()).also { response ->
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
                }
            } catch (e: Throwable) {
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // A non-numeric code makes toInt() throw, and the catch below absorbs it, so res
                // is still returned.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    // This cancels the scope of the withContext block, not the scope passed to
                    // invoke.
                    cancel()
                } else {
                    when (res.code) {
                        "4007", "1214", "1215", "1226" -> {
                            // no error message for these codes
                        }
                        else -> if (!res.ok()) {
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    res.code,
                                    res.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            res
        }
        // Stores only the response's ok flag; its code and message are not kept.
        model.restoreAccountResult.value = it.ok()
    }
}
