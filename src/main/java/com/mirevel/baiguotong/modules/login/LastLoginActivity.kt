/*
 * Shows only the login button for the sign-in method stored from the last session, then sends that
 * provider's credentials to the server login endpoint. init reads the stored type and, when it is
 * empty or unknown, hands over to the general login page and finishes. Button clicks first check
 * the agreement checkbox, then run a ThirdLogin platform or the Facebook button. Each route builds
 * a parameter map and passes it to startLogin, which adds device fields and posts it. loginResult
 * then acts on the response code, and on success loginSuccess saves the user and opens the next
 * screen. Platform results arrive through onActivityResult forwarding and, for WeChat, through an
 * EventBus event.
 */
package com.mirevel.baiguotong.modules.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityLastLoginBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend
import com.mirevel.baiguotong.modules.login.bean.WeChatCode
import com.mirevel.baiguotong.modules.login.third.ILoginListener
import com.mirevel.baiguotong.modules.login.third.LoginPlatform
import com.mirevel.baiguotong.modules.login.third.ThirdLogin
import com.mirevel.baiguotong.modules.login.third.ThirdLoginManager
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

//记住上次的登录方式，根据登录方式来显示登录按钮
class LastLoginActivity : BaseBindingActivity<ActivityLastLoginBinding>() {
    /**
     * Set on the first Google login that returns code "0" with no data, so refreshIdToken runs at
     * most once for this activity; it is never reset.
     */
    private var hasRetry: Boolean = false
    /**
     * Assigned in init only after the stored-type check passes. On the early-return path it stays
     * unassigned, so popup calls must only come from code set up later in init.
     */
    private lateinit var loadingPopup: LoadingPopupView
    /**
     * The platform picked by the last button clicked or created by onWeChatCode. It receives
     * forwarded activity results and is released in onDestroy.
     */
    private var login: ThirdLogin? = null
    /**
     * Created only by facebookLogin, so it stays null whenever that method is skipped, and
     * onActivityResult's safe call then does nothing with it.
     */
    private var mCallbackManager: CallbackManager? = null
    private var lastType = ""
    /**
     * Both delegates use the same class and the default key, so the ViewModelProvider returns one
     * shared instance: getIp runs on it and the restore results are observed from it.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val vm: LoginViewModel by viewModels()


    override fun createBinding() = ActivityLastLoginBinding.inflate(layoutInflater).apply {
        hasLayoutTop = false
    }

    override fun init() {
        ImmersionBar.with(this).transparentBar().init()
        // Empty means no login method was stored. Any value outside the cases in upDataUI is
        // treated the same way there.
        lastType = KVManage.lastLoginType()
        Log.d("最后一次的登录方式", "lastType==$lastType")
        // Clears the stored type, opens the general login page and finishes before the EventBus
        // registration, the popup and the listeners are set up.
        if (lastType.isEmpty()) {
            KVManage.saveLoginType("")
            SkipPageUtils.skipLogin2Page(this)
            finish()
            return
        }
        binding.tvVersion.text = "Version 3.1.47"
        // Guarded so that a repeated init cannot register twice. onDestroy unregisters with the
        // same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.getIp()
        // The popup cannot be dismissed by touching outside it but can be dismissed with back.
        // startLogin shows it, and the result paths and the restore observers dismiss it.
        loadingPopup =
            XPopup.Builder(mContext).isCenterHorizontal(true).dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading(
                    "  " + getString(R.string.loading_in) + "  ",
                    R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
                )
        initPolicy()

        upDataUI()
        // The privacy_policy preference defaults to true, which builds the policy text. Only a
        // stored false registers the Facebook button callback.
        if (sharePre.getBoolean("privacy_policy", true)) {
            initPolicy()
        } else {
            facebookLogin()
        }
        initListener()
        initObserver()
    }

    private fun facebookLogin() {
        mCallbackManager = CallbackManager.Factory.create()
        // Facebook button results reach this callback only because onActivityResult forwards them
        // to mCallbackManager.
        binding.fbLb.registerCallback(
            mCallbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d(
                        "登录参数",
                        "onSuccess-->" + GsonTools().toJson(loginResult) + ";;" + GsonTools().toJson(
                            Profile.getCurrentProfile()
                        )
                    )
                    // An expired token ends the flow silently: no toast appears and nothing is
                    // sent.
                    if (loginResult.accessToken.isExpired) return
                    // Reads the SDK's current token, not the one in loginResult. When it is null,
                    // nothing is sent.
                    val accessToken = AccessToken.getCurrentAccessToken()
                    if (accessToken != null) {
                        // Starts from the saved user and overwrites its provider fields, so
                        // loginResult can later carry this openId over to the server's user
                        // object.
                        currentUser = UserUtils.getCurrent()
                        currentUser.loginType = "Facebook"
                        currentUser.uid = accessToken.userId
                        currentUser.openId = accessToken.userId
                        val profile = Profile.getCurrentProfile()
                        if (profile != null) {
                            currentUser.nickname = profile.name
                            // Requests a 100x100 picture URI. A URI that differs from the stored
                            // avatar flags the image for update before the avatar is replaced.
                            val imgUrl = profile.getProfilePictureUri(100, 100).toString()
                            if (imgUrl != currentUser.avatar) {
                                currentUser.setNeedUpdateImg(true)
                            }
                            currentUser.avatar = imgUrl
                        }
                        // Null fields become empty strings. userName is the Facebook user id, and
                        // nickname falls back to the inherited username field when the profile
                        // gave none.
                        val map = mutableMapOf<String, String>()
                        map["openId"] =
                            if (currentUser.openId.isNullOrEmpty()) "" else currentUser.openId
                        map["userName"] = currentUser.uid
                        map["avatar"] = if (currentUser.avatar != null) currentUser.avatar else ""
                        map["nickname"] =
                            if (!currentUser.nickname.isNullOrEmpty()) currentUser.nickname else username
                        map["loginType"] = "Facebook"
                        Log.d("登录参数", "binding.fbLb-->" + GsonTools().toJson(map))
                        startLogin(map)
                    }
                }

                override fun onCancel() {
                    Log.d("登录参数", "onCancel")
                }

                override fun onError(exception: FacebookException) {
                    Log.d("登录参数", "error-->" + exception.message)
                    // Shows the full exception text rather than a fixed string resource.
                    ToastUtil.showLong(this@LastLoginActivity, exception.toString())
                }
            })
    }

    private fun initObserver() {
        // Both observers dismiss the popup that the matching dialog action showed. Only true shows
        // the success toast, and false or null only closes the popup.
        vm.restoreAccountResult.observe(this) { b: Boolean? ->
            loadingPopup.smartDismiss()
            if (b == true) {
                ToastUtil.showLong(this, getString(R.string.激活成功));
            }
        }
        vm.submitRestoreApplicationResult.observe(this) { b: Boolean? ->
            loadingPopup.smartDismiss()
            if (b == true) {
                ToastUtil.showLong(this, getString(R.string.申请成功));
            }
        }
    }

    /**
     * Finds each outermost 《...》 section in the agreement string and makes the first two
     * clickable. For "Read 《Terms》 and 《Privacy》", the first section spans indices 5 to 11 and the
     * second spans 17 to 25.
     */
    private fun initPolicy() {
        try {
            val regStr = resources.getString(R.string.我已阅读并同意用户协议和隐私政策)
            // 找出以《开始、以》结束的片段，放到一个集合中
            val regList = ArrayList<String>()
            // 尚未闭合的开始标记数量
            var startCount = 0
            // 开始标记的坐标
            var startCoordinate: Int = 0
            // 将字符串放到一个动态数组中(为每个字符)
            val charArray = regStr.toCharArray()
            for (index in charArray.indices) {
                val ch = regStr[index]
                // Nesting is counted, so "《a《b》c》" yields one entry covering the whole outer pair.
                // Only the first 《 at depth zero sets the start index.
                if (ch == '《') {
                    if (startCount == 0) {
                        startCoordinate = index
                    }
                    startCount++
                }
                // An entry is cut only when the count returns to zero, and index + 1 includes the
                // closing mark in the substring.
                if (ch == '》') {
                    // 当最外层的结束标记闭合时
                    startCount--
                    if (startCount == 0) {
                        val key = regStr.substring(startCoordinate, index + 1)
                        regList.add(key)
                    }
                }
            }
            // The first found section becomes the service agreement link and the second becomes
            // the privacy policy link. Any exception in this method is caught and printed.
            if (regList.isNotEmpty()) {
                val spannable = SpannableStringBuilder(regStr)
                var basicIndex: Int
                val agreementText = regList[0]
                val privacyText = regList[1]
                if (!TextUtils.isEmpty(agreementText)) {
                    // indexOf takes the first occurrence, so the span covers the section with its
                    // brackets. In the example it starts at 5 and ends at 12, exclusive.
                    basicIndex = regStr.indexOf(agreementText)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The page depends on whether the app language is Chinese.
                            val url = if (!MultiLanguageUtil.isCN()) {
                                "https://www.app.example/service-agreementEn.html"
                            } else {
                                "https://www.app.example/service-agreement.html"
                            }
                            val url1 = if (TextUtils.isEmpty(url)) {
                                "https://github.com/"
                            } else {
                                url
                            }
                            // WebViewActivity receives the page through the "url" extra and its
                            // heading through the "title" extra.
                            val serviceAgreementIntent = Intent()
                            serviceAgreementIntent.apply {
                                putExtra("url", url1)
                                putExtra("title", getString(R.string.service_agreement))
                                setClass(this@LastLoginActivity, WebViewActivity::class.java)
                            }
                            startActivity(serviceAgreementIntent)
                        }

                        // Keeps the link blue without an underline, drawn over the default span
                        // style.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // 设置文字的颜色
                            ds.color = Color.BLUE
                            // 去掉下划线
                            ds.isUnderlineText = false
                        }
                    }, basicIndex, basicIndex + agreementText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                if (!TextUtils.isEmpty(privacyText)) {
                    // Reuses basicIndex for the second section, found again with indexOf on the
                    // whole string.
                    basicIndex = regStr.indexOf(privacyText)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val url = if (!MultiLanguageUtil.isCN()) {
                                "https://www.app.example/privacy-policy.html?lan=en"
                            } else {
                                "https://www.app.example/privacy-policy.html?lan=cn"
                            }
                            // Same fallback check as the agreement link, applied to the privacy
                            // page address.
                            val url1 = if (TextUtils.isEmpty(url)) {
                                "https://github.com/"
                            } else {
                                url
                            }
                            // Built the same way as the agreement intent, but with the privacy
                            // policy title.
                            val serviceAgreementIntent = Intent()
                            serviceAgreementIntent.apply {
                                putExtra("url", url1)
                                putExtra("title", getString(R.string.privacy_policy))
                                setClass(this@LastLoginActivity, WebViewActivity::class.java)
                            }
                            startActivity(serviceAgreementIntent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // 设置文字的颜色
                            ds.color = Color.BLUE
                            // 去掉下划线
                            ds.isUnderlineText = false
                        }
                    }, basicIndex, basicIndex + privacyText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding.tvPolicy.text = spannable
                // ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
                binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun upDataUI() {
        // Each known type makes one button visible, and "Phone" and "Email" share a button.
        // Buttons for the other types keep their layout visibility.
        when (lastType) {
            "Wechat" -> {
                binding.btnWechat.visibility = View.VISIBLE
            }

            "QQ" -> {
                binding.btnQq.visibility = View.VISIBLE
            }

            "Google" -> {
                binding.btnGoogle.visibility = View.VISIBLE
            }

            "Facebook" -> {
                // The Facebook login button asks for the email permission, uses only the native
                // app login behaviour and shows a custom text while logged in.
                binding.fbLb.permissions = listOf("email")
                binding.fbLb.loginBehavior = LoginBehavior.NATIVE_ONLY
                binding.btnFacebook.visibility = View.VISIBLE
                binding.fbLb.logoutText = getString(R.string.continue_with_facebook)
            }

            "Phone", "Email" -> {
                binding.btnEmailCellPhone.visibility = View.VISIBLE
            }

            else -> {
                KVManage.saveLoginType("")
                SkipPageUtils.skipLogin2Page(this)
                finish()
                return
            }
        }
    }

    /**
     * Every provider button and the email/phone button first pass isShowPolicy. The close button
     * and loginOtherType skip that check.
     */
    private fun initListener() {
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.btnQq.setOnClickListener {
            if (isShowPolicy()) {
                // Stores the platform in login before doLogin, so that onActivityResult and
                // refreshIdToken can reach it later.
                login = ThirdLoginManager.getPlatform(LoginPlatform.QQ)
                doLogin()
            }
        }
        binding.btnGoogle.setOnClickListener {
            if (isShowPolicy()) {
                login = ThirdLoginManager.getPlatform(LoginPlatform.GOOGLE)
                doLogin()
            }
        }
        binding.btnWechat.setOnClickListener {
            if (isShowPolicy()) {
                login = ThirdLoginManager.getPlatform(LoginPlatform.WECHAT)
                doLogin()
            }
        }
        binding.btnFacebook.setOnClickListener {
            if (isShowPolicy()) {
                login = ThirdLoginManager.getPlatform(LoginPlatform.FACEBOOK)
                doLogin()
            }
        }
        binding.btnEmailCellPhone.setOnClickListener {
            if (isShowPolicy()) {
                // Phone or email login continues in PhoneLoginActivity, and this screen finishes.
                startActivity(Intent(this, PhoneLoginActivity::class.java))
                finish()
            }
        }
        binding.loginOtherType.setOnClickListener {
            startActivity(Intent(this, Login2Activity::class.java))
            finish()
        }
        // A tap on the policy text toggles the checkbox, which also runs the oaid check below.
        binding.tvPolicy.setOnClickListener {
            binding.checkBox.setChecked(!binding.checkBox.isChecked())
        }
        // Checking the box with no stored "oaid" value calls initOaid(false). Unchecking, or
        // checking with an oaid already stored, does nothing more.
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked && TextUtils.isEmpty(
                    sharePre.getString(
                        "oaid",
                        ""
                    )
                )
            ) {
                BaiGuoTongApplication.initOaid(false)
            }
        }
    }

    /**
     * Does nothing when no platform is set. The platform gets only a weak reference to the
     * activity.
     */
    private fun doLogin() {
        login?.let {
            it.login(WeakReference(this))
            it.setLoginListener(object : ILoginListener {
                override fun onComplete(platform: LoginPlatform?, params: MutableMap<String, String>?) {
                    // For QQ the openId goes onto currentUser here, because loginResult keeps
                    // currentUser's openId when it replaces the user.
                    if (platform == LoginPlatform.QQ) {
                        currentUser.openId = params?.get("openId")
                    }
                    Log.d("登录参数", "doLogin-->" + GsonTools().toJson(params))
                    // Each platform's parameter map goes straight to startLogin. Errors and
                    // cancels only show a toast.
                    startLogin(params)
                }

                override fun onError(platform: LoginPlatform?, error: String?) {
                    ToastUtil.showLong(this@LastLoginActivity, R.string.登录失败);
                }

                override fun onCancel(platform: LoginPlatform?, reason: String?) {
                    ToastUtil.showLong(this@LastLoginActivity, R.string.取消);
                }
            })
        }
    }

    /**
     * Shows the loading popup, then adds language, agent, brand, IP and position fields to the
     * caller's map and posts it to the gateway's login path. A null map sends nothing.
     */
    private fun startLogin(params: MutableMap<String, String>?) {
        loadingPopup.show()
        params?.run {
            put("uiLang", AppUtil.languageType)
            put("userAgent", "Android")
            // Sent as the string form of Config.GOOGLE.
            put("isGoogle", Config.GOOGLE.toString())
            put("band", Build.BRAND)
            put("ipAddress", LoginManage.addressIP())
            put("position", LoginManage.loginPosition())
            Log.d("登录参数", "last-->" + GsonTools().toJson(params))
            OkHttpClientManager.postBodyStringAsyn(
                Config.getGateWay() + "iTourUser/login",
                params,
                object : OkHttpClientManager.ResultCallback<BaseData<User?>?>() {
                    override fun onError(request: Request, e: Exception) {
                        // A network failure shows the server-maintenance toast through code 0.
                        reconnectionLogin(0)
                    }

                    override fun onResponse(response: BaseData<User?>?) {
                        // The same map goes on to loginResult, which reads loginType from it.
                        loginResult(response, params)
                    }
                }
            )
        }
    }

    private fun loginResult(
        response: BaseData<User?>?,
        params: MutableMap<String, String>?
    ) {
        // UI work here goes through lifecycleScope on Main, so it is cancelled if the activity has
        // already been destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            loadingPopup.smartDismiss()
        }
        if (response == null) {
            // A null body shows the login-failure toast through code 1.
            reconnectionLogin(1)
            return
        }
        // The server code is compared as a string. Codes without a case only show their error
        // message.
        when (response.code) {
            "0" -> {
                if (response.data != null) {
                    // Saves the openId set during the provider step before the server's user
                    // replaces currentUser.
                    val openId = currentUser?.openId
                    currentUser = response.data
                    if (currentUser == null) {
                        reconnectionLogin(2)
                        return
                    }
                    // Restores loginType from the request map and the saved openId onto the new
                    // user, then finishes login with an empty password.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 保留登录前的 openId
                        currentUser?.loginType = params?.get("loginType")
                        currentUser?.openId = openId
                        loginSuccess("")

                    }
                } else {
                    // A Google login that returns no data gets exactly one retry through
                    // refreshIdToken. Any later one, or any other type, shows the error for code
                    // "0".
                    if (params?.get("loginType") == "Google" && !hasRetry) {
                        hasRetry = true
                        refreshIdToken()
                    } else {
                        ErrorCodesUtil.getInstance()
                            .showLongErrorCode(response.code, mContext)
                    }
                }
            }

            "1023" -> {
                // Shows the server message, then offers activation. Tapping activate shows the
                // popup and calls restoreAccount, whose result initObserver handles.
                showError(response)
                DialogUtils.confirm(
                    this,
                    null,
                    getString(R.string.该账号注销中),
                    R.string.激活,
                    null,
                    null,
                    null,
                    { view: View? ->
                        loadingPopup.show()
                        vm.restoreAccount(response.data!!)
                    }
                )
            }

            "1025" -> {
                showError(response)
                // The resource text is formatted with a fixed digit string and shown in a confirm
                // dialog with one button.
                val message = String.format(
                    getString(R.string.恢复注销账号申请未通过),
                    "10000000000"
                )
                DialogUtils.confirm(
                    this,
                    message,
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            "1024" -> {
                // Shows only the server message, with no dialog.
                ErrorCodesUtil.getInstance()
                    .showLongErrorMsgCode(response.code, response.msg, this)
            }

            "1233" -> {
                showError(response)
                // Same message-and-dialog pattern as code "1025", using the submitted-request
                // text.
                val message = String.format(
                    getString(R.string.账号恢复申请已提交),
                    "10000000000"
                )
                DialogUtils.confirm(
                    this,
                    message,
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            "1235" -> {
                showError(response)
                // Same message-and-dialog pattern, for the case where another bound account is
                // under review.
                val message = String.format(
                    getString(R.string.检测有其他绑定账号正在审核中),
                    "10000000000"
                )
                DialogUtils.confirm(
                    this,
                    message,
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            "1229" -> {
                // Offers to submit a restore application. Its result reaches the
                // submitRestoreApplicationResult observer.
                showError(response)
                DialogUtils.confirm(
                    this,
                    getString(R.string.是否要恢复注销账号),
                    getString(R.string.该账号已注销),
                    R.string.申请,
                    null,
                    null,
                    null,
                    { view: View? ->
                        loadingPopup.show()
                        vm.submitRestoreApplication(response.data!!)
                    }
                )
            }

            "1237" -> {
                showError(response)
                // Uses the plain resource text, not formatted, in the same single-button dialog.
                DialogUtils.confirm(
                    this,
                    getString(R.string.检测有其他注销账号正在审核中),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            "1232", "1236" -> {
                // Both codes share the phone-number-taken message and dialog.
                showError(response)
                val message = String.format(
                    getString(R.string.检测手机号被其他账号绑定),
                    "10000000000"
                )
                DialogUtils.confirm(
                    this,
                    message,
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            "1227" -> {
                showError(response)
                // Same message-and-dialog pattern, for a disabled account.
                val message = String.format(
                    getString(R.string.检测此账号违规被禁用),
                    "10000000000"
                )
                DialogUtils.confirm(
                    this,
                    message,
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }

            else -> {
                ErrorCodesUtil.getInstance()
                    .showLongErrorMsgCode(response.code, response.msg, this)
            }
        }
    }

    /**
     * A null response shows nothing.
     */
    private fun showError(response: BaseData<User?>?) {
        response?.let {
            ErrorCodesUtil.getInstance()
                .showLongErrorMsgCode(it.code, it.msg, this)
        }
    }


    /**
     * 登录失败
     *
     * @param errCode 0 服务器维护，1、2 登录失败
     */
    private fun reconnectionLogin(errCode: Int) {
        // Code 0 shows the server-maintenance toast and codes 1 and 2 show the login-failure
        // toast. Any other value only dismisses the popup.
        lifecycleScope.launch(Dispatchers.Main) {
            loadingPopup.smartDismiss()
            when (errCode) {
                0 -> ToastUtil.showShort(this@LastLoginActivity, R.string.server_maintenance)
                1, 2 -> ToastUtil.showShort(this@LastLoginActivity, R.string.登录失败)
            }
        }
    }

    //检查是否已经勾选用户协议和隐私政策
    private fun isShowPolicy(): Boolean {
        // Uses the application context for the toast. Returns false until the user ticks the box,
        // which blocks every provider button.
        return if (binding.checkBox.isChecked()) {
            true
        } else {
            ToastUtil.showShort(
                mContext.getApplicationContext(),
                resources.getString(R.string.请勾选用户协议和隐私政策)
            )
            false
        }
    }

    private fun loginSuccess(password: String) {
        // Steps run in a fixed order: database, then the MQTT uid, then cleared password and
        // location fields, then the token, the saved user and the MQTT login.
        BaiGuoTongApplication.getInstance().setupDataBase()
        TopicConfig.uid = currentUser!!.uid
        currentUser!!.password = null
        currentUser!!.countryName = LoginManage.loginCityName(this)
        currentUser!!.countryCode = LoginManage.loginCityCode()
        currentUser!!.country = LoginManage.loginCityIos()
        LoginManage.loginSuccessTime()
        // Stores the token in the inherited field, and in preferences only when it is not empty.
        // The field is then passed to the MQTT login even when empty.
        token = currentUser!!.accessToken
        if (!TextUtils.isEmpty(token)) {
            sharePre.put("token", token)
        }
        // This first save happens before the MQTT login. Its result is ignored, and only the
        // second save further down decides whether login fails.
        UserUtils.saveUser(currentUser)
        MQTTHelper.getInstance().MqttLogin(
            TopicConfig.uid,
            token,
            username
        )
        ManagePoint.savePoint(BasicInfo(3, 0, ""))
        ManagePoint.savePoint(BasicInfo(12, 0, ""))
        try {
            // Reads the user's preference JSON. Any parse error is caught and printed, and login
            // continues without these settings.
            if (!TextUtils.isEmpty(currentUser!!.getUserPreference())) {
                val preferenceObject =
                    JSON.parseObject(currentUser!!.getUserPreference())
                // A directFriends value of "1" stores true, and any other value stores false. The
                // Parcelable is saved under MQTTHelper.uid followed by "isAdd".
                if (preferenceObject.containsKey("directFriends")) {
                    val new_special = preferenceObject.getString("directFriends")
                    val autoAddFriend =
                        AutoAddFriend(
                            MQTTHelper.uid + "isAdd",
                            TextUtils.equals(new_special, "1")
                        )
                    MMKVPreferencesUtils.putParcelable(
                        MQTTHelper.uid + "isAdd",
                        autoAddFriend
                    )
                }
                // Without a rewardPoints key the market score prompt is flagged for showing and
                // the evaluation flag is false, and the reverse when the key is present.
                Config.needShowMarketScore = !preferenceObject.containsKey("rewardPoints")
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !Config.needShowMarketScore
                // getString gives null when the key is absent.
                Config.rewardPointsNumber = preferenceObject.getString("rewardPointsNumber")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If this save fails, the user stays on this screen with a failure toast.
        if (!UserUtils.saveUser(currentUser)) {
            ToastUtil.showShort(mContext, R.string.登录失败)
            loadingPopup.smartDismiss()
            return
        }
        SubscribeUtil.getInstance().init()
        BaiGuoTongApplication.getInstance().setupDataBase()
        loadingPopup.smartDismiss()
        // Users who must still link a phone go to RelationMobileActivity with classType 1.
        // Everyone else opens the home screen.
        if (!KVManage.isSkipBingPhonePage(currentUser)) {
            val intent = Intent(this, RelationMobileActivity::class.java)
            intent.putExtra("classType", 1)
            startActivity(intent)
            finish()
            return
        }
        // The password extra is always the empty string passed in from loginResult, and fromLogin
        // is the string "true".
        startActivity(
            Intent(
                mContext,
                NewMainHomeActivity::class.java
            )
                .putExtra("username", username)
                .putExtra("password", password)
                .putExtra("fromLogin", "true")
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to the Facebook callback manager when it exists and to the current
        // platform, so both SDK flows can finish.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        login?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun refreshIdToken() {
        // Only a Google platform is retried. It is fed a result with request and result codes of 1
        // and no data.
        if (login?.getLoginPlatform() == LoginPlatform.GOOGLE) {
            //google登录失败后，重试一次
            login?.onActivityResult(1, 1, null)
        }
    }

    /**
     * 微信返回一个code，交给微信登录处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatCode(chatCode: WeChatCode?) {
        // EventBus delivers this on the main thread. A null or empty code only shows the failure
        // toast.
        if (chatCode != null && !chatCode.code.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra("weChatCode", chatCode.code)
            // Creates a WeChat platform when none is set. The code is passed in as the
            // "weChatCode" extra with request code 0 and result code 1.
            if (login == null) {
                login = ThirdLoginManager.getPlatform(LoginPlatform.WECHAT)
            }
            login?.onActivityResult(0, 1, intent)
        } else {
            ToastUtil.showLong(this, R.string.登录失败)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消事件注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Matches the guarded register in init.
            EventBus.getDefault().unregister(this)
        }
        // Releases the platform before the references are cleared, so no later callback can reach
        // it through this activity.
        login?.release()
        login = null
        if (mCallbackManager != null) {
            mCallbackManager = null
        }
    }

}
