/*
 * Runs the sign-in flows for QQ, WeChat, Google, phone or email with password, and SMS code from
 * one shared instance, then sends the login request and stores the returned user. initLogin must
 * come first: it binds the activity, vm and callback, builds the loading popup and registers
 * observers on vm. channelWay then records the LoginType and the caller's input and sends control
 * to one provider method. Each provider fills the shared paramsLogin map, either directly or after
 * an SDK answer arrives through baseUiListener or onActivityResult, and then calls login().
 * login() adds device fields, calls the API, and passes the response to loginSuccessData or
 * loginFailCode.
 */
package com.mirevel.baiguotong.common_utils.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.ApiService
import com.mirevel.baiguotong.api.ApiUser
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.Constant
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.SharePre
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import androidx.lifecycle.LifecycleObserver

/**
 * 外部调用登录的类
 */
class LoginRepo internal constructor() : LifecycleObserver {

    companion object {
        val TAG = "BLEWatchManager"

        /**
         * 单例
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Created lazily under a lock, so every caller shares the same fields, including act,
            // paramsLogin and the timer state; the internal constructor keeps other modules on
            // this instance.
            LoginRepo()
        }
    }

    /**
     * lateinit, so any method that touches act before initLogin throws
     * UninitializedPropertyAccessException; vm below behaves the same way.
     */
    lateinit var act: FragmentActivity

    private lateinit var vm: BaseLoginViewModel

    //登录方式
    private var loginType = LoginType.QQ

    //渠道类型
    private var channelType = ChannelType.LOGIN
    /**
     * Request body shared by all provider paths. Each path clears and refills it, or adds to it,
     * and login() appends the common device fields just before sending.
     */
    val paramsLogin = HashMap<String, Any>()

    /**
     * Holds the stored user from construction until a successful response replaces it; the QQ path
     * writes openId into it before the request is sent.
     */
    private var currentUser = UserUtils.getCurrent()

    var callBack: LoginResultCallBack? = null

    /**
     * 需要提交到后台的验证码
     */
    private var verifyCode = -1
    /**
     * Session id handed back by the verification dialog together with verifyCode; it is copied
     * into the SMS request parameters as a string, so null becomes "null".
     */
    private var currentSessionId: String? = null
    private var verifyCodeDialog: VerificationCodeDialog? = null

    /**
     * When non-blank, login() calls the login overload that takes this path; otherwise it calls
     * the default login endpoint.
     */
    internal var url: String? = null

    private var gso: GoogleSignInOptions? = null
    private var googleSignInClient: GoogleSignInClient? = null

    private var mTencent: Tencent? = null

    //弹窗
    private var loadingPopup: LoadingPopupView? = null

    /**
     * Returns this so setup and channelWay can be chained. Calling it again replaces act, vm and
     * the callback and registers a further set of observers.
     */
    fun initLogin(
        act: FragmentActivity,
        vm: BaseLoginViewModel,
        channelType: ChannelType,
        callBack: LoginResultCallBack
    ): LoginRepo {
        this.act = act
        this.vm = vm
        this.channelType = channelType
        this.callBack = callBack
        // Built once per initLogin. It cannot be dismissed by tapping outside, but the back key
        // closes it.
        loadingPopup = XPopup.Builder(act)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  " + act.getString(R.string.loading_in) + "  ",
                R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner
            )
        // Must run after vm and act are assigned, because every observer is bound to vm's streams
        // with act as the lifecycle owner.
        initObserver()
        return this
    }

