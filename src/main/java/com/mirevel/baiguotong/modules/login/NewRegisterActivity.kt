/*
 * Drives a two-mode account screen: when the intent extra "type" is "1" it resets the password for
 * a phone number or email, and otherwise it registers a phone number under the chosen country
 * calling code. The code button validates the account and asks LoginViewModel whether it exists.
 * The observers then open a slider VerificationCodeDialog, whose result makes the view model
 * request a code and starts a 60-second countdown on the button. The submit button checks that
 * code over OkHttpClientManager, validates the passwords and sends an MD5-hashed password to
 * resetPassword or registerPhone. Results return through LiveData observers, and the shared
 * MyTimer and the EventBus registration are released in onDestroy.
 */
package com.mirevel.baiguotong.modules.login

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityNewRegisterBinding
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.login.bean.CodeValid
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewRegisterActivity : BaseBindingActivity<ActivityNewRegisterBinding>() {
    /**
     * True in password-reset mode. It is set once in init and read by validation, the observers
     * and the submit path to choose between reset and register behaviour.
     */
    private var isForgot = false
    /**
     * Tap counter for the first eye icon; only its parity matters, deciding whether the password
     * is shown or masked.
     */
    private var count = 0
    private var count2 = 0
    /**
     * Holds the most recently opened slider dialog so the isVerifyCode observer can dismiss it or
     * re-enable it; each call to verificationCodeDialog replaces it.
     */
    private var verifyCodeDialog: VerificationCodeDialog? = null
    /**
     * Session id delivered by the dialog callback and sent by showImage together with code.
     */
    private var currentSessionId = ""
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Seconds left on the code button countdown; startCodeDownTimer resets it to 60 on every start
     * and again when it reaches zero.
     */
    private var lastCodeTime: Int = 60
    /**
     * Built in init before initListener and initObserver run, because click handlers and observers
     * call show or smartDismiss on it.
     */
    private lateinit var loadingPopup: LoadingPopupView
    /**
     * Stays -1 until the first successful dialog callback stores the slider result.
     */
    private var code = -1
    /**
     * ISO country taken from the intent, used only to fill the country name and calling code
     * labels.
     */
    private var countryRegister: String? = ""

    override fun createBinding(): ActivityNewRegisterBinding {
        return ActivityNewRegisterBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Any value other than "1", including a missing extra, selects registration mode.
        isForgot = intent.getStringExtra("type") == "1"
        countryRegister = intent.getStringExtra("country")
        binding.tvCountry.text =
            CountryDaoUtil.getInstance().getCountryNameByISO(countryRegister)
        binding.tvCountryCode.text =
            CountryDaoUtil.getInstance().getCountryCodeByISO(countryRegister)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Tapping outside cannot close the spinner, but the back key can.
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.loading_in),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )

        // Reset accepts a phone number or an email, so the default input type stays; registration
        // is phone-only and limits the keyboard to digits.
        if (isForgot) {
            binding.editAccount.setHint(R.string.手机号邮箱)
            setTvTitle(R.string.重置密码)
            binding.btnRegister.setText(R.string.确定)
        } else {
            binding.editAccount.setHint(R.string.手机号)
            setTvTitle(R.string.registered)
            binding.btnRegister.setText(R.string.registered)
            binding.editAccount.inputType = InputType.TYPE_CLASS_NUMBER
        }

        initListener()
        initObserver()
    }

    private fun initListener() {
        //监听输入框的变化来判断是否显示删除键
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The delete key is hidden with INVISIBLE, which keeps its layout space, while the eye
            // icons below use GONE.
            override fun afterTextChanged(s: Editable?) {
                binding.loginDelete.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        binding.editPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.loginEye.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        binding.editPwd2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.loginEye2.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        //删除键事件
        binding.loginDelete.setOnClickListener {
            binding.editAccount.setText("")
        }

        binding.btnCode.setOnClickListener {
            // Repeated taps within the fastClick window are dropped before any validation or
            // network call.
            if (fastClick()) {
                return@setOnClickListener
            }
            // checkNumber shows its own toast on failure, so nothing else happens here in that
            // case.
            if (checkNumber()) {
                loadingPopup.show()
                if (isForgot) {
                    // Text accepted as a mobile number is prefixed with the calling code label;
                    // email text is sent as typed. Example: code "44" and account "12345" accepted
                    // as mobile become "4412345".
                    if (SystemUtil.isMobile(binding.editAccount.text.toString().trim())) {
                        viewModel.isForgotPassword(binding.tvCountryCode.text.toString() + binding.editAccount.text.toString().trim())
                    } else {
                        viewModel.isForgotPassword(binding.editAccount.text.toString().trim())
                    }
                } else {
                    // Same prefixing as the reset branch; the second argument tells checkUserExit
                    // whether the account is a Phone or an Email.
                    if (SystemUtil.isMobile(binding.editAccount.text.toString().trim())) {
                        viewModel.checkUserExit(
                            binding.tvCountryCode.text.toString() + binding.editAccount.text.toString()
                                .trim(), "Phone"
                        )
                    } else {
                        viewModel.checkUserExit(
                            binding.editAccount.text.toString().trim(),
                            "Email"
                        )
                    }
                }

            }
        }

        binding.btnRegister.setOnClickListener {
            if (fastClick()) {
                return@setOnClickListener
            }
            // The server checks the code first; password validation in checkRegister runs only
            // after that check succeeds.
            verificationPhoneCode(
                binding.editAccount.text.toString(),
                binding.editCode.text.toString(),
                binding.tvCountryCode.text.toString()
            )
        }

        binding.layerCountry.setOnClickListener {
            // Opens the picker with a plain startActivity, so no activity result is read here.
            startActivity(Intent(this, CountryActivity::class.java))
        }

        binding.loginEye.setOnClickListener {
            // An even count reveals the text and an odd count masks it. The first tap (count 0)
            // reveals and sets count to 1, and the second tap masks it again.
            if (count % 2 == 0) { // 密码可见
                binding.loginEye.setImageResource(R.mipmap.login_eye_on)
                binding.editPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // 密码不可见
                binding.loginEye.setImageResource(R.mipmap.login_eye_off)
                binding.editPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            count += 1
        }

        // Same toggle for the confirmation field, with its own counter so the two fields switch
        // independently.
        binding.loginEye2.setOnClickListener {
            if (count2 % 2 == 0) { // 密码可见
                binding.loginEye2.setImageResource(R.mipmap.login_eye_on)
                binding.editPwd2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // 密码不可见
                binding.loginEye2.setImageResource(R.mipmap.login_eye_off)
                binding.editPwd2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            count2 += 1
        }
    }

    private fun initObserver() {
        // Both restore observers only dismiss the spinner and, on true, show a toast; a false or
        // null leaves the screen as it is.
        viewModel.restoreAccountResult.observe(this) {
            loadingPopup.smartDismiss()
            if (it == true) {
                ToastUtil.showLong(this, getString(R.string.激活成功))
            }
        }

        viewModel.submitRestoreApplicationResult.observe(this) {
            loadingPopup.smartDismiss()
            if (it == true) {
                ToastUtil.showLong(this, getString(R.string.申请成功))
            }
        }

        // With a null result only the spinner closes. A log-off flag overrides the rest. Otherwise
        // the dialog opens only when existence matches the mode: an existing account in reset mode
        // or a new one in register mode, and the other two cases end in a toast.
        viewModel.checkSuccess.observe(this) {
            loadingPopup.smartDismiss()
            if (it != null) {
                if (it.logOffFlag == true) {
                    ToastUtil.showShort(this, R.string.该账号被注销了)
                } else if (it.existed == "Y") {
                    if (isForgot) {
                        verificationCodeDialog()
                    } else {
                        ToastUtil.showShort(this, R.string.手机号已经注册)
                    }
                } else {
                    if (isForgot) {
                        ToastUtil.showShort(this, R.string.该手机号暂未注册)
                    } else {
                        verificationCodeDialog()
                    }
                }
            }
        }

        viewModel.isVerifyCode.observe(this) {
            // On true the dialog closes and any running countdown is stopped before a fresh one
            // starts, with the button disabled while it counts.
            if (it == true) {
                verifyCodeDialog?.dismiss()
                MyTimer.stopTimer()
                binding.btnCode.isEnabled = false
                startCodeDownTimer()
            } else {
                // On false or null the slider is re-enabled and the button restored so the user
                // can retry.
                verifyCodeDialog?.setSeekBarEnabled(0, true)
                binding.btnCode.isEnabled = true
                binding.btnCode.text = getString(R.string.get_code)
            }
        }

        // Only a true result shows the toast, moves to the login page and closes this screen.
        viewModel.isResetPassword.observe(this) {
            loadingPopup.smartDismiss()
            if (it == true) {
                ToastUtil.showLong(this, getString(R.string.重置成功))
                SkipPageUtils.skipLogin2Params(this)
                finish()
            }
        }

        viewModel.isRegisterResult.observe(this) {
            // Re-enables the submit button that the register path disabled before calling
            // registerPhone.
            binding.btnRegister.isEnabled = true
            loadingPopup.smartDismiss()
            loginResult(it)
        }

        viewModel.burialPointsSuccess.observe(this) {
        }

        // The spinner is dismissed in both branches; only true opens the slider dialog.
        viewModel.isForgotPasswordData.observe(this) {
            if (it == true) {
                verificationCodeDialog()
                loadingPopup.smartDismiss()
            } else {
                loadingPopup.smartDismiss()
            }
        }

    }

    /**
     * Creates a new dialog on every call and anchors it to btnCode. Its callback stores the slider
     * result and session id and then calls showImage.
     */
    private fun verificationCodeDialog() {
        //滑动验证弹窗
        verifyCodeDialog = @SuppressLint("ViewConstructor")
        VerificationCodeDialog(this) { mCode, sessionId ->
            if (Config.availableNetwork) {
                code = mCode
                currentSessionId = sessionId
                showImage()
            } else {
                ToastUtil.showLong(this, R.string.网络异常)
            }
        }
        XPopup.Builder(this)
            .watchView(binding?.btnCode)
            .atView(binding?.btnCode) //②依附于触发View显示在其正下方或正上方。
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog)
            .show()
    }

    /**
     * Maps the registration response code to feedback; a null response is ignored.
     */
    private fun loginResult(it: ResponseResult<User>?) {
        if (it == null) {
            return
        }
        when (it.code) {
            "0" -> {
                if (it.data != null) {
                    // A success with data saves a point record keyed by calling code plus account
                    // text, shows a toast and closes the screen. A success without data falls to
                    // the error-code toast.
                    ManagePoint.savePoint(BasicInfo(1, 0, binding.tvCountryCode.text.toString() + binding.editAccount.text.toString()))
                    ToastUtil.showLong(this, getString(R.string.注册成功))
                    finish()
                } else {
                    ErrorCodesUtil.getInstance()
                        .showShotErrorCode(it.code, BaiGuoTongApplication.getInstance())
                }
            }

            "1024" -> {
                // Uses a safe call, so nothing is dismissed when waitPPW is null.
                waitPPW?.dismiss()
                ErrorCodesUtil.getInstance().showLongErrorMsgCode(it.code, it.msg, this)
            }

            "1229" -> { //1229:注销申请
                // Each branch from here first shows the server message through showError and then
                // opens a confirm dialog.
                showError(it)
                DialogUtils.confirm(
                    this,
                    getString(R.string.是否要恢复注销账号),
                    getString(R.string.该账号已注销),
                    R.string.申请,
                    null,
                    null,
                    null,
                    { _ ->
                    loadingPopup.show()
                    // The apply button shows the spinner and sends the response data to
                    // submitRestoreApplication; submitRestoreApplicationResult reports the
                    // outcome.
                    viewModel.submitRestoreApplication(it.data!!)
                })
            }

            "1023" -> { //1023:注销中
                showError(it)
                DialogUtils.confirm(
                    this,
                    null,
                    getString(R.string.该账号注销中),
                    R.string.激活,
                    null,
                    null,
                    null,
                    { _ ->
                    loadingPopup.show()
                    // The activate button sends the response data to restoreAccount, whose result
                    // comes back through restoreAccountResult.
                    viewModel.restoreAccount(it.data!!)
                })
            }

            "1232", "1236" -> {
                // This and the later branches format a fixed argument into the message and only
                // offer a confirm button, with no follow-up action.
                showError(it)
                DialogUtils.confirm(
                    this,
                    String.format(getString(R.string.检测手机号被其他账号绑定), "12300000000"),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            "1025" -> {
                showError(it)
                DialogUtils.confirm(
                    this,
                    String.format(getString(R.string.恢复注销账号申请未通过), "12300000000"),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            "1233" -> { //1233:已申请
                showError(it)
                DialogUtils.confirm(
                    this,
                    String.format(getString(R.string.账号恢复申请已提交), "12300000000"),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            "1235" -> {
                showError(it)
                DialogUtils.confirm(
                    this,
                    String.format(getString(R.string.检测有其他绑定账号正在审核中), "12300000000"),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            "1237" -> { //1237 账号正在审核中
                showError(it)
                DialogUtils.confirm(
                    this,
                    getString(R.string.检测有其他注销账号正在审核中),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            "1227" -> {  //被禁用
                showError(it)
                DialogUtils.confirm(
                    this,
                    String.format(getString(R.string.检测此账号违规被禁用), "12300000000"),
                    null,
                    R.string.确认,
                    null,
                    null,
                    null,
                    null,
                    null, null, null, true
                )
            }

            else -> ErrorCodesUtil.getInstance().showLongErrorMsgCode(it.code, it.msg, this)
        }
    }

    /**
     * A null response shows nothing.
     */
    private fun showError(it: ResponseResult<User>?) {
        if (it != null) {
            ErrorCodesUtil.getInstance().showLongErrorMsgCode(it.code, it.msg, this)
        }
    }

    /**
     * Checks run in a fixed order: empty account, empty calling code, network, then format. The
     * first failure shows its toast and returns false.
     */
    private fun checkNumber(): Boolean {
        val phoneNum = binding.editAccount.text.toString().trim()
        if (phoneNum.isEmpty()) {
            ToastUtil.showLong(this, R.string.手机号不能为空)
            return false
        }
        if (binding.tvCountryCode.text.toString().isEmpty()) {
            ToastUtil.showLong(this, R.string.国家编号)
            return false
        }

        if (!Config.availableNetwork) {
            ToastUtil.showLong(this, R.string.网络异常)
            return false
        }
        // Reset mode accepts either an email or a mobile format.
        if (isForgot) {
            if (!(SystemUtil.isEmail(phoneNum) || SystemUtil.isMobile(phoneNum))) {
                ToastUtil.showShort(this, R.string.账号格式不正确)
                return false
            }
        } else {
            // In register mode only calling code "86" has a format check; any other code passes
            // with a non-empty account.
            if (binding.tvCountryCode.text.toString() == "86") {
                if (!SystemUtil.isChinaMobile(phoneNum)) {
                    ToastUtil.showShort(this, R.string.请输入正确的手机号)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Runs checkNumber again, then requires a code and two passwords of 6 to 16 characters
     * inclusive that match exactly. Example: 5 characters fail and 16 pass. Lengths are measured
     * before trimming, while the hash below uses the trimmed text.
     */
    private fun checkRegister(): Boolean {
        if (!checkNumber()) {
            return false
        }
        if (binding.editCode.text.toString().isEmpty()) {
            ToastUtil.showShort(this, R.string.验证码不能为空)
            return false
        }
        if (binding.editPwd.text.toString().length !in 6..16) {
            ToastUtil.showShort(this, R.string.密码位数提示)
            return false
        }
        if (binding.editPwd2.text.toString().length !in 6..16) {
            ToastUtil.showShort(this, R.string.密码位数提示)
            return false
        }
        if (binding.editPwd2.text.toString() != binding.editPwd.text.toString()) {
            ToastUtil.showShort(this, R.string.password_not_match)
            return false
        }
        return true
    }

    /**
     * 倒计时定时器任务
     */
    private fun startCodeDownTimer() {
        // Each 1000 ms tick lowers the count and shows it. The label goes from "59s" down to "1s",
        // and on the 60th tick the button is re-enabled, relabelled and the timer stopped.
        lastCodeTime = 60
        MyTimer.startTimer(this, 1000) {
            lastCodeTime--
            if (lastCodeTime <= 0) {
                binding.btnCode.isEnabled = true
                lastCodeTime = 60
                binding.btnCode.text = getString(R.string.regain_code)
                MyTimer.stopTimer()
            } else {
                binding.btnCode.text = "${lastCodeTime}s"
            }
        }
    }

    /**
     * An email is sent as typed and a mobile number is prefixed with the calling code. Text
     * matching neither leaves an empty account, and because the type is Phone only for mobile,
     * such text is sent as Email.
     */
    private fun showImage() {
        val phoneNumber = binding.editAccount.text.toString().trim()
        val countryCode = binding.tvCountryCode.text.toString()
        var phoneNum = ""
        if (SystemUtil.isEmail(phoneNumber)) {
            phoneNum = phoneNumber
        } else if (SystemUtil.isMobile(phoneNumber)) {
            phoneNum = countryCode + phoneNumber
        }
        viewModel.getCode(
            countryCode,
            phoneNum,
            code.toString(),
            currentSessionId,
            if (SystemUtil.isMobile(phoneNumber)) "Phone" else "Email"
        )
    }

    /**
     * Called by EventBus for posted CountryResultEvent objects. A null event is ignored; otherwise
     * the event is logged as JSON and passed to handleCountryResult on the IO dispatcher.
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        if (event != null) {
            Log.d("返回数据", "event-->" + Gson().toJson(event))
            lifecycleScope.launch(Dispatchers.IO) {
                handleCountryResult(event)
            }
        }
    }

    /**
     * Overwrites both country labels from LoginManage, replacing the values that init took from
     * the intent.
     */
    internal fun location() {
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName(this)
    }

    /**
     * Unregisters from EventBus and stops the shared timer, whose tick callback writes to binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MyTimer.stopTimer()
    }

    /**
     * Posts the account and code to the checkVerifyCode gateway endpoint. The account is prefixed
     * and typed Phone when it looks like a mobile number, and typed Email otherwise.
     */
    private fun verificationPhoneCode(
        phoneNum: String, verifyCode: String, countryCode: String,
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["verifyCode"] = verifyCode
        if (SystemUtil.isMobile(phoneNum)) {
            paramsMap["userName"] = countryCode + phoneNum
            paramsMap["type"] = "Phone"
        } else {
            paramsMap["userName"] = phoneNum
            paramsMap["type"] = "Email"
        }
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/checkVerifyCode",
            paramsMap,
            object : OkHttpClientManager.ResultCallback<BaseData<CodeValid>>() {
                // A transport failure stops the countdown and restores the code button so a new
                // code can be requested.
                override fun onError(request: Request, e: Exception) {
                    Log.d("get_verficaton_code", "nocode")
                    MyTimer.stopTimer()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                }

                override fun onResponse(response: BaseData<CodeValid>?) {
                    // A null body resets the code button in the same way and adds a toast.
                    if (response == null) {
                        MyTimer.stopTimer()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ToastUtil.showShort(this@NewRegisterActivity, R.string.return_data_is_null)
                        return
                    }
                    // When the response is ok and the code is valid, checkRegister decides whether
                    // to submit. An invalid code only shows a toast and lets the countdown keep
                    // running.
                    if (response.ok()) {
                        val codeValid = response.data
                        if (codeValid != null && codeValid.isVaild()) { //验证码验证成功
                            if (checkRegister()) {
                                loadingPopup.show()
                                val countryCode = binding.tvCountryCode.text.toString()
                                val phoneNumber = binding.editAccount.text.toString().trim()
                                val params = hashMapOf<String, Any>()
                                // The reset request sends the hashed confirmation password as
                                // newPassword. If the account matches neither email nor mobile, no
                                // userName or type is set.
                                if (isForgot) {
                                    val newPassword =
                                        MD5Util.encrypt(binding.editPwd2.text.toString().trim())
                                    Log.d("是否是邮箱--->", "SystemUtil.isEmail(phoneNum) === ${SystemUtil.isEmail(phoneNumber)}")
                                    Log.d("是否是邮箱--->", "SystemUtil.isMobile(phoneNum) === ${SystemUtil.isMobile(phoneNumber)}")
                                    if (SystemUtil.isEmail(phoneNumber)) {
                                        params["userName"] = phoneNumber
                                        params["type"] = "Email"
                                    } else if (SystemUtil.isMobile(phoneNumber)) {
                                        params["userName"] = countryCode + phoneNumber
                                        params["type"] = "Phone"
                                    }
                                    params["newPassword"] = newPassword
                                    viewModel.resetPassword(params)
                                } else {
                                    // Registration always sends type Phone, the calling code, the
                                    // combined number and the UI language along with the hashed
                                    // password.
                                    val password =
                                        MD5Util.encrypt(binding.editPwd2.text.toString().trim())
                                    params["password"] = password
                                    params["countryCallingCode"] = countryCode
                                    params["mobile"] = countryCode + phoneNumber
                                    params["type"] = "Phone"
                                    val languageType = AppUtil.languageType
                                    params["uiLang"] = languageType
                                    viewModel.registerPhone(params)
                                    // Disabled until the isRegisterResult observer re-enables it,
                                    // so a second tap cannot submit while the request is running.
                                    binding.btnRegister.isEnabled = false
                                }
                            }
                        } else {
                            ToastUtil.showLong(this@NewRegisterActivity, getString(R.string.验证码错误))
                        }

                    } else {
                        // A response that is not ok resets the countdown and button and shows the
                        // error for the response code.
                        MyTimer.stopTimer()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ErrorCodesUtil.getInstance()
                            .showShotErrorCode(response.code, BaiGuoTongApplication.getInstance())
                    }
                }
            })
    }
}
