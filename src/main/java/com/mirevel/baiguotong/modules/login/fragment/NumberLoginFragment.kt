/*
 * Runs the account-and-password sign-in screen. It checks the typed account, picks "Phone" or
 * "Email" by whether the account is all digits, and posts an MD5-hashed password to the gateway's
 * iTourUser/login endpoint. It then routes the reply by its code. A "0" reply with data saves the
 * user and token, starts the MQTT login and opens either the mobile-binding screen or the home
 * screen. Several account-state codes open confirm dialogs that can call LoginViewModel to restore
 * an account or apply for its restoration. One full-screen wait popup is shared by the request and
 * those dialog actions, and the receivers and EventBus registration made in init and onResume are
 * released in onPause and onDestroy.
 */
package com.mirevel.baiguotong.modules.login.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.broadcast.NetWorkStateReceiver
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.FragmentNumberBinding
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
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
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LogSaveManager
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.RegisterDialogUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils

import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements OnFocusChangeListener so that the account and password fields share the single
 * onFocusChange handler below.
 */
class NumberLoginFragment : BaseFragment<FragmentNumberBinding>(), View.OnFocusChangeListener {

    /**
     * Only its parity is read, by the eye button: an even value reveals the password on the next
     * tap and an odd value masks it again.
     */
    private var count = 0
    /**
     * Set to true in onResume after the network receiver is registered; onPause only tries to
     * unregister once this is true.
     */
    private var mReceiverTag = false   //广播接受者标识
    private var netWorkStateReceiver: NetWorkStateReceiver? = null
    private var reStart = false

    private var scheduledExecutorService: ScheduledExecutorService? = null
    private lateinit var tv: TextView
    /**
     * Shared wait popup. Its text is changed through tv before each show, because the login
     * request and the restore dialogs reuse it with different messages.
     */
    private var waitPPW: PopupWindow? = null
    /**
     * This action and ACTION_NAME_ERROR are the only two actions mBroadcastReceiver is registered
     * for in registerBroadcastReceiver.
     */
    private val ACTION_NAME = "CLOSE_LOGIN"
    private val ACTION_NAME_ERROR = "ERROR_LOGIN"

    /**
     * Filled by saveData from a CLOSE_LOGIN broadcast and read right after it by
     * mBroadcastReceiver; only "0" leads to the home screen.
     */
    private var resultCodes = ""
    private var resultMsg = "1"
    /**
     * Stays "first" unless the hosting activity's intent carries a non-empty "exit" extra. Any
     * other value stops mBroadcastReceiver from toasting a failed result.
     */
    private var loginType = "first"

    private val vm by viewModels<LoginViewModel>()
    /**
     * Recomputed on each onResume: 0 when the app_lan string is "简体中文", otherwise 1.
     */
    private var langState = -1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNumberBinding {
        return FragmentNumberBinding.inflate(inflater, container, false)
    }


    /**
     * Builds the wait popup before the view, observer and listener setup, because the click
     * handlers and observers show and dismiss it. location runs after the listeners are attached
     * and fills the country fields from LoginManage.
     */
    override fun init() {
        // 加载中对话框
        val inflate = LayoutInflater.from(context).inflate(R.layout.ppw_wait, null)
        vm.getIp()
        tv = inflate.findViewById<TextView>(R.id.tv).also { it.setText(R.string.正在登录) }
        // The popup is focusable and fills the screen, so while it shows it covers the form and
        // takes input away from it.
        waitPPW = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        initView()
        initObserver()
        registerBroadcastReceiver()
        initOnClickListener()
        location()

        // A non-empty "exit" extra replaces the default "first" login type; an empty or missing
        // extra leaves it unchanged.
        val intent = requireActivity().intent
        if (!TextUtils.isEmpty(intent.getStringExtra("exit"))) {
            loginType = intent.getStringExtra("exit")!!
        }
    }

    /**
     * Expects data to be a JSON object with "content" and "id", where "content" is itself JSON
     * text holding resultCode and resultMsg. The message and code are always copied into the
     * fields, but the id is committed to sharePre only when the code is "0".
     */
    private fun saveData(data: String) {
        val parseObject = JSON.parseObject(JSON.toJSON(data).toString())
        val content = parseObject["content"].toString()
        val id = parseObject["id"].toString()
        val type = parseObject["type"].toString()
        val newJson = JSON.parseObject(JSON.toJSON(content).toString())
        resultMsg = newJson.getString("resultMsg")
        resultCodes = newJson.getString("resultCode")
        if (resultCodes == "0") {
            sharePre.put("id", id)
            sharePre.commit()
        }
    }