    private fun initObserver() {
        // Hides the spinner that the 1229 dialog in loginFailCode shows, and reports success only
        // on true.
        vm.submitRestoreApplicationResult.observe(act) {
            loadingPopup?.smartDismiss()
            if (it == true) {
                act.getString(R.string.申请成功).toastNative(act)
            }
        }
        // Counterpart for the 1023 activation dialog: the spinner shown there is hidden here on
        // any result.
        vm.restoreAccountResult.observe(act) {
            loadingPopup?.smartDismiss()
            if (it == true) {
                act.getString(R.string.激活成功).toastNative(act)
            }
        }

        // Reacts to the result of vm.getSMSLogin from getCode. On true it rebuilds params for the
        // code request; otherwise it re-enables the dialog's slider so the user can try again.
        vm.isSMSLoginData.observe(act) {
            if (it == true) {
                getVerificationCode()
            } else {
                verifyCodeDialog?.setSeekBarEnabled(0, true)
            }
        }

        //短信验证码校验
        vm.isVerifyCode.observe(act) {
            // On true the dialog closes and the 60-second resend countdown starts. On false the
            // button label is reset and the slider is enabled again.
            if (it == true) {
                verifyCodeDialog?.dismiss()
                startCount()
                act.getString(R.string.获取短信验证码成功).toastNative(act)
            } else {
                releaseQuotaDownTimer()
                verifyCodeDialog?.setSeekBarEnabled(0, true)
            }
        }

        // Second half of the SMS-code login: loginCode has already filled paramsLogin, so on true
        // login() can send it right away. On false only the countdown is reset.
        vm.checkResult.observe(act) {
            if (it == true) {
                login()
            } else {
                releaseQuotaDownTimer()
            }
        }

        vm.errorCode.observe(act) {
            ErrorCodesUtil.getInstance().showLongErrorMsgCode(it.code, it.msg, act)
        }
    }

    //开始渠道
    fun channelWay(loginType: LoginType, params: HashMap<String, String>) {
        this.loginType = loginType
        this.params = params
        when (channelType) {
            ChannelType.LOGIN -> loginWay()//登录
            else -> {}
        }
    }

    /**
     * Caller input whose keys depend on the path: getCode reads "code" and "phone", loginPhone and
     * loginCode read "phoneNumber", "cityCode" and "password" or "verifyCode".
     */
    private var params: HashMap<String, String>? = null

