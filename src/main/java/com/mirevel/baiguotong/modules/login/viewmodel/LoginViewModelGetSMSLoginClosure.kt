/*
 * Sends the phone number and country code as an SMS login request on the IO dispatcher. It then
 * posts true or false to the view model's isSMSLoginData, depending on whether the response is ok.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelGetSMSLoginClosure(
    private val phoneNum: String,
    private val countryCode: String,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, String>()
        map["phoneNo"] = phoneNum
        map["countryCode"] = countryCode
        withContext(Dispatchers.IO, LoginViewModelGetSMSLoginApiCallClosure(null, map)).let {
            if (it.ok()) {
                viewModel.isSMSLoginData.postValue(true)
            } else {
                viewModel.isSMSLoginData.postValue(false)
                // On failure the response code also goes to ErrorCodesUtil, with the application
                // instance as the context.
                ErrorCodesUtil.getInstance().showShotErrorCode(it.code, BaiGuoTongApplication.getInstance())
            }
        }

    }
}
