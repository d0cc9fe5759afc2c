/*
 * Links a phone number to the current account. It builds a request from the MQTT uid and the phone
 * and SMS code given at construction, then runs the relation API call on the IO dispatcher. On an
 * ok result it posts true to the view model's isRelationSuccess; otherwise it shows a short error
 * message for the returned code.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginViewModelRelationPhoneClosure(
    private val phone: String,
    private val smsCode: String,
    private val model: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, String>()
        map["uid"] = MQTTHelper.uid
        map["phoneNumber"] = phone
        map["verifyCode"] = smsCode

        val data = withContext(
            Dispatchers.IO,
            LoginViewModelRelationPhoneApiCallClosure(null, map)
        )
        Log.d("关联账号-->", "关联接口 data==" + Gson().toJson(data))
        if (data.okData()) {
            model.isRelationSuccess.postValue(true)
        } else {
            // Only the code is passed, with the application instance as context, because this
            // block holds no screen context.
            ErrorCodesUtil.getInstance().showShotErrorCode(
                data.code,
                BaiGuoTongApplication.getInstance()
            )
        }
    }
}
