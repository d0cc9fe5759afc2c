/*
 * Runs the SMS-code login screen: the user picks a country, types a number, requests a code and
 * logs in with it. Requesting a code passes checkVs and asks LoginViewModel.getSMSLogin; a true
 * isSMSLoginData then opens VerificationCodeDialog, whose code and session id are posted to
 * getVerifyCode, and success starts the 60-second MyCount countdown on the code button. Logging in
 * posts checkVerifyCode and, when the code is valid, the login request; loginResult turns the
 * reply code into loginSuccess (store the user, start MQTT, open the next screen) or an
 * account-state dialog that may call the view model. currentSessionId links the two flows, and the
 * wait popup waitPPW with its label tv is shown during requests and dismissed by the result paths.
 * init must run first, as it creates the popup, the timer and the limits list that later callbacks
 * use.
 */
package com.mirevel.baiguotong.modules.login.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.huawei.hms.framework.common.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.broadcast.NetWorkStateReceiver
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.FragmentCodeLoginBinding
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.CodeLimit
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.data.event.FinishActivityEvent
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.im.imConfig.TopicConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.model.AutoAddFriend
import com.mirevel.baiguotong.modules.login.NewRegisterActivity
import com.mirevel.baiguotong.modules.login.RelationMobileActivity
import com.mirevel.baiguotong.modules.login.bean.CodeValid
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LogSaveManager
import com.mirevel.baiguotong.utils.RegisterDialogUtil
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Lifecycle pairs to keep: EventBus is registered from initView and unregistered in onDestroy, the
 * network receiver is registered in onResume and unregistered in onPause, and the countdown is
 * cancelled in both onDestroyView and onDestroy.
 */
class CodeLoginFragment : BaseFragment<FragmentCodeLoginBinding>() {
    /**
     * 60-second countdown created in init. It is started only after the server accepts a code
     * request, and cancelled on every failure, before each new request and when the view or
     * fragment is destroyed.
     */
    private var mc: MyCount? = null
    /**
     * Kept after showing so the getVerifyCode callbacks can dismiss it on success or re-enable its
     * seek bar with setSeekBarEnabled(0, true) on failure.
     */
    private var verifyCodeDialog: VerificationCodeDialog? = null
    /**
     * Per-number daily request counts. It starts as an empty list in init and is read with !! by
     * checkTimes and updateTimes, so those must not run before init.
     */
    private var limits: MutableList<CodeLimit>? = null
    private var storageUtils: StorageUtils<CodeLimit>? = null
    /**
     * Set after the network receiver is registered in onResume; onPause only tries to unregister
     * when it is true.
     */
    private var mReceiverTag = false
    /**
     * Created on the first resume and reused on later resumes; dropped in onDestroy.
     */
    private var netWorkStateReceiver: NetWorkStateReceiver? = null
    /**
     * Scoped to this fragment by viewModels(); its LiveData results are observed in initObserver
     * and initObServer.
     */
    val vm: LoginViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCodeLoginBinding {
        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        return FragmentCodeLoginBinding.inflate(inflater, container, false)
    }

