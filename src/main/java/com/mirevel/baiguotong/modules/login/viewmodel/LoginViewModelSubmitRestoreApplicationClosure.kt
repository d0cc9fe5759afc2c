/*
 * Submits a restore application by copying only the user's name, gender and mobile into a new User
 * in a one-item infos list, sending it on the IO dispatcher, and storing whether the response was
 * ok in submitRestoreApplicationResult.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import com.mirevel.baiguotong.modules.data.bean.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelSubmitRestoreApplicationClosure(
    private val user: User,
    private val login: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["id"] = System.currentTimeMillis()
        params["infos"] = mutableListOf(User().apply { this.userName = user.userName
        // A null gender is not copied, so the new User keeps its default.
        user.gender?.let {
            this.gender = it
        }
            this.mobile = user.mobile}
         )
        val res = withContext(Dispatchers.IO) {
            requestRestoreApplication(null, params)
        }
        login.submitRestoreApplicationResult.value = res.ok()
    }
}