    /**
     * 获取验证码
     */
    fun getCode(params: HashMap<String, String>) {
        // The dialog callback also captures this params argument, so it reads "code" and "phone"
        // from the map passed here even after this.params has been replaced.
        this.params = params
        verifyCodeDialog =
            VerificationCodeDialog(act) { verifyCode, currentSessionId ->
                if (!Config.availableNetwork) {

                    act.getString(R.string.网络异常).toastNative(act)
                    return@VerificationCodeDialog
                }
                this@LoginRepo.verifyCode = verifyCode
                this@LoginRepo.currentSessionId = currentSessionId
                val code = params["code"]
                vm.getSMSLogin(code, "" + code + params["phone"])
            }
        XPopup.Builder(act)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog)
            .show()
    }

    //获取短信验证码
    private fun getVerificationCode() {
        // Builds a new map instead of editing the old one. Example: code "86" and phone "123",
        // when isMobile accepts it, give userName "86123" with type Phone. Otherwise the raw phone
        // text is used with type Email.
        val params = HashMap<String, String>()
        this.params?.let {
            if (SystemUtil.isMobile(it["phone"])) {
                params["userName"] = "" + it["code"] + it["phone"]
                params["type"] = "Phone"
            } else {
                params["userName"] = it["phone"].toString()
                params["type"] = "Email"
            }
            params["uiLang"] = AppUtil.languageType
            params["code"] = verifyCode.toString()
            params["sessionId"] = currentSessionId.toString()
            // Empties the caller's original map, which is also the one getCode's dialog callback
            // captured, before this.params is pointed at the new map.
            it.clear()
            this.params = params
        }


    }

    /**
     * 启动倒计时
     */
    private fun startCount() {
        // Stops any running countdown first, so two timers never tick at once.
        releaseQuotaDownTimer()
        var countTime = 60
        // Ticks every 1000 ms from 60. The first tick reports "59s" and the last reports "1s";
        // when the count reaches 0 the timer is released, which restores the button text.
        MyTimer.startTimer(act, 1000) {
            countTime--
            if (countTime <= 0) {
                releaseQuotaDownTimer()
            } else {
                callBack?.countTimer("${countTime}s", "0")
            }
        }


    }


    /**
     * 停止定时器
     */
    internal fun releaseQuotaDownTimer() {
        // Flag "1" goes with the reset label and "0" with the running countdown ticks, so the
        // callback can tell the two states apart.
        callBack?.countTimer(act.getString(R.string.get_code), "1")
        MyTimer.stopTimer()
    }

    //登录渠道
    private fun loginWay() {
        // Posted to the main thread because the popup is a view and loginWay may be called from
        // elsewhere.
        App.doActionInMain {
            loadingPopup?.setTitle(act.getString(R.string.正在登录))
            loadingPopup?.show()
        }
        when (loginType) {
            LoginType.QQ -> loginQQ()
            LoginType.WECHAT -> loginWechat()
            LoginType.FACEBOOK -> loginFaceBook()
            LoginType.GOOGLE -> loginGoogle()
            LoginType.PHONE -> loginPhone()
            LoginType.SMS -> loginCode()
        }

    }

    /**
     * Receives results from both QQ paths in loginQQ, a fresh login and the user-info query on a
     * cached session, and is also passed to Tencent.onActivityResultData.
     */
    private val baseUiListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            try {
                val jo = JSONObject.parseObject(response.toString())
                var openID: String? = jo.getString("openid")
                val accessToken = jo.getString("access_token")
                val expires = jo.getString("expires_in")
                val avatar = jo.getString("figureurl_qq_2")
                val nickname = jo.getString("nickname")
                // With no openid in the payload, the id already held by mTencent is used instead.
                // Otherwise the id and token are pushed into mTencent before use, as the existing
                // comment requires.
                if (openID.isNullOrEmpty()) {
                    openID = mTencent?.openId
                } else { //必须要设置才可以
                    mTencent?.openId = openID
                    mTencent?.setAccessToken(accessToken, expires)
                }
                paramsLogin.clear()
                // The QQ openid fills both openId and userName, and a missing value becomes an
                // empty string instead of null.
                paramsLogin["openId"] = openID ?: ""
                paramsLogin["userName"] = openID ?: ""
                paramsLogin["avatar"] = avatar ?: ""
                paramsLogin["nickname"] = nickname ?: ""
                paramsLogin["loginType"] = "QQ"
                currentUser.openId = paramsLogin["openId"].toString()
                login()

            } catch (e: Throwable) {
                e.printStackTrace()
                // "-2" marks a failed parse or an unexpected exception, while onCancel reports
                // "-1".
                callBack?.loginFail("-2")
            }
        }

        override fun onError(e: UiError?) {
            callBack?.loginFail(e?.errorCode.toString(), e?.errorDetail)
        }

        override fun onCancel() {
            callBack?.loginFail("-1")
        }

        override fun onWarning(code: Int) {

        }
    }

    /**
     * QQ登录
     */
    private fun loginQQ() {
        // A new SDK instance is created on every QQ login, and the permission flag is set before
        // any login call.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaiGuoTongApplication.getInstance())
        Tencent.setIsPermissionGranted(true)
        // A valid cached session skips the authorization screen and only fetches user info;
        // otherwise the full login screen is opened and its result arrives through
        // onActivityResult.
        if (mTencent != null && mTencent!!.isSessionValid) {
            mTencent!!.initSessionCache(mTencent!!.loadSession("YOUR_QQ_APP_ID"))
            val qqToken = mTencent!!.qqToken
            val mUserInfo = UserInfo(act, qqToken)
            mUserInfo.getUserInfo(baseUiListener)
        } else {
            mTencent?.login(act, "all", baseUiListener)
        }
    }

    /**
     * 微信登录
     */
    private fun loginWechat() {
        // Shows a toast and stops if WeChat is missing. Otherwise the auth request is sent, and
        // the authorization code comes back later in onActivityResult as the "weChatCode" extra.
        if (!BaiGuoTongApplication.api.isWXAppInstalled) {
            tips(R.string.没有安装微信请先安装微信)
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            req.transaction = "login"
            Log.d("微信登录", "===== sendReq==")
            BaiGuoTongApplication.api.sendReq(req)
        }
    }

    /**
     * FB登录
     */
    private fun loginFaceBook() {


    }

    /**
     * Google登录
     */
    private fun loginGoogle() {
        //获取一个Google登录的实例,通过DEFAULT_SIGN_IN这个默认的登录选项
        if (gso == null || googleSignInClient == null) {
            //在Google登录的请求中使用GoogleSignIn创建了一个登录选项
            gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build()
            // Options and client are built only on the first Google login and reused after that.
            googleSignInClient = GoogleSignIn.getClient(act,gso!!)
        }
        //拿到Google登录的信息,再通过startActivityForResult方法,就可以在onActivityResult中处理结果
        val signInIntent = googleSignInClient!!.signInIntent
        // The host activity must forward its onActivityResult here, where RC_GET_TOKEN is matched.
        act.startActivityForResult(signInIntent, Constant.RC_GET_TOKEN)
    }

    /**
     * Password login: the three fields are checked in order, and only the first missing one is
     * reported.
     */
    private fun loginPhone(){
        //获取参数
        val phoneNumber = params?.get("phoneNumber")
        val cityCode = params?.get("cityCode")
        val userPwd = params?.get("password")

        if (phoneNumber.isNullOrBlank()) {
            tips(R.string.手机号不能为空)
            return
        }
        if (cityCode.isNullOrBlank()) {
            tips(R.string.国家编号)
            return
        }
        if (userPwd.isNullOrBlank()) {
            tips(R.string.密码不能为空)
            return
        }
        paramsLogin.clear()
        // Example: cityCode "86" and phoneNumber "123" give userName "86123" when isMobile accepts
        // the number. Other input is treated as an email and sent unchanged.
        if (SystemUtil.isMobile(phoneNumber)) {
            paramsLogin["loginType"] = "Phone"
            paramsLogin["userName"] = (cityCode + phoneNumber)
        } else {
            paramsLogin["loginType"] = "Email"
            paramsLogin["userName"] = phoneNumber.toString()
        }
        // The password is sent as the value returned by MD5Util.encrypt, never as the raw text.
        val encrypt = MD5Util.encrypt(userPwd)
        paramsLogin["password"] = encrypt
        login()
    }

    /**
     * 验证码登录
     */
    private fun loginCode() {
        //获取参数
        val phoneNumber = params?.get("phoneNumber")
        val cityCode = params?.get("cityCode")
        val verifyCode = params?.get("verifyCode")

        if (phoneNumber.isNullOrBlank()) {
            tips(R.string.手机号不能为空)
            return
        }
        if (cityCode.isNullOrBlank()) {
            tips(R.string.国家编号)
            return
        }
        if (verifyCode.isNullOrBlank()) {
            tips(R.string.验证码不能为空)
            return
        }
        // Two maps are built. This local one is passed to vm.checkCodeResult, while paramsLogin is
        // kept for the later login() call that the checkResult observer makes on success.
        val params = HashMap<String, Any>()
        params["verifyCode"] = verifyCode
        if (SystemUtil.isMobile(phoneNumber)) {
            params["type"] = "Phone"
            params["userName"] = cityCode + phoneNumber
        } else {
            params["type"] = "Email"
            params["userName"] = phoneNumber.toString()
        }
        paramsLogin.clear()
        paramsLogin["verifyCode"] = verifyCode
        paramsLogin["phoneNo"] = cityCode
        paramsLogin["loginType"] = LoginType.SMS
        vm.checkCodeResult(params)
    }

    /**
     * Reads paramsLogin as each provider path left it and adds the shared fields before sending.
     */
    private fun login() {
        App.doActionInIO {

            // Device and locale fields are added on every attempt, overwriting any earlier values
            // under the same keys.
            paramsLogin["uiLang"] = AppUtil.languageType
            paramsLogin["userAgent"] = "Android"
            paramsLogin["isGoogle"] = "" + Config.GOOGLE
            //品牌信息
            paramsLogin["band"] = Build.BRAND
            paramsLogin["ipAddress"] = LoginManage.addressIP()//ip地址
            paramsLogin["position"] = LoginManage.loginPosition()//坐标
            try {
                val response = if (!url.isNullOrBlank()) {
                    ApiService.apiCallNoTips(ApiUser::class.java) {
                        login(url.toString(), paramsLogin)
                    }
                } else {
                    ApiService.apiCallNoTips(ApiUser::class.java) {
                        login(paramsLogin)
                    }
                }
                // A successful code with null data ends silently, with neither callback invoked.
                if (response?.okData() == true) {
                    if (response.data != null) {
                        currentUser = response.data!!
                        // Runs inside the doActionInIO block, whereas failure handling is posted
                        // to the main thread.
                        loginSuccessData()
                    }
                } else {
                    val failResponse = response as ResponseResult<User>
                    // Dialogs need the main thread, so failure handling is posted there.
                    App.doActionInMain { loginFailCode(failResponse) }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                // Network or parsing exceptions are reported as "-2", the same code the SDK paths
                // use.
                callBack?.loginFail("-2")
            }
        }
    }

    private fun loginSuccessData() {
        // Clears the password before the user is saved. SMS logins store an empty string instead.
        currentUser.password = null
        when (loginType) {
            LoginType.QQ -> currentUser.loginType = "QQ"
            LoginType.WECHAT -> currentUser.loginType = "Wechat"
            LoginType.FACEBOOK -> currentUser.loginType = "Facebook"
            LoginType.GOOGLE -> currentUser.loginType = "Google"
            LoginType.PHONE -> currentUser.loginType = "Phone"
            LoginType.SMS -> {
                currentUser.loginType = "Sms"
                currentUser.password = ""
            }
        }
        // The uid is published to TopicConfig before the MQTT login below reads it.
        TopicConfig.uid = currentUser.uid
        currentUser.countryName = LoginManage.loginCityName(act)
        currentUser.countryCode = LoginManage.loginCityCode()
        currentUser.country = LoginManage.loginCityIos()

        val sharedPreferences = SharePre(act, "login_info", Context.MODE_PRIVATE)
        // An empty token is never written over a stored one in "login_info".
        if (currentUser.accessToken.length>0) {
            sharedPreferences.put("token", currentUser.accessToken)
        }
        UserUtils.saveUser(currentUser)
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, currentUser.accessToken, currentUser.userName)

        //抓取积分
        ManagePoint.savePoint(BasicInfo(3, 0, ""))
        //抓取积分
        ManagePoint.savePoint(BasicInfo(12, 0, ""))

        try {
            // userPreference is parsed only when non-empty. A parse failure falls into the catch
            // block and is reported as "-1", so only a second successful saveUser leads to
            // loginSuccess.
            if (currentUser.userPreference.isNotEmpty()) {
                val jsonObject = JSON.parseObject(currentUser.userPreference)
                //是否自动加入
                if (jsonObject.containsKey("directFriends")) {
                    val directFriends = jsonObject.getString("directFriends")
                    // The auto-add flag is true only when directFriends is exactly "1"; any other
                    // value stores false.
                    val autoAddFriend = AutoAddFriend(MQTTHelper.uid + "isAdd", TextUtils.equals(directFriends, "1"))
                    MMKVPreferencesUtils.putParcelable(MQTTHelper.uid + "isAdd", autoAddFriend)
                }
                // The market score prompt is needed only when rewardPoints is absent, and
                // hasShowEvaluation is always set to the opposite value.
                Config.needShowMarketScore = !jsonObject.containsKey("rewardPoints")
                BaiGuoTongApplication.getInstance().hasShowEvaluation =!Config.needShowMarketScore
                Config.rewardPointsNumber = jsonObject.getString("rewardPointsNumber")
            }
            // The user is saved a second time after the preference fields are applied, and the
            // boolean result decides which callback fires.
            val b = UserUtils.saveUser(currentUser)
            if (b) {
                callBack?.loginSuccess()
            }else{
                callBack?.loginFail("-1")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callBack?.loginFail("-1")
        }

    }

    private fun loginFailCode(response: ResponseResult<User>) {
        // Server codes are matched as strings, and each branch opens its own dialog.
        when (response.code) {
            "1023" -> {
                //激活账号
                DialogUtils.confirm(
                    act, null, act.getString(R.string.该账号注销中),
                    confirmText = R.string.激活, onConfirmClick = {
                    loadingPopup?.show()
                    response.data?.let {
                        // The activation request runs only when the failed response carried data;
                        // the outcome returns through the restoreAccountResult observer.
                        vm.restoreAccount(it)
                    }
                })
            }

            "1025","1227","1232","1233","1235","1236","1237"->{
                // Information-only dialog with the cancel button hidden. 1232 and 1236 have no
                // case of their own and use the else message.
                val titleString = when (response.code) {
                    "1025" -> {
                        act.getString(R.string.恢复注销账号申请未通过)
                    }
                    "1227" -> {
                        act.getString(R.string.检测此账号违规被禁用)
                    }
                    "1233" -> {
                        act.getString(R.string.账号恢复申请已提交, "10000000000")
                    }
                    "1235" -> {
                        act.getString(R.string.检测有其他绑定账号正在审核中, "10000000000")
                    }
                    "1237" -> {
                        act.getString(R.string.检测有其他注销账号正在审核中)
                    }
                    else -> {
                        act.getString(R.string.检测手机号被其他账号绑定, "10000000000")
                    }
                }
                DialogUtils.confirm(act, titleString, confirmText = R.string.确认, isHideCancel = true)

            }

            "1229" -> {
                //恢复账号
                DialogUtils.confirm(
                    act, act.getString(R.string.是否要恢复注销账号), act.getString(R.string.该账号已注销),
                    confirmText = R.string.申请, onConfirmClick = {
                    loadingPopup?.show()
                    response.data?.let {
                        // Restore request for a closed account; the spinner shown above is hidden
                        // by the submitRestoreApplicationResult observer.
                        vm.submitRestoreApplication(it)
                    }
                })
            }
            else -> {
                // Any unmatched code shows the server's message through ErrorCodesUtil.
                ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                    response.code, response.msg, act
                )
            }
        }

    }

    /**
     * Branches on the stored loginType, not only on requestCode, so a result is read as belonging
     * to whichever provider ran last.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (loginType == LoginType.QQ) {
            // Every QQ result is handed to the SDK, which reports back through baseUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener)

        } else if (loginType == LoginType.WECHAT) {
            // Results without the "weChatCode" extra are ignored, and no callback fires.
            if (data?.hasExtra("weChatCode") == true) {
                paramsLogin.clear()
                paramsLogin["authorizationCode"] = data.getStringExtra("weChatCode").toString()
                paramsLogin["loginType"] = "Wechat"
                login()
            }
        } else if (loginType == LoginType.FACEBOOK) {

        } else if (loginType == LoginType.GOOGLE) {
            if (requestCode == Constant.RC_GET_TOKEN) {
                val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(completedTask)
            } else if (requestCode == 1) {

                if (googleSignInClient != null) {
                    val task = googleSignInClient!!.silentSignIn()
                    //silentSignIn是异步的,在完成回调中处理结果
                    task.addOnCompleteListener(act) { task ->
                        Log.d("Google登录", "onComplete: silentSignIn")
                        handleSignInResult(task)
                    }

                }
            }
        }
    }

    /**
     * 拿到Google登录的用户信息
     *
     * @param completedTask
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>?) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and the catch
            // turns that into loginFail("-2").
            val account = completedTask?.getResult(ApiException::class.java)
            if (account != null) {
                val userName = account.displayName
                val userEmail = account.email
                val userToken = account.idToken //用户token
                val photoUrl = account.photoUrl
                val idAccount = account.id
                val authCode = account.grantedScopes
                val message = "登录成功--用户名为：" + userName + "  邮箱为：" + userEmail + " token为：" + userToken + " 头像地址为：" + photoUrl + " Id为：" + idAccount + " GrantedScopes为：" + authCode
                // The Google ID token is sent as both openId and userName. The avatar is added
                // only when a photo URL exists.
                paramsLogin["openId"] = userToken.toString()
                paramsLogin["userName"] = userToken.toString()
                if (photoUrl != null && photoUrl.toString().isNotEmpty()) {
                    paramsLogin["avatar"] = photoUrl.toString()
                }
                paramsLogin["nickname"] = userName.toString()
                paramsLogin["loginType"] = LoginType.GOOGLE
                login()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            //登录失败
            callBack?.loginFail("-2")
        }
    }

    private fun getLoginType():String{
        return when (loginType) {
            LoginType.QQ -> "QQ"
            LoginType.WECHAT -> "Wechat"
            LoginType.FACEBOOK -> "Facebook"
            LoginType.GOOGLE -> "Google"
            LoginType.PHONE -> "Phone"
            LoginType.SMS -> "Sms"
        }
    }

    private fun tips(res: Int) {
        // Toasts are skipped once the activity is finishing or destroyed, such as when an async
        // result arrives late.
        if (!act.isDestroyed && !act.isFinishing) {

            act.getString(res).toastNative(act)
        }
    }
}