    /**
     * Message view inside the wait popup; each caller sets its text (正在登录 or 加载中) before showing
     * waitPPW. Because it is lateinit, init must assign it before any callback reads it, or the
     * access throws.
     */
    lateinit var tv: TextView
    override fun init() {
        // Inflated without a parent, so the PopupWindow size arguments below, not a view group,
        // decide the layout size.
        val waitView = LayoutInflater.from(context).inflate(R.layout.ppw_wait, null)
        tv = waitView.findViewById(R.id.tv)
        tv.setText(R.string.正在登录)
        // Full-screen and focusable, so while shown it covers the form and takes touch input until
        // a result handler dismisses it.
        waitPPW = PopupWindow(
            waitView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        initView()
        initObserver()
        registerBroadcastReceiver()
        initOnClickListener()
        initObServer()
        // Only a non-empty "exit" extra replaces the default loginType "first". The extra is read
        // twice from the same intent, so the isEmpty check guarantees the second read is non-null
        // for the !!.
        val intent = requireActivity().intent
        if (!TextUtils.isEmpty(intent.getStringExtra("exit"))) {
            loginType = intent.getStringExtra("exit")!!
        }
        // Puts the code button in its idle state; during a countdown it is disabled from onTick,
        // not here.
        binding.btnCode.text = resources.getString(R.string.get_code)
        binding.btnCode.isEnabled = true
        // 60000 ms in total with a 1000 ms tick, so the button label counts down from about 59
        // seconds.
        mc = MyCount(60000, 1000)
        limits = ArrayList()
        storageUtils = StorageUtils(CodeLimit::class.java, context)

        // Last step of setup: fills the country code and name from LoginManage, so checkVs and the
        // requests find a country code already in place.
        location()

    }

    private fun initObServer() {
        // Second step of the code request started by getCode: a true value opens the verification
        // dialog, and false leaves the form unchanged.
        vm.isSMSLoginData.observe(this) {
            if (it) {
                verificationCodeDialog()
            }
        }
    }

    private fun initView() {
        // Guarded so a repeated call does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Only the visibility of the clear button follows the text: typing one digit shows
        // loginDelete, and deleting it hides the button again.
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.loginDelete.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })

    }


    private fun initObserver() {
        // Result of the activate action offered for reply code 1023. The popup is dismissed for
        // any value, but the success toast shows only for true.
        vm.restoreAccountResult.observe(this) {
            waitPPW?.dismiss()
            if (it == true) {
                ToastUtil.showLong(
                    context, getString(R.string.激活成功)
                )
            }
        }
        // Result of submitRestoreApplication, which both the 1229 dialog and the account-list
        // dialog below call.
        vm.submitRestoreApplicationResult.observe(this) {
            waitPPW?.dismiss()
            if (it == true) {
                ToastUtil.showLong(
                    context, getString(R.string.申请成功)
                )
            }
        }
        // Answer to getAccountByPhone from the 1024 branch of loginResult: a list of accounts
        // offered in a choice dialog.
        vm.getAccountByPhoneResult.observe(this) { list ->
            waitPPW?.dismiss()
            // Reset on each result because the field is shared with the selection callback of any
            // earlier dialog.
            selectPosition = -1//默认没有选中
            if (list != null) {
                context?.let { ctx ->
                    // Prefer the account whose field2 is "0", otherwise the first one not in status 4 or 5
                    var showSelect = false
                    for ((index, user) in list.withIndex()) {
                        if (user.field2 == "0") {
                            selectPosition = index
                            showSelect = true
                            break
                        }
                    }
                    // Second pass, reached only when no field2 is "0". Example: statuses "4", "1",
                    // "5" with no field2 match give selectPosition 1 and showSelect false. If the
                    // first entry had field2 "0", the first loop would stop at index 0 with
                    // showSelect true.
                    if (selectPosition == -1) {
                        for ((index, user) in list.withIndex()) {
                            if (user.status != "4" && user.status != "5") {
                                selectPosition = index
                                break
                            }
                        }
                    }

                    // Fills the format argument of R.string.下列账号已注销 with a fixed number string;
                    // the same pattern repeats in the info dialogs of loginResult.
                    val opName: String = String.format(
                        getString(R.string.下列账号已注销),
                        "555-0100"
                    )
                    // R.string.申请 is chosen only when there is no field2 match but a selectable
                    // account was found, as index 1 in the example above. Otherwise, including
                    // when every status is 4 or 5, the button is R.string.我知道了.
                    val select = if (!showSelect && selectPosition != -1) {
                        R.string.申请
                    } else {
                        R.string.我知道了
                    }
                    // The arguments are positional: the confirm lambda, the account list, a
                    // selection callback that writes selectPosition, a flag that is true when a
                    // field2 match exists or nothing could be picked, and the starting index.
                    DialogUtils.confirm(
                        ctx,
                        null,
                        opName,
                        select,
                        null,
                        null,
                        null,
                        {
                            // The bounds check covers selectPosition -1, so no request is sent
                            // when nothing was selectable. Any in-range index submits a restore
                            // application for that account, and the popup stays up until the
                            // observer above dismisses it.
                            if (selectPosition in list.indices) {
                                tv.setText(R.string.加载中)
                                waitPPW.showAsDropDown(binding.ivCountry)
                                vm.submitRestoreApplication(list[selectPosition])
                            }
                        },
                        null,
                        list.toMutableList(),
                        { position: Int -> selectPosition = position },
                        (showSelect || selectPosition == -1),
                        selectPosition,
                        null,
                        false
                    )
                }
            }
        }
    }

    /**
     * Index picked in the account dialog; -1 means none. The observer and the dialog's selection
     * callback write it, and the confirm lambda reads it.
     */
    var selectPosition = 0

    private fun initOnClickListener() {
        // The country name and its code both open the same picker. Because startActivity is used,
        // the choice does not come back as an activity result but through onCountryResultEvent.
        binding.tvCountry.setOnClickListener {
            val intent =
                Intent(requireContext(), CountryActivity::class.java)
            startActivity(intent)
        }
        binding.tvCountryCode.setOnClickListener {
            val intent =
                Intent(requireContext(), CountryActivity::class.java)
            startActivity(intent)
        }
        // Terms text for the register dialog, built once from two resources joined end to end.
        val string: String =
            resources.getString(R.string.kindly_tips_content) +
                    resources.getString(R.string.kindly_tips_contentA)
        binding.tvRegister.setOnClickListener {
            // Only the agree action opens registration; the cancel lambda does nothing.
            RegisterDialogUtil.showDialogForRegister(
                context, resources.getString(R.string.温馨提示),
                string
                ,
                true,
                resources.getString(R.string.agree_to_continue),
                resources.getString(R.string.取消), { view: View? ->
                    if (TextUtils.isEmpty(sharePre.getString("oaid", ""))) {
                        BaiGuoTongApplication.initOaid(false)
                    }
                    val intent =
                        Intent()
                    intent.putExtra("country", LoginManage.loginCityIos())
                    // The target class is set only while the fragment is attached, because context
                    // is null otherwise.
                    if (context != null) {
                        intent.setClass(
                            context!!,
                            NewRegisterActivity::class.java
                        )
                    }
                    // NewRegisterActivity receives type "0" and the country ISO value from
                    // LoginManage.
                    intent.putExtra("type", "0")
                    startActivity(intent)
                }, { view: View? -> }
            )
        }
        binding.loginDelete.setOnClickListener {
            binding.editAccount.setText("")
        }
        binding.btnCode.setOnClickListener {
            // When fastClick() returns true, a repeated tap is dropped before any validation.
            if (fastClick()) return@setOnClickListener
            // checkVs runs here and again in verificationCodeDialog, so a number edited while the
            // view model call is pending is validated again before the dialog opens.
            if (checkVs()) {
                getCode()
            }
        }
        // Validation order: account, code, then currentSessionId. The last check refuses login
        // until the verification dialog in this fragment has reported a session id, even if the
        // typed code is right.
        binding.login.setOnClickListener {
            if (binding.editAccount.text.toString().isEmpty()) {
                ToastUtil.showShort(context, R.string.账号不能为空)
                return@setOnClickListener
            } else if (binding.editTvCode.text.toString().isEmpty()) {
                ToastUtil.showShort(context, R.string.验证码不能为空)
                return@setOnClickListener
            } else if (currentSessionId.isEmpty()) {
                ToastUtil.showLong(requireContext(), R.string.验证码错误)
                return@setOnClickListener
            }
            // Login takes two requests: this one checks the code, and only a valid result calls
            // login().
            verificationPhoneCode(
                binding.editAccount.text.toString(),
                binding.editTvCode.text
                    .toString(),
                binding.tvCountryCode.text
                    .toString()
            )
            Log.d(
                "CodeLoginFragment", binding.tvCountryCode.text
                    .toString() + binding.editAccount.text
            )
        }
    }

    private fun getCode() {

        val countryCode = binding.tvCountryCode.text.toString()
        val phone = binding.editAccount.text.toString()
        // The view model receives the bare country code and the number with that code in front;
        // for example, country code "1" and account "5550100" give "15550100".
        vm.getSMSLogin(countryCode, countryCode + phone)
    }

    private val ACTION_NAME = "CLOSE_LOGIN"
    private val ACTION_NAME_ERROR = "ERROR_LOGIN"
    private var reStart = false
    private fun registerBroadcastReceiver() {
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction(ACTION_NAME)
        myIntentFilter.addAction(ACTION_NAME_ERROR)
    }

    /**
     * Returns true only when every check passes. Each failing check shows its own toast and stops,
     * in this order: empty account, empty country code, number format, network flag.
     */
    private fun checkVs(): Boolean {
        var accountTemp = binding.editAccount.text.toString()
        if (TextUtils.isEmpty(accountTemp)) {
            ToastUtil.showShort(context, R.string.账号不能为空)
            return false
        }
        val countryCode = binding.tvCountryCode.text.toString()
        if (countryCode.isEmpty()) {
            Toast.makeText(
                context,
                resources.getString(R.string.国家编号),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // Country code "86" is checked with SystemUtil.isChinaMobile and any other code with
        // SystemUtil.isMobile, always on the bare account without the country code.
        if (!if (countryCode == "86") {
                SystemUtil.isChinaMobile(accountTemp)
            } else {
                SystemUtil.isMobile(accountTemp)
            }
        ) {
            ToastUtil.showShort(context, R.string.请输入正确的手机号)
            return false
        }
        // Reads the stored Config.availableNetwork flag as it stands; this method does not probe
        // the network itself.
        if (!Config.availableNetwork) {
            ToastUtil.showLong(context, R.string.网络异常)
            return false
        }
        return true
    }

    //验证码
    private var code = -1
    /**
     * Empty until the verification dialog reports a session id. The login click rejects an empty
     * value, and getVerifyCode sends the latest one.
     */
    private var currentSessionId = ""

    /**
     * Opened from the isSMSLoginData observer. The dialog callback stores the code and session id
     * before any request, so currentSessionId is already set even if getVerifyCode later fails.
     */
    private fun verificationCodeDialog() {
        if (!checkVs()) {
            return
        }
        val activity: Context = requireContext()

        verifyCodeDialog = VerificationCodeDialog(
            activity
        ) { code: Int, sessionId: String ->
            if (!Config.availableNetwork) {
                ToastUtil.showLong(context, R.string.网络异常)
            } else {
                this.code = code
                currentSessionId = sessionId
                // mc is cancelled before a new request because it restarts only on a successful
                // reply. CountDownTimer.cancel does not run onFinish, so any reset of the button
                // is left to the callbacks.
                mc?.cancel()
                getVerificationCode(
                    binding.editAccount.text.toString(),
                    binding.tvCountryCode.text.toString(), this.code
                        .toString(), currentSessionId
                )
            }
        }
        XPopup.Builder(context)
            .watchView(binding?.btnCode)
            .atView(binding?.btnCode)
            .popupAnimation(
                PopupAnimation.TranslateAlphaFromBottom
            )
            .asCustom(verifyCodeDialog)
            .show()
    }

    //获取验证码
    private fun getVerificationCode(
        phoneNum: String,
        countryCode: String,
        refreshCode: String,
        sessionId: String
    ) {
        // The values have mixed types, so the map is HashMap<String, Any>; it is posted as the
        // request body.
        val map = HashMap<String, Any>()
        // A number that passes SystemUtil.isMobile is sent as country code plus number with type
        // Phone; anything else is sent unchanged as an Email user name.
        if (SystemUtil.isMobile(phoneNum)) {
            map.put(
                "userName", countryCode + phoneNum
            )
            map.put("type", "Phone")
        } else {
            map.put("userName", phoneNum)
            map.put("type", "Email")
        }
        val lang = AppUtil.languageType
        map.put("uiLang", lang)
        // The dialog's Int code is sent as its decimal string, together with the session id that
        // came with it.
        map["code"] = refreshCode
        map["sessionId"] = sessionId
        map["countryCode"] = countryCode
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/getVerifyCode", map,
            object : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
                // Every failure path does the same three resets: re-enable the dialog seek bar,
                // cancel the timer and restore the button. The manual reset is needed because
                // cancel never calls onFinish.
                override fun onError(request: Request, e: Exception) {
                    verifyCodeDialog?.setSeekBarEnabled(0, true)
                    mc?.cancel()
                    binding.btnCode.text =
                        resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                }

                override fun onResponse(response: BaseData<Any>?) {
                    if (response != null) {
                        // Success is the only path that starts the countdown and counts the
                        // request in limits; the dialog is dismissed first.
                        if (response.ok()) {
                            verifyCodeDialog?.dismiss()
                            mc?.start()
                            // Counted under the bare number as typed, not the country-code form
                            // sent to the server.
                            updateTimes(phoneNum)
                            ToastUtil.showLong(
                                context,
                                resources.getString(R.string.获取短信验证码成功)
                            )
                        } else {
                            verifyCodeDialog?.setSeekBarEnabled(0, true)
                            mc?.cancel()
                            binding.btnCode.text =
                                resources.getString(R.string.get_code)
                            binding.btnCode.isEnabled = true
                            // Passes the application instance as context, unlike the login paths,
                            // which pass the fragment's context.
                            ErrorCodesUtil.getInstance().showShotErrorCode(
                                response.code, BaiGuoTongApplication.getInstance()
                            )
                        }
                    } else {
                        verifyCodeDialog?.setSeekBarEnabled(0, true)
                        mc?.cancel()
                        binding.btnCode.text =
                            resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                    }
                }
            }
        )
    }

    /**
     * An inner class so the tick callbacks can reach the fragment's binding and resources.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            //倒计时结束之后需要做的事情
            try {
                // The try blocks keep an exception from binding or getString, such as one after
                // the view is gone, from leaving the timer callback.
                binding.btnCode.text = getString(R.string.get_code)
                binding.btnCode.isEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            //在倒计时过程每秒会执行一次，可以做一些动态业务效果
            try {
                binding.btnCode.isEnabled = false
                // Seconds come from integer division: 59999 ms left shows (59), and 1500 ms shows
                // (1).
                binding.btnCode.text = (getString(R.string.regain_code) +
                        "(" + millisUntilFinished / 1000 + ")")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //验证
    private fun verificationPhoneCode(phoneNum: String, verifyCode: String, countryCode: String) {
        // Sends only the code and the user name, built by the same Phone/Email rule as
        // getVerificationCode.
        val map = HashMap<String, Any>()
        map["verifyCode"] = verifyCode
        if (SystemUtil.isMobile(phoneNum)) {
            map["userName"] = countryCode + phoneNum
            map["type"] = "Phone"
        } else {
            map["userName"] = phoneNum
            map["type"] = "Email"
        }
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/checkVerifyCode", map,
            object : OkHttpClientManager.ResultCallback<BaseData<CodeValid>>() {
                override fun onError(request: Request, e: Exception) {
                    Log.d("get_verficaton_code", "nocode")
                    mc?.cancel()
                    // Button updates are posted to btnCode, so they run on the view's UI thread
                    // whatever thread the callback arrives on.
                    binding.btnCode.post {
                        binding.btnCode.text =
                            getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                    }
                }

                // There are three outcomes. A null reply resets and shows a toast. An ok reply
                // logs in only when data.isVaild is true, otherwise it shows a wrong-code toast
                // and leaves the countdown running. An error code resets and shows the error
                // message.
                override fun onResponse(response: BaseData<CodeValid>?) {
                    if (response == null) {
                        mc?.cancel()
                        binding.btnCode.post {
                            binding.btnCode.text =
                                getString(R.string.get_code)
                            binding.btnCode.isEnabled = true
                        }
                        ToastUtil.showShort(context, R.string.return_data_is_null)
                        return
                    }
                    if (response.ok()) {
                        val data = response.data
                        if (data != null && data.isVaild) {
                            // The login number is rebuilt from the fields at this moment, country
                            // code first, and the typed code is sent again as the login
                            // verifyCode.
                            login(
                                binding.tvCountryCode.text.toString() +
                                        binding.editAccount.text.toString(),
                                binding.editTvCode.text
                                    .toString()
                            )
                        } else {
                            ToastUtil.showLong(
                                context,
                                getString(R.string.验证码错误)
                            )
                        }
                    } else {
                        mc?.cancel()
                        binding.btnCode.post {
                            binding.btnCode.text =
                                getString(R.string.get_code)
                            binding.btnCode.isEnabled = true
                        }
                        ErrorCodesUtil.getInstance()
                            .showShotErrorCode(response.code, context)
                    }
                }
            }
        )
    }

    /**
     * Holds "first" unless init copied a non-empty "exit" extra into it.
     */
    private var loginType = "first"
    //手机号登录
    private fun login(phoneNo: String, verifyCode: String) {
        // The wait popup stays up until loginResult, showError, reconnectionLogin or loginSuccess
        // dismisses it.
        tv.setText(R.string.正在登录)
        waitPPW.showAsDropDown(binding.ivCountry)
        val map = HashMap<String, Any>()
        map["verifyCode"] = verifyCode
        map["phoneNo"] = phoneNo
        // country ends up as countryIp from MMKV when that key exists, else the stored countryIso,
        // else its previous value. longitude and latitude likewise prefer the MMKV IP values over
        // their current ones.
        country = sharePre.getString(
            "countryIso",
            country
        )
        longitude = MMKVPreferencesUtils.getString("longitudeIp", longitude)
        latitude = MMKVPreferencesUtils.getString("latitudeIp", latitude)
        country = MMKVPreferencesUtils.getString("countryIp", country)
        val ipAddress = MMKVPreferencesUtils.getString("addressIp", "")
        val lang = AppUtil.languageType
        map["uiLang"] = lang
        map["userAgent"] = "Android"
        // The empty-string concatenation makes the value a String, whatever the type of
        // Config.GOOGLE.
        map["isGoogle"] = Config.GOOGLE.toString() + ""
        map["band"] = Build.BRAND
        // A missing or empty addressIp is sent as an empty string, never as null.
        map["ipAddress"] = if (ipAddress.isNullOrEmpty()) "" else ipAddress
        map["position"] = LoginManage.loginPosition()
        map["loginType"] = "Sms"
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/login", map,
            object : OkHttpClientManager.ResultCallback<BaseData<User>>() {
                override fun onError(request: Request, e: Exception) {
                    // A failed request maps to errCode 0, which shows the server-maintenance
                    // toast.
                    reconnectionLogin(0)
                }

                override fun onResponse(response: BaseData<User>?) {
                    Log.d("DownloadOfflineViewModel", "login onResponse: $response")
                    loginResult(response, phoneNo)
                }
            }
        )
    }

    /**
     * Dismisses the popup first. The error message needs both a non-null reply and an attached
     * fragment. Each special-code branch calls this first, so those branches show the message and
     * then a dialog.
     */
    private fun showError(response: BaseData<User>?) {
        dismissPPW()
        if (response == null) {
            return
        }
        if (context != null) {
            ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                response.code,
                response.msg, context
            )
        }
    }

    /**
     * Branches on response.code, and a null code falls to else. Only "0" with a user leads to
     * loginSuccess. The other listed codes show dialogs, some of which start a view-model action
     * whose result the observers in initObserver handle.
     */
    private fun loginResult(response: BaseData<User>?, phoneNo: String) {
        if (response == null) {
            reconnectionLogin(1)
            return
        }
        when (response.code ?: "") {
            "0" -> {
                if (response.data != null) {
                    // The openId of the user held before this login is copied onto the new user,
                    // because the reply replaces the whole object.
                    val openId = currentUser.openId
                    currentUser = response.data
                    if (currentUser == null) {
                        reconnectionLogin(2)
                        return
                    }
                    currentUser.openId = openId
                    currentUser.loginType = "Sms"
                    loginSuccess(currentUser)
                } else {
                    waitPPW?.dismiss()
                    if (context != null) {
                        ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                            response.code,
                            response.msg, context
                        )
                    }
                }
            }

            "1023" -> {
                showError(response)
                context?.let { ctx ->
                    DialogUtils.confirm(
                        ctx,
                        null,
                        getString(R.string.该账号注销中),
                        R.string.激活, null, null, null,
                        {
                            tv.setText(R.string.加载中)
                            waitPPW.showAsDropDown(binding.ivCountry)
                            // Passes this reply's data to the activate call; restoreAccountResult
                            // handles the answer.
                            vm.restoreAccount(response.data)
                        },
                        null, null, null, null, null, null, false
                    )
                }
            }

            "1024" -> {
                showError(response)
                // The number checked and sent here has the country code in front, as built in
                // verificationPhoneCode; the list comes back to getAccountByPhoneResult.
                if (SystemUtil.isMobile(phoneNo)) {
                    tv.setText(R.string.加载中)
                    waitPPW.showAsDropDown(binding.ivCountry)
                    vm.getAccountByPhone(phoneNo)
                } else {
                    waitPPW?.dismiss()
                    if (context != null) {
                        ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                            response.code,
                            response.msg, context
                        )
                    }
                }
            }

            "1025" -> {
                showError(response)
                // The dialogs for 1025, 1227, 1232, 1236, 1233, 1235 and 1237 offer only a confirm
                // button and start no further request.
                context?.let { ctx ->
                    val opName: String =
                        String.format(
                            getString(R.string.恢复注销账号申请未通过),
                            "555-0100"
                        )
                    DialogUtils.confirm(
                        ctx,
                        opName,
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            "1227" -> {
                showError(response)
                context?.let { ctx ->
                    val opName: String =
                        String.format(
                            getString(R.string.检测此账号违规被禁用),
                            "555-0100"
                        )
                    DialogUtils.confirm(
                        ctx,
                        opName,
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            "1229" -> {
                showError(response)
                context?.let { ctx ->
                    DialogUtils.confirm(
                        ctx,
                        getString(R.string.是否要恢复注销账号),
                        getString(R.string.该账号已注销),
                        R.string.申请, null, null, null,
                        {
                            tv.setText(R.string.加载中)
                            waitPPW.showAsDropDown(binding.ivCountry)
                            // Sends this reply's data as the restore application;
                            // submitRestoreApplicationResult handles the answer.
                            vm.submitRestoreApplication(response.data)
                        },
                        null, null, null, null, null, null, false
                    )
                }
            }

            "1232", "1236" -> {
                showError(response)
                context?.let { ctx ->
                    val opName: String =
                        String.format(
                            getString(R.string.检测手机号被其他账号绑定),
                            "555-0100"
                        )
                    DialogUtils.confirm(
                        ctx,
                        opName,
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            "1233" -> {
                showError(response)
                context?.let { ctx ->
                    val opName: String =
                        String.format(
                            getString(R.string.账号恢复申请已提交),
                            "555-0100"
                        )
                    DialogUtils.confirm(
                        ctx,
                        opName,
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            "1235" -> {
                showError(response)
                context?.let { ctx ->
                    val opName: String =
                        String.format(
                            getString(R.string.检测有其他绑定账号正在审核中),
                            "555-0100"
                        )
                    DialogUtils.confirm(
                        ctx,
                        opName,
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            "1237" -> {
                showError(response)
                context?.let { ctx ->
                    DialogUtils.confirm(
                        ctx,
                        getString(R.string.检测有其他注销账号正在审核中),
                        null,
                        R.string.确认, null, null,
                        null,
                        null,
                        null, null, null, true, null, null, false
                    )
                }
            }

            else -> {
                // Any other code, including unknown ones, only dismisses the popup and shows the
                // server message.
                waitPPW?.dismiss()
                if (context != null) {
                    ErrorCodesUtil.getInstance().showLongErrorMsgCode(
                        response.code,
                        response.msg, context
                    )
                }
            }
        }
    }

    /**
     * Steps in order: prepare and store the user, start MQTT, apply preferences, save again,
     * notify, then open the next screen. setupDataBase runs at the start and again before
     * navigation.
     */
    private fun loginSuccess(currentUser: User) {
        BaiGuoTongApplication.getInstance().setupDataBase()
        TopicConfig.uid = currentUser.uid
        // The password is cleared before the first save, so the stored user never carries it.
        currentUser.password = null
        currentUser.countryName = LoginManage.loginCityName()
        currentUser.countryCode = LoginManage.loginCityCode()
        currentUser.country = LoginManage.loginCityIos()
        LoginManage.loginSuccessTime()

        token = currentUser.accessToken
        // An empty accessToken leaves the token already stored in sharePre unchanged.
        if (!TextUtils.isEmpty(token)) {
            sharePre.put("token", token)
        }
        UserUtils.saveUser(currentUser)
        LogSaveManager.saveLog("BGT 登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid)
        // The login reply asks for friends, groups and posts by role, so the role is set first, as the home sets it.
        MQTTHelper.roleId = if (currentUser.roleId.isNullOrEmpty()) currentUser.uid else currentUser.roleId
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, currentUser.uid)
        Log.d("后台登录-->", "loginSuccess()-->Login1")
        // Preference parsing is wrapped, so malformed userPreference JSON only prints a stack
        // trace and login continues.
        try {
            if (!TextUtils.isEmpty(currentUser.userPreference)) {
                val preference = JSON.parseObject(currentUser.userPreference)
                if (preference.containsKey("directFriends")) {
                    val directFriends = preference.getString("directFriends")
                    // Stored under MQTTHelper.uid plus "isAdd"; directFriends "1" gives true, and
                    // any other value gives false.
                    val autoAddFriend = AutoAddFriend(
                        MQTTHelper.uid + "isAdd",
                        TextUtils.equals(directFriends, "1")
                    )
                    MMKVPreferencesUtils.putParcelable(MQTTHelper.uid + "isAdd", autoAddFriend)
                }
                // A missing rewardPoints key means the market score prompt is still needed.
                // hasShowEvaluation is always set to the opposite of that flag.
                Config.needShowMarketScore = !preference.containsKey("rewardPoints")
                BaiGuoTongApplication.getInstance().hasShowEvaluation = !Config.needShowMarketScore
                Log.d(
                    "DownloadOfflineViewModel",
                    "iTourUser/login--onResponse: Config.needShowMarketScore = " + Config.needShowMarketScore + " " + preference.toJSONString()
                )
                Config.rewardPointsNumber = preference.getString("rewardPointsNumber")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The second save decides success: false shows 登录失败 and returns before MQTT subscriptions,
        // the close event and navigation.
        if (!UserUtils.saveUser(currentUser)) {
            if (context != null) {
                ToastUtil.showShort(context, R.string.登录失败)
            }
            return
        }
        SubscribeUtil.getInstance().init()
        //通知关闭所有Activity
        EventBus.getDefault().post(FinishActivityEvent("Login2Activity"))
        BaiGuoTongApplication.getInstance().setupDataBase()
        waitPPW?.dismiss()

        // Both branches finish the host activity; the bind page is opened with classType 1.
        if (!KVManage.isSkipBingPhonePage(currentUser)) {
            // The account still has to be bound to a phone number
            if (context != null) {
                val intent = Intent(
                    context, RelationMobileActivity::class.java
                )
                intent.putExtra("classType", 1)
                startActivity(intent)
                requireActivity().finish()
            }
            return
        }
        Log.d("登录-->", "uid: " + currentUser.uid)
        if (context != null) {
            // The home screen receives the username value and fromLogin "true".
            startActivity(Intent(context, NewMainHomeActivity::class.java).putExtra("username",username).putExtra("fromLogin","true"))
        }
        requireActivity().finish()
    }

    /**
     * Called only after a successful getVerifyCode. Example: a record for the number dated
     * yesterday with times 3 is reset to 0 by checkTimes, found again here as same-day, raised to
     * 1 and saved. With no record, a new one with times 1 and the current time is added and saved.
     */
    private fun updateTimes(phoneNum: String) {
        if (checkTimes(phoneNum) != -1) {
            for (limit in limits!!) {
                if (limit.uid == phoneNum &&
                    SystemUtil.isSameDay(Date(limit.date), Date(System.currentTimeMillis()))
                ) {
                    limit.times = limit.times + 1
                    storageUtils?.save(limits)
                    return
                }
            }
            return
        }
        val limit = CodeLimit()
        limit.uid = phoneNum
        limit.times = 1
        limit.date = System.currentTimeMillis()
        limits?.add(limit)
        storageUtils?.save(limits)
    }

    // Returns today's request count for the number, or -1 when it has no record yet
    private fun checkTimes(phoneNum: String): Int {
        for (limit in limits!!) {
            if (limit.uid == phoneNum) {
                val times: Int
                if (SystemUtil.isSameDay(Date(limit.date), Date(System.currentTimeMillis()))) {
                    times = limit.times
                } else {
                    // A record from an earlier day is reset in place here but not saved; the
                    // caller's later save stores it.
                    limit.date = System.currentTimeMillis()
                    times = 0
                    limit.times = 0
                }
                return times
            }
        }
        return -1
    }

    private val REQUEST_CODE_ASK_WRITE_SETTINGS = 1


    fun location() {
        // Overwrites both country fields with the values LoginManage returns.
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName()
    }

    /**
     * Registration here is paired with the unregister in onPause, so the network receiver only
     * listens while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        reStart = false
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver()
        }

        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Listens for the android.net.conn.CONNECTIVITY_CHANGE broadcast with the receiver kept in
        // netWorkStateReceiver.
        ContextCompat.registerReceiver(requireContext(),netWorkStateReceiver, filter)
        mReceiverTag = true
        super.onResume()
        // langState is 0 when the app_lan resource reads 简体中文, and 1 for any other language.
        langState =
            if (resources.getString(R.string.app_lan) == "简体中文") {
                0
            } else {
                1
            }
    }

    private var langState = -1
    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so that
        // case is caught and printed.
        if (mReceiverTag) {
            try {
                if (netWorkStateReceiver != null) {
                    ContextCompat.unregisterReceiver(context,netWorkStateReceiver)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Undoes what init and initView set up: stops the timer, leaves EventBus, shuts down the
        // executor and dismisses the popup, nulling the references it drops.
        mc?.cancel()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        Log.i("DownloadOfflineViewModel", "onDestroy: $this")
        if (netWorkStateReceiver != null) {
            netWorkStateReceiver = null
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService!!.shutdown()
            scheduledExecutorService = null
        }
        if (waitPPW != null) {
            waitPPW.dismiss()
            waitPPW = null
        }
    }

    /**
     * Registered in initView; by default EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        if (event != null) {
            Log.d("返回数据", "event-->" + Gson().toJson(event))
            // handleCountryResult saves the picked country, then refreshes the form on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                handleCountryResult(event)
            }
        }
    }

    /**
     * errCode 0 is a failed login request, 1 a null reply and 2 a null user in a "0" reply. Codes
     * 1 and 2 show the same toast, and any other value only dismisses the popup.
     */
    fun reconnectionLogin(errCode: Int) {
        waitPPW?.dismiss()
        when (errCode) {
            0 -> ToastUtil.showShort(context, resources.getString(R.string.server_maintenance))
            1 -> ToastUtil.showLong(context, R.string.登录失败)
            2 -> ToastUtil.showLong(context, R.string.登录失败)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would write to the binding after the view is destroyed; onDestroy
        // cancels again.
        mc?.cancel()
    }

    /**
     * Created in init as a single-thread scheduled executor and shut down in onDestroy.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null
}