    /**
     * The EventBus registration lets onCountryResultEvent receive country picks. The isRegistered
     * check keeps a second init from registering twice, which EventBus would reject.
     */
    private fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.editAccount.onFocusChangeListener = this
        binding.editPwd.onFocusChangeListener = this

        // The clear button follows the account text: GONE when the field is empty, VISIBLE as soon
        // as it holds a character.
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.loginDelete.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        // The eye button follows the password text in the same way as the clear button follows the
        // account.
        binding.editPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.loginEye.visibility =
                    if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

        })

    }

    /**
     * Both observers dismiss the popup that the 1023 and 1229 dialog callbacks show before calling
     * the view model. They toast only on a true result, so a false or null result just closes the
     * popup.
     */
    private fun initObserver() {
        vm.restoreAccountResult.observe(this) {
            waitPPW?.dismiss()
            if (it == true) {
                ToastUtil.showLong(context, getString(R.string.激活成功))
            }

        }

        vm.submitRestoreApplicationResult.observe(this) {
            waitPPW?.dismiss()
            if (it == true) {
                ToastUtil.showLong(context, getString(R.string.申请成功))
            }

        }
    }

    private fun initOnClickListener() {
        // The country name and the country code both open the same picker; its choice comes back
        // as a CountryResultEvent.
        binding.tvCountry.setOnClickListener {
            startActivity(Intent(requireContext(), CountryActivity::class.java))
        }
        binding.tvCountryCode.setOnClickListener {
            startActivity(Intent(requireContext(), CountryActivity::class.java))
        }
        binding.login.setOnClickListener {

            loginHttp()

        }
        // Example: the first tap (count 0) shows plain text with the eye-on image, the second tap
        // (count 1) restores masking with eye-off, and so on alternately.
        binding.loginEye.setOnClickListener {
            if (count % 2 == 0) {
                binding.loginEye.setImageResource(R.mipmap.login_eye_on)
                binding.editPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.loginEye.setImageResource(R.mipmap.login_eye_off)
                binding.editPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            count++

        }
        // The same tips text is used by the register and forgot-password dialogs.
        val tips =
            resources.getString(R.string.kindly_tips_content) + resources.getString(R.string.kindly_tips_contentA)
        binding.tvRegister.setOnClickListener {
            RegisterDialogUtil.showDialogForRegister(context, resources.getString(R.string.温馨提示),
                tips, true,
                resources.getString(R.string.agree_to_continue), resources.getString(R.string.取消),
                { view ->
                    if (TextUtils.isEmpty(
                            sharePre.getString(
                                "oaid",
                                ""
                            )
                        )
                    ) BaiGuoTongApplication.initOaid(
                        false
                    )
                    val intent = Intent()
                    intent.putExtra("country", LoginManage.loginCityIos())
                    context?.apply { intent.setClass(this, NewRegisterActivity::class.java) }
                    // The register and forgot-password buttons open the same NewRegisterActivity;
                    // only this "type" extra differs, "0" here and "1" for forgot password.
                    intent.putExtra("type", "0")
                    startActivity(intent)
                }) {}
        }
        binding.forgetPassword.setOnClickListener {
            RegisterDialogUtil.showDialogForRegister(
                context,
                resources.getString(R.string.温馨提示),
                tips,
                true,
                resources.getString(R.string.agree_to_continue),
                resources.getString(R.string.取消),
                {
                    if (TextUtils.isEmpty(
                            sharePre.getString(
                                "oaid",
                                ""
                            )
                        )
                    ) BaiGuoTongApplication.initOaid(
                        false
                    )
                    val intent = Intent()
                    intent.putExtra("country", LoginManage.loginCityIos())
                    context?.apply { intent.setClass(this, NewRegisterActivity::class.java) }
                    intent.putExtra("type", "1")
                    startActivity(intent)
                }) {}
        }
        // Clears both fields. The TextWatchers then hide the clear and eye buttons.
        binding.loginDelete.setOnClickListener {
            binding.editAccount.setText("")
            binding.editPwd.setText("")
        }
    }

    /**
     * The receiver is registered on the activity, not the fragment, and is unregistered in
     * onDestroy. On Android 13 and later a receiver for non-system broadcasts must declare its
     * export state, and RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
     */
    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_NAME)
        intentFilter.addAction(ACTION_NAME_ERROR)
        //注册广播接收
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mBroadcastReceiver,
                intentFilter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                mBroadcastReceiver,
                intentFilter
            )
        }
    }

    /**
     * 普通用户登录
     */
    private fun loginHttp() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        val editAccount = binding.editAccount.text.toString().trim()
        val pwd = binding.editPwd.text.toString().trim()
        if (editAccount.isEmpty()) {
            ToastUtil.showShort(context, resources.getString(R.string.手机号不能为空))
            return
        }
        if (pwd.isEmpty()) {
            ToastUtil.showShort(context, resources.getString(R.string.密码不能为空))
            return
        }
        // Login is refused while Config.availableNetwork is false, before any request or popup.
        if (!Config.availableNetwork) {
            ToastUtil.showShort(context, resources.getString(R.string.network_disconnected))
            return
        }
        // A mobile-looking account also needs a country name; otherwise the user is told to pick a
        // country and nothing is sent.
        if (SystemUtil.isMobile(editAccount)) {
            if (binding.tvCountry.text.isEmpty()) {
                Toast.makeText(context, resources.getString(R.string.国家编号), Toast.LENGTH_LONG)
                    .show()
                return
            }
        }
        // getType is called twice with the same account. The second call in the let block supplies
        // the login type.
        if (getType(editAccount) == null) {
            ToastUtil.showLong(context, R.string.账号格式不正确)
            return
        }
        getType(editAccount)?.let {
            login(editAccount, pwd, it, "")
        }

    }

    private fun getType(account: String?): String? {
        return account?.let {
            if (TextUtils.isDigitsOnly(account)) "Phone" else "Email"
        }

    }

    //登录接口
    private fun login(
        account: String,
        password: String,
        userType: String,
        cordinate: String
    ) {
        // Resets the popup text because the restore dialogs switch it to 加载中.
        tv.setText(R.string.正在登录)
        waitPPW?.showAsDropDown(binding.setCustomer)
        val map = HashMap<String, String>()
        val languageType = AppUtil.languageType
        map["uiLang"] = languageType
        map["userAgent"] = "Android"
        map["isGoogle"] =
            "" + Config.GOOGLE
        map["band"] = Build.BRAND
        map["ipAddress"] = LoginManage.addressIP()
        map["position"] = LoginManage.loginPosition()
        map["loginType"] = userType
        // A phone login joins the country code field and the account with no separator. Example:
        // code text "86" and account "5551234" give userName "865551234". Both Phone and Email
        // hash the password with MD5Util before sending.
        if (userType == "Phone") {
            val countryCode = binding.tvCountryCode.text.toString()
            // An empty country code closes the popup just shown and stops before any request is
            // sent.
            if (TextUtils.isEmpty(countryCode)) {
                Toast.makeText(context, resources.getString(R.string.国家编号), Toast.LENGTH_LONG)
                    .show()
                waitPPW?.dismiss()
                return
            }
            map["userName"] = countryCode + account
            val encrypted = MD5Util.encrypt(password)
            map["password"] = encrypted
        } else if (userType == "Email") {
            map["userName"] = account
            val encrypted = MD5Util.encrypt(password)
            map["password"] = encrypted
        }
        // The map minus "password" is a copy without that key, so the logged parameters leave out
        // the hashed password.
        Log.i("DownloadOfflineViewModel", "login:参数 " + Gson().toJson(map - "password"))
        // Transport failures go to reconnectionLogin(0), the maintenance toast. Any parsed reply,
        // including null, goes to loginResult with the plain password and the chosen type.
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/login",
            map,
            object : OkHttpClientManager.ResultCallback<BaseData<User>>() {
                override fun onError(request: Request, e: Exception) {
                    reconnectionLogin(0)
                }

                override fun onResponse(response: BaseData<User>?) {
                    loginResult(response, password, userType, account)
                }
            })
    }

    /**
     * A null reply maps to failure code 1. Code "0" with data finishes through loginSuccess. Each
     * listed account-state code closes the popup, toasts the code's message and shows its own
     * dialog. Everything else falls through to the generic error message at the end.
     */
    private fun loginResult(
        response: BaseData<User>?,
        password: String,
        userType: String,
        account: String,
    ) {
        if (response == null) {
            reconnectionLogin(1)
            return
        }

        when (response.code) {
            "0" -> {
                if (response.data != null) {
                    // Reads the openId held before the reply replaces currentUser and puts it back
                    // on the new user, so it survives the replacement.
                    val openId = currentUser?.openId
                    currentUser = response.data

                    if (currentUser == null) {
                        reconnectionLogin(2)
                        return
                    }
                    currentUser?.loginType = userType
                    currentUser?.openId = openId
                    loginSuccess(currentUser!!, password)
                    return
                }
            }

            "1227" -> {
                // showError dismisses the popup and toasts the code's message before the dialog
                // appears. This order repeats in each account-state branch below.
                showError(response)
                context?.let {
                    // The dialog text is the resource string with its placeholder filled by the
                    // fixed digit string shown.
                    val format: String = String.format(
                        getString(R.string.检测此账号违规被禁用), "10000000000"
                    )
                    DialogUtils.confirm(
                        it, tips = format, leftBtn = R.string.确认, isSingle = true
                    )
                }
                return

            }

            "1023" -> {
                // The activate button shows the popup again with 加载中 and asks the view model to
                // restore this account from the reply's data; restoreAccountResult then closes the
                // popup.
                showError(response)
                context?.let {
                    DialogUtils.confirm(
                        it,
                        title = getString(R.string.该账号注销中),
                        rightCallback = {
                        tv.setText(R.string.加载中)
                        waitPPW?.showAsDropDown(binding.setCustomer)
                        vm.restoreAccount(response.data!!)
                    }, leftBtn = R.string.激活 )
                }
                return

            }

            "1024" -> {}

            "1025" -> {
                showError(response)
                context?.let {
                    val format: String = String.format(
                        getString(R.string.恢复注销账号申请未通过), "10000000000"
                    )
                    DialogUtils.confirm(
                        it, tips = format, leftBtn = R.string.确认, isSingle = true
                    )
                }
                return

            }

            "1229" -> {
                // The 申请 button submits a restore application with the reply's data;
                // submitRestoreApplicationResult closes the popup afterwards.
                showError(response)
                context?.let {
                    DialogUtils.confirm(
                        it,
                        tips = getString(R.string.是否要恢复注销账号),
                        title = getString(R.string.该账号已注销),
                        leftBtn = R.string.申请,
                        rightCallback = {
                            tv.setText(R.string.加载中)
                            waitPPW?.showAsDropDown(binding.setCustomer)
                            vm.submitRestoreApplication(response.data!!)
                        }
                    )
                }

                return

            }


            "1232", "1236" -> {
                // Both codes share one dialog built from the same formatted string.
                showError(response)
                context?.let {
                    val format: String =
                        java.lang.String.format(
                            getString(R.string.检测手机号被其他账号绑定), "10000000000"
                        )

                    DialogUtils.confirm(
                        it, tips = format, leftBtn = R.string.确认, isSingle = true
                    )
                }
                return

            }

            "1233" -> {
                showError(response)
                context?.let {
                    val format: String = java.lang.String.format(
                        getString(R.string.账号恢复申请已提交), "10000000000"
                    )
                    DialogUtils.confirm(
                        it, tips = format, leftBtn = R.string.确认, isSingle = true
                    )
                }
                return

            }


            "1235" -> {
                showError(response)
                context?.let {
                    val format: String =
                        java.lang.String.format(
                            getString(R.string.检测有其他绑定账号正在审核中), "10000000000"
                        )
                    DialogUtils.confirm(
                        it, tips = format, leftBtn = R.string.确认, isSingle = true
                    )
                }
                return

            }


            "1237" -> {
                showError(response)
                context?.let {
                    DialogUtils.confirm(
                        it,
                        tips = getString(R.string.检测有其他注销账号正在审核中),
                        leftBtn = R.string.确认,
                        isSingle = true,
                    )
                }

                return

            }
        }

        // Reached by "0" with null data, by "1024" and by any code not listed. These close the
        // popup and show ErrorCodesUtil's message for the code.
        waitPPW?.dismiss()
        ErrorCodesUtil.getInstance()
            .showLongErrorMsgCode(response.code, response.msg, context)

    }

    /**
     * The toast uses requireContext, so this must run while the fragment is attached.
     */
    private fun showError(response: BaseData<User>?) {
        waitPPW?.dismiss()
        response?.apply {
            ErrorCodesUtil.getInstance()
                .showLongErrorMsgCode(this.code, this.msg, requireContext())
        }

    }

    /**
     * Always closes the popup first, then toasts only while the fragment is added and resumed.
     * Code 0 shows server_maintenance, and 1 and 2 show 登录失败. Any other code just closes the
     * popup.
     */
    fun reconnectionLogin(errCode: Int) {
        waitPPW?.dismiss()
        if (!isAdded || !isResumed) {
            return
        }
        when (errCode) {
            0 -> {
                // Each toast sits in a try so that an exception from the context or the toast is
                // only logged.
                try {
                    ToastUtil.showShort(requireContext(),
                        resources.getString(R.string.server_maintenance)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    ToastUtil.showLong(requireContext(), R.string.登录失败)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2-> {
                try {
                    ToastUtil.showLong(requireContext(), R.string.登录失败)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Order matters here: uid and token are set before MQTT login, the user is saved before
     * SubscribeUtil.init, and the popup closes before the final navigation. The password parameter
     * is passed on to the home screen.
     */
    private fun loginSuccess(currentUser: User, password: String) {
        BaiGuoTongApplication.getInstance().setupDataBase()
        TopicConfig.uid = currentUser.uid
        // Clears the password and adds LoginManage's city name, city code and country abbreviation
        // before the user is saved.
        currentUser.password = null
        currentUser.countryName = LoginManage.loginCityName(requireContext())//所在城市
        currentUser.countryCode = LoginManage.loginCityCode() //国家编号
        currentUser.country = LoginManage.loginCityIos() //国家缩写
        LoginManage.loginSuccessTime()
        token = currentUser.accessToken

        // The token is written to sharePre only when it is non-empty.
        if (!TextUtils.isEmpty(token)) {
            sharePre.put("token", token)
        }
        UserUtils.saveUser(currentUser)
        LogSaveManager.saveLog("BGT 登录获取uid成功开始mqtt登录 uid:" + TopicConfig.uid)
        // The login reply asks for friends, groups and posts by role, so the role is set first, as the home sets it.
        MQTTHelper.roleId = if (currentUser.roleId.isNullOrEmpty()) currentUser.uid else currentUser.roleId
        // MQTT login starts after the role has been assigned. It uses TopicConfig.uid and the
        // token just read from the user.
        MQTTHelper.getInstance().MqttLogin(TopicConfig.uid, token, currentUser.uid)
        Log.d("后台登录-->", "loginSuccess()-->Login1")
        try {
            // userPreference is parsed only when non-empty. Example: {"directFriends":"1"} stores
            // auto-add true under uid + "isAdd" and, with no "rewardPoints" key, sets
            // needShowMarketScore true and hasShowEvaluation false. Any parsing exception is
            // caught, so a malformed preference does not stop the login.
            if (!TextUtils.isEmpty(currentUser.userPreference)) {
                val jsonObect = JSON.parseObject(currentUser.userPreference)
                if (jsonObect.containsKey("directFriends")) {
                    val string = jsonObect.getString("directFriends")
                    val isAdd =
                        AutoAddFriend(MQTTHelper.uid + "isAdd", TextUtils.equals(string, "1"))
                    MMKVPreferencesUtils.putParcelable(
                        MQTTHelper.uid + "isAdd",
                        isAdd
                    )//是否是自动加好友
                }
                Config.needShowMarketScore =
                    !jsonObect.containsKey("rewardPoints")
                BaiGuoTongApplication.getInstance().hasShowEvaluation =
                    !Config.needShowMarketScore
                Log.d(
                    "DownloadOfflineViewModel",
                    "iTourUser/login--onResponse: Config.needShowMarketScore = " + Config.needShowMarketScore + " " + jsonObect.toJSONString()
                )
                // Copies rewardPointsNumber from the preference, or null if the key is absent.
                Config.rewardPointsNumber =
                    jsonObect.getString("rewardPointsNumber")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // A false return from saveUser ends the login here with a failure toast, before
        // subscription, the finish event and navigation.
        if (!UserUtils.saveUser(currentUser)) {
            ToastUtil.showShort(context, R.string.登录失败)
            waitPPW?.dismiss()
            return
        }
        SubscribeUtil.getInstance().init()
        //发送退出当前登录页面事件
        EventBus.getDefault().post(FinishActivityEvent("Login2Activity"))
        BaiGuoTongApplication.getInstance().setupDataBase()
        waitPPW?.dismiss()
        // KVManage decides the route. Without the skip, the user goes to RelationMobileActivity
        // with classType 1; otherwise to the home screen with the login extras. Both routes finish
        // this activity.
        if (!KVManage.isSkipBingPhonePage(currentUser)) {
            val intent = Intent(context, RelationMobileActivity::class.java)
            intent.putExtra("classType", 1)
            startActivity(intent)
            // 跳转手机号认证页面
            requireActivity().finish()
        } else {
            val line = Intent(context, NewMainHomeActivity::class.java)
            line.putExtra("username", username)
            line.putExtra("password", password)
            line.putExtra("fromLogin", "true")
            startActivity(line)
            //结束页面
            requireActivity().finish()
        }
    }

    //获取定位城市
    fun location() {
        // Fills the code and country fields from LoginManage. The empty checks in loginHttp and
        // login read these fields.
        binding.tvCountryCode.setText(LoginManage.loginCityCode())
        binding.tvCountry.setText(LoginManage.loginCityName(requireContext()))
    }




    /**
     * On CLOSE_LOGIN, the message is parsed first so resultCodes and resultMsg are current. If the
     * "Msg" extra is missing, the values from the previous broadcast are used. A "0" code saves
     * the trimmed account and password, commits them and opens the home screen; any other code
     * toasts only when loginType is "first". ERROR_LOGIN only shows a fixed error toast.
     */
    var mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == ACTION_NAME) {
                val msg = intent.getStringExtra("Msg")
                if (msg != null) {
                    saveData(msg)
                }
                Log.d("registerUser", "Msg:$msg")
                if ("0" == resultCodes) {
                    val s = binding.editAccount.text.toString().trim()
                    val s1 = binding.editPwd.text.toString().trim()

                    ToastUtil.showShort(context.applicationContext, resultMsg)
                    sharePre.put("username", s)
                    sharePre.put("password", s1)
                    sharePre.commit()
                    startActivity(Intent(context, NewMainHomeActivity::class.java))
                    requireActivity().finish()
                } else if (loginType == "first") {
                    ToastUtil.showShort(context, resultMsg)
                }
            }
            if (action == ACTION_NAME_ERROR) {
                Toast.makeText(context, "账号或密码错误", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * 监控运营商网络创建广播接收者
     */
    override fun onResume() {
        // The network receiver is created once and registered again on every resume, paired with
        // the unregister in onPause.
        super.onResume()
        reStart = false

        //进行注册
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver()
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        ContextCompat.registerReceiver(
            requireContext(), netWorkStateReceiver, filter,
        )
        mReceiverTag = true
        super.onResume()
        //语言切换
        val languageStr = resources.getString(R.string.app_lan)
        // Example: when app_lan reads "简体中文", lanType is 1 and langState becomes 1 xor 1 = 0. Any
        // other language gives 0 xor 1 = 1.
        val lanType = if (languageStr == "简体中文") {
            1
        } else {
            0
        }
        langState = lanType xor 1
    }

    /**
     * The network receiver is unregistered on pause. An IllegalArgumentException, raised for a
     * receiver that is not registered, is caught and logged.
     */
    override fun onPause() {
        super.onPause()
        //注销广播
        if (mReceiverTag) {
            try {
                if (netWorkStateReceiver != null) ContextCompat.unregisterReceiver(
                    requireContext(),
                    netWorkStateReceiver
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases what init set up: the EventBus registration, the CLOSE_LOGIN and ERROR_LOGIN
     * receiver, the executor and the popup. requireContext needs the fragment still attached at
     * this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        Log.i("DownloadOfflineViewModel", "onDestroy: " + this)
        ContextCompat.unregisterReceiver(requireContext(), mBroadcastReceiver)
        if (netWorkStateReceiver != null) {
            netWorkStateReceiver = null
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService!!.shutdown()
            scheduledExecutorService = null
        }
        if (waitPPW != null) {
            waitPPW!!.dismiss()
            waitPPW = null
        }
    }


    /**
     * Gaining focus shows the clear or eye button only if its field has text. Losing focus hides
     * it with INVISIBLE, which keeps its layout space, while the TextWatchers use GONE.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v === binding.editAccount) {
            if (hasFocus) {
                if (binding.editAccount.text.toString().isNotEmpty()) {
                    binding.loginDelete.visibility = View.VISIBLE

                }
            } else {
                binding.loginDelete.visibility = View.INVISIBLE
            }
        } else if (v === binding.editPwd) {
            if (hasFocus) {
                if (binding.editPwd.text.toString().isNotEmpty()) {
                    binding.loginEye.visibility = View.VISIBLE
                }
            } else {
                binding.loginEye.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Subscribed for country picks. The result is handled in a coroutine on the IO dispatcher
     * inside lifecycleScope, so the work is cancelled when the fragment's lifecycle is destroyed.
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        event?.let {
            Log.d("返回数据", "event-->${Gson().toJson(event)}")

            lifecycleScope.launch(Dispatchers.IO) {
                handleCountryResult(it)
            }
        }

    }


}
