/*
 * Backs the account-linking screens with LiveData results for sending a phone verification code,
 * linking an account, loading linked account details and checking phone binding. Each request
 * builds a parameter map, turns it into a request body and calls Api on the IO dispatcher, where a
 * thrown error becomes a failed ResponseResult through ApiException. The outcome is then handled
 * back in viewModelScope and posted to the matching LiveData. An empty or 401 response code
 * cancels the request's coroutine, so nothing is posted for it. Linking and the binding check run
 * in closure objects that receive this view model.
 */
package com.mirevel.baiguotong.modules.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.login.bean.RelationDetailsBean
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelationViewModel : BaseViewModel() {

    /**
     * Set to true when the code request succeeds and to false when it fails.
     */
    var isVerifyCode = MutableLiveData<Boolean>()

    var isRelationSuccess = MutableLiveData<Boolean>()

    var detailsList = MutableLiveData<List<RelationDetailsBean>>()

    var ipResult = MutableLiveData<Boolean>()

    var isBindPhoneData = MutableLiveData<BindPhoneBean>()
    //获取发送验证码
    fun getCode(countryCode: String, countryCodePhoneNum: String, refreshCode: String, SessionId: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["userName"] = countryCodePhoneNum
            params["type"] = "Phone"
            params["uiLang"] = AppUtil.languageType
            params["code"] = refreshCode
            params["sessionId"] = SessionId
            params["countryCode"] = countryCode
            val result = withContext(Dispatchers.IO) {
                var result: ResponseResult<Any>
                try {
                    result=Api.get().getVerifyCode(params.toRequestBody())
                }catch (e: Throwable) {
                    Log.d("ApiCaller",e.message.toString())
                    // Turning the exception into a response lets the failure branch below report
                    // it, and returning early skips the 401 check.
                    result = ApiException.build(e).toResponse()
                    return@withContext  result
                }
                // An empty or 401 code cancels this coroutine, so withContext throws and neither
                // isVerifyCode value is posted. A code that is not a number is not treated as 401,
                // and the response is returned to the failure path below.
                if (result.code.isEmpty() || result.code.toIntOrNull() == 401) {
                    // 认证已失效，关闭当前的Scope
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                return@withContext result
            }
            // On failure the server code and message are passed to ErrorCodesUtil; the log line
            // after the branch runs in both cases.
            if (result.ok()) {
                isVerifyCode.postValue(true)
            }else{
                isVerifyCode.postValue(false)
                ErrorCodesUtil.getInstance().showErrorMsgCode(result.code,result.msg, BaiGuoTongApplication.getInstance())
            }
            Log.d("关联账号-->","发送验证码 data=="+Gson().toJson(result))
        }
    }

    //关联账号
        fun relationPhone(code: String, phone: String, dialogueCode: String) {
            // The closure receives phone, code and dialogueCode in that order, which differs from
            // this method's parameter order.
            viewModelScope.launch(block = RelationViewModelRelationPhoneClosure(phone, code, dialogueCode, this))
        }

    //获取账号信息
    fun getRelationDetails(userName: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["userName"] = userName
            // The id is the current time in milliseconds, so successive requests send different
            // values.
            params["id"] = System.currentTimeMillis()
            val result = withContext(Dispatchers.IO) {
               var result: ResponseResult<List<RelationDetailsBean>>
                try {
                    result=Api.get().getAssociatedAccount(params.toRequestBody())
                    Log.i("onResponse", "--onResponse: "+Gson().toJson(result))
                }catch (e: Throwable) {

                    return@withContext ApiException.build(e).toResponse()
                }

                try {
                    // Unlike getCode, toInt throws on a non-numeric code; the catch below swallows
                    // it, which skips the message branch and still returns the response.
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        // 认证已失效，关闭当前的Scope
                        cancel()
                        return@withContext result
                    }
                    //这些错误码不弹土司
                    if (result.code != "4007" && result.code != "1214" && result.code != "1215" && result.code != "1226") {
                        if (!result.ok()) {
                            // This block runs on the IO dispatcher, so the message is shown from
                            // the main thread.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    result.code,
                                    result.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    }

                }catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext  result

            }
            Log.d("关联账号-->","关联接口 data=="+Gson().toJson(result))
            // Only a response that passes okData publishes its data; otherwise detailsList keeps
            // its previous value.
            if (result.okData()) {
                detailsList.postValue(result.data)
            }else{
                ErrorCodesUtil.getInstance().showShotErrorCode(result.code, BaiGuoTongApplication.getInstance())
            }
        }
    }

    //判断是否已绑定手机号
    fun isBindPhone(userName: String?) {
        // A null userName is passed to the closure unchanged.
        viewModelScope.launch(block = RelationViewModelIsBindPhoneClosure(userName,this))
    }
}
