/*
 * Suspend closure that fetches accounts for a phone number on the IO dispatcher and stores the
 * response data in the view model's getAccountByPhoneResult.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelGetAccountByPhoneClosure(
    private val phoneNo: String,
    private val model: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params=HashMap<String,Any>().apply {
            put("id",System.currentTimeMillis())
            put("phoneNo",phoneNo)
        }
        // The data is assigned without checking ok(), so a failed response stores whatever data it
        // carries.
        model.getAccountByPhoneResult.value = withContext(Dispatchers.IO) { getAccountByPhoneApiCall(params) }.data
    }
}
