/*
 * Sends an account-restore request for one user off the main thread and writes whether the
 * response reports success into the view model's restoreAccountResult. A thrown call error becomes
 * a response through ApiException, so the result step still runs except after a cancel. Failed
 * responses outside a short list of codes also show an error message on the main thread.
 */
package com.mirevel.baiguotong.common_utils.login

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

internal class BaseLoginViewModelRestoreAccountClosure(
    private val user: User,
    private val viewModel: BaseLoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any?>().apply {
            put("id", System.currentTimeMillis())
            put("userNames", mutableListOf(user.userName))
            user.field1?.let { put("revokeName", it) }
        }
        withContext(Dispatchers.IO) {
            val res = try {
                Api.get().restoreAccount(map.toRequestBody()).also {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                }
            } catch (e: Throwable) {
                // Leaves the block early with the converted response, skipping the code checks
                // below.
                return@withContext ApiException.build(e).toResponse()
            }
            try {
                // A non-numeric code makes toInt throw; the catch below only prints it, so the
                // response is still returned without a message.
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    cancel()
                } else if (res.code == "4007" || res.code == "1214" || res.code == "1215" || res.code == "1226") {
                    // These codes return before the error-message branch, so no message is shown
                    // for them.
                    return@withContext res
                } else if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            res.code,
                            res.msg,
                            BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext res
        }.run {
            viewModel.restoreAccountResult.value = ok()
        }
    }
}
