/*
 * Backs the login and account screens. It starts network work for SMS login, verification codes,
 * registration, password reset, phone binding, account restore, membership duration, splash and
 * dial ads, and share rewards. Each request runs in viewModelScope, so it is cancelled when the
 * view model is cleared. Results reach the UI through the MutableLiveData fields declared below,
 * which the screen observes. Most methods pass their arguments and this view model to a closure
 * object. The rest do their work inline: they run an API call on Dispatchers.IO through
 * withContext, then post what comes back.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.login.bean.AdvertisementSplash
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {

    var isSMSLoginData = MutableLiveData<Boolean>()
    var isBindPhoneData = MutableLiveData<BindPhoneBean>()
    var isRelationSuccess = MutableLiveData<Boolean>()
    var isVerifyCode = MutableLiveData<Boolean>()
    var isRegisterResult = MutableLiveData<ResponseResult<User>>()
    var isResetPassword = MutableLiveData<Boolean>()
    var checkSuccess = MutableLiveData<BindPhoneBean>() //已经存在账号检测是否完善信息
    var isDuration = MutableLiveData<List<RemainingDurationBean>>()

    var isForgotPasswordData = MutableLiveData<Boolean>()

    var getAccountByPhoneResult = MutableLiveData<List<User>>()

    var restoreAccountResult = MutableLiveData<Boolean>()
    var submitRestoreApplicationResult = MutableLiveData<Boolean>()

     var getAdvertisementResult = MutableLiveData<ResponseResult<List<AdvertisementSplash>>>()

    var getShareFlagResult = MutableLiveData<ShareBean>()
    var shareDialSuccessResult = MutableLiveData<Boolean>()
    var getMarqueeAdResult = MutableLiveData<Advertisement>()

    /**
     * The JVM getter is named getSuiteQuotaBean instead of getQuotaBean, so Java callers must use
     * that name.
     */
    @get:JvmName("getSuiteQuotaBean")
    val quotaBean = MutableLiveData<SuiteQuotaBean>()

    val successSubBean = MutableLiveData<Boolean>()

    val ipResult = MutableLiveData<Boolean>()

    /**
     * Nullable because getPayAccount posts null when its request throws.
     */
    var myPayAccount = MutableLiveData<PayAccount?>()

    /**
     * 短信登录接口
     */
    fun getSMSLogin(countryCode: String, phoneNum: String) {
        // The coroutine body is a closure that receives the phone data and this view model, rather
        // than a lambda.
        viewModelScope.launch(block = LoginViewModelGetSMSLoginClosure(phoneNum, countryCode, this))
    }

    /**
     * 是否绑定手机接口
     */
    fun isBindPhone(userName: String?) {
        viewModelScope.launch(block = LoginViewModelIsBindPhoneClosure(userName, this))
    }

    /**
     * 检测账号是否存在
     */
    fun checkUserExit(userName: String, type: String) {
        viewModelScope.launch(block = LoginViewModelCheckUserExitClosure(type, userName, this))
    }

    /**
     * 验证码获取
     */
    fun getCode(
        countryCode: String,
        countryCodePhoneNum: String,
        refreshCode: String,
        SessionId: String,
        type: String
    ) {
        viewModelScope.launch(
            block = LoginViewModelGetCodeClosure(countryCodePhoneNum, type, refreshCode, SessionId, countryCode, this)
        )
    }

    /**
     * 注册手机
     */
    fun registerPhone(params: HashMap<String, Any>) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher and
            // withContext returns there. The whole ResponseResult is published, failed ones
            // included, so observers must check it themselves.
            isRegisterResult.value = withContext(
                Dispatchers.IO,
                LoginViewModelRegisterPhoneApiCallClosure(null, params)
            )
        }
    }

    /**
     * 重置密码
     */
    fun resetPassword(params: HashMap<String, Any>) {
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                LoginViewModelResetPasswordApiCallClosure(null, params)
            )
            // A Boolean is posted whether ok() holds or not, so each completed call produces
            // exactly one update.
            if (result.ok()) {
                isResetPassword.postValue(true)
            } else {
                isResetPassword.postValue(false)
            }
        }
    }

    /**
     * 账号绑定手机
     */
    fun relationPhone(code: String, phone: String) {
        viewModelScope.launch(block = LoginViewModelRelationPhoneClosure(phone, code, this))
    }

    /**
     * 获取会员剩余时长
     */
    fun getDuration(serviceId: Int) {
        viewModelScope.launch(block = LoginViewModelGetDurationClosure(serviceId, this))
    }

    /**
     * 找回登录密码(找回密码接口)
     */
    fun isForgotPassword(userName: String) {
        viewModelScope.launch(block = LoginViewModelIsForgotPasswordClosure(userName, this))
    }

    /**
     * 查询用户是否订阅基础翻译并开通会员
     */
    fun subBasicTranslation(lxServiceId: Int) {
        viewModelScope.launch(block = LoginViewModelSubBasicTranslationClosure(lxServiceId, this))
    }

    /**
     * 设置用户订阅基础翻译并开通会员
     */
    fun setSubBasicTranslation(lxServiceId: Int, modelType: Int) {
        viewModelScope.launch(block = LoginViewModelSetSubBasicTranslationClosure(lxServiceId, modelType, this))
    }

    fun getIp() {
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                LoginViewModelGetIpApiCallSpecialClosure()
            )
            // A null result skips both the save and the post, so ipResult observers are not
            // notified when the lookup yields nothing.
            result?.let {
                // The IP info is saved before true is posted, so an observer reacting to ipResult
                // can already read the stored info.
                LoginManage.saveIpInfo(it)
                ipResult.postValue(true)
            }
        }
    }

    /**
     * 恢复注销账号
     * */
    fun restoreAccount(user: User) {
        viewModelScope.launch(block = LoginViewModelRestoreAccountClosure(user, this))
    }
    /**
     * 提交注销账号申请
     * */
    fun submitRestoreApplication(u:User) {
        viewModelScope.launch(block = LoginViewModelSubmitRestoreApplicationClosure(u, this))
    }

    /**
     * 根据手机号获取账号信息
     * */
    fun getAccountByPhone(phoneNo:String) {
        viewModelScope.launch(block = LoginViewModelGetAccountByPhoneClosure(phoneNo, this))
    }

    /**
     * 获取启动页广告
     * */
    fun getAdvertisement(context: Context,type:String){
        viewModelScope.launch(block = LoginViewModelGetAdvertisementClosure(type, this, context))
    }

    /**
     * 获取分享能送流量的标志
     * */
    fun getShareFlag(){
        viewModelScope.launch {
            // The id is the current time in milliseconds, so each request carries a different
            // value.
            val params = hashMapOf<String, Any?>().apply {
                this["id"] = System.currentTimeMillis()
                this["uid"] = MQTTHelper.uid
            }
            val result = withContext(
                Dispatchers.IO,
                LoginViewModelGetShareFlagApiCallNoTipsClosure(params)
            )
            // Only a result that passes okData is posted; on failure getShareFlagResult keeps its
            // previous value.
            if (result.okData()) {
                getShareFlagResult.postValue(result.data)
            }
        }
    }

    /**
     * 领取分享能送流量
     * */
    fun shareDialSuccess(context: Context){
        viewModelScope.launch(block = LoginViewModelShareDialSuccessClosure(context, this))
    }

    /**
     * 拨号获取广告
     */
    fun getMarqueeAd(){
        viewModelScope.launch {
            val params = hashMapOf<String, Any?>().apply {
                this["lan"] = AppUtil.languageType
            }
            val result = withContext(
                Dispatchers.IO,
                LoginViewModelGetMarqueeAdApiCallNoTipsClosure(params)
            )
            if (result.okData()){
                // The size check skips empty lists. find returns the first ad whose serviceId is
                // "phone". If none matches, null is posted, so observers must handle null.
                if (result.data!!.size>0){
                    getMarqueeAdResult.postValue(result.data!!.find { it.serviceId=="phone" })
                }
            }
        }
    }
    /**
     * 获取用户余额
     * */
    fun getPayAccount(){
        viewModelScope.launch {
            try {
                // The call is made directly in the launched coroutine with no withContext switch,
                // unlike the other inline requests above.
                val result = Api.get().getPayAccount(UserUtils.getUid())
                myPayAccount.postValue(result.content)
            }catch (e:Exception){
                e.printStackTrace()
                // Any Exception is caught and turned into null, which tells observers the balance
                // could not be loaded.
                myPayAccount.postValue(null)
            }
        }
    }
}
