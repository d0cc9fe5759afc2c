/*
 * Keeps login-screen outcomes in LiveData fields and runs each network request on the IO
 * dispatcher inside viewModelScope. Account restore, restore application and SMS login hand their
 * work to separate block objects that receive this view model, while sending and checking a
 * verification code are written inline. The inline calls turn a parameter map into a request body,
 * call Api, convert thrown errors into a response through ApiException, and publish results with
 * postValue because they run off the main thread. Failed responses are published whole on
 * errorCode.
 */
package com.mirevel.baiguotong.common_utils.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.login.bean.CodeValid
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseLoginViewModel : ViewModel() {
    //撤销注销账户
    var restoreAccountResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var submitRestoreApplicationResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var isSMSLoginData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var isVerifyCode: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    var checkResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    /**
     * Carries the entire failed response rather than a flag, so an observer can inspect its code.
     */
    var errorCode: MutableLiveData<ResponseResult<Any>> = MutableLiveData<ResponseResult<Any>>()

    /**
     * 撤销重启
     */
    fun restoreAccount(user: User) {
        // The block object is built from the user and this view model; its work ends with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = BaseLoginViewModelRestoreAccountClosure(user, this))
    }

    /**
     * 提交恢复申请
     */
    fun submitRestoreApplication(u: User) {
        viewModelScope.launch(Dispatchers.IO, block = BaseLoginViewModelSubmitRestoreApplicationClosure(u, this))
    }

    fun getSMSLogin(countryCode: String?, phoneNum: String?) {
        // Arguments reach the block in phone-number-then-country-code order, the reverse of this
        // method's parameters.
        viewModelScope.launch(Dispatchers.IO, block = BaseLoginViewModelGetSMSLoginClosure(phoneNum, countryCode, this))
    }

    fun getCode(
        countryCode: String,
        countryCodePhoneNum: String,
        refreshCode: String,
        SessionId: String,
        type: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>().apply {
                this["userName"] = countryCodePhoneNum
                this["type"] = type
                this["uiLang"] = AppUtil.languageType
                this["code"] = refreshCode
                this["sessionId"] = SessionId
                this["countryCode"] = countryCode
            }
            // Already on IO, so this adds no thread switch; it gives the labelled scope that lets
            // a thrown error return as a response.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    Api.get().getVerifyCode(params.toRequestBody())
                } catch (e: Throwable) {
                    Log.d("ApiCaller", e.message.toString())
                    // Returning a built failure instead of rethrowing means the ok() check below
                    // sees the error and posts it.
                    return@withContext ApiException.build(e).toResponse()
                }
                // An empty or 401 code means the session is no longer valid
                if (result.code.isEmpty() || result.code.toInt() == 401) {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling makes withContext throw CancellationException on completion, so
                    // for an expired session neither isVerifyCode nor errorCode is posted.
                    cancel()
                }
                result
            }
            // On failure both fields are posted: false for the flag, plus the response for
            // details.
            if (response.ok()) {
                isVerifyCode.postValue(true)
            } else {
                isVerifyCode.postValue(false)
                errorCode.postValue(response)
            }
        }
    }

    //验证验证码是否正确
    fun checkCodeResult(
        params: HashMap<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        Api.get().checkVerifyCode(params.toRequestBody())
                    } catch (e: Throwable) {
                        Log.d("ApiCaller", e.message.toString())
                        return@withContext ApiException.build(e).toResponse()
                    }
                    // An empty or 401 code means the session is no longer valid
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        Log.e("ApiCaller", "request auth invalid")
                        // Here the resulting CancellationException lands in the outer catch and is
                        // only printed.
                        cancel()
                    }
                    result
                }
                // A successful response whose data is not CodeValid is treated like a failure and
                // goes to errorCode.
                if (response.okData() && response.data is CodeValid) {
                    checkResult.postValue((response.data as CodeValid).isVaild())
                } else {
                    errorCode.postValue(response)
                }
            } catch (e: Throwable) {
                // Catches anything thrown above so nothing is posted and the exception does not
                // leave viewModelScope.
                e.printStackTrace()
            }
        }
    }
}
