/*
 * Runs the bind-phone check for a type and user name as a suspend closure, doing the request on
 * the IO dispatcher and reporting back through the view model's checkSuccess.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelCheckUserExitClosure(
    private val type: String,
    private val userName: String,
    private val model: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>().apply {
            put("type", type)
            put("userName", userName)
        }
        withContext(Dispatchers.IO) {
            checkUserExitApiCall(params)
        }.apply {
            if (okData()) {
                model.checkSuccess.postValue(data)
            } else {
                model.checkSuccess.postValue(null)
                // On failure checkSuccess receives null and a short code message is also shown.
                // This comes on top of any message checkUserExitApiCall already displayed for the
                // same code.
                ErrorCodesUtil.getInstance().showShotErrorCode(this.code, BaiGuoTongApplication.getInstance())
            }
        }
    }
}
