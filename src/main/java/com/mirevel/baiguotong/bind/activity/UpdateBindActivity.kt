/*
 * Lets the user replace the phone number bound to the account, in two stages. In the first stage
 * getCode checks the number and asks LoginViewModel whether it is already bound. If it is not,
 * VerificationCodeDialog opens, and its callback requests an SMS code through getVerifyCode. A
 * successful request starts the 60-second MyCount countdown on the code button and records how
 * many codes this number has requested today. In the second stage the submit button posts
 * checkVerifyCode; a valid code calls UserViewModel.updatePhone, whose result is broadcast as
 * UpdateBindEvent and then closes the screen. EventBus is registered in init and unregistered in
 * onDestroy, and CountryResultEvent arrives through it.
 */
package com.mirevel.baiguotong.bind.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.bind.event.UpdateBindEvent
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityUpdateBindBinding
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.CodeLimit
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.login.bean.CodeValid
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.user.viewmodel.UserViewModel
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UpdateBindActivity : BaseBindingActivity<ActivityUpdateBindBinding>() {
    /**
     * Performs the phone update and exposes its result through updatePhoneData.
     */
    private val vm: UserViewModel by viewModels()
    /**
     * Supplies the already-bound check (isBindPhoneData) and the burial-point report
     * (burialPointsSuccess).
     */
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Created in initView, so init must run before any network callback; verificationPhoneCode
     * dereferences it with !!.
     */
    private var mc: MyCount? = null
    /**
     * In-memory per-number request counts, started empty by initView; checkTimes and updateTimes
     * read it with !!, and updateTimes persists it through storageUtils.
     */
    private var limits: MutableList<CodeLimit>? = null
    private var storageUtils: StorageUtils<CodeLimit>? = null
    /**
     * Kept as a field so the getVerifyCode callbacks can dismiss it or re-enable its slider after
     * the dialog has been shown.
     */
    private var verifyCodeDialog: VerificationCodeDialog? = null
    private val REQUEST_CODE_ASK_WRITE_SETTINGS = 1

    override fun createBinding(): ActivityUpdateBindBinding {
        return ActivityUpdateBindBinding.inflate(layoutInflater)
    }

    /**
     * EventBus is registered first so country results can be delivered. location() runs last, so
     * its values replace the hard-coded code "1" and its region label.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(R.string.更换手机号)
        binding.tvCountryCode.text = "1"
        binding.tvCountry.text = getString(R.string.美国加拿大)
        initView()
        initOnClickListener()
        initObServer()
        location()
    }

    private fun initView() {
        // Ticks once a second for 60 seconds; onTick divides by 1000 with integer division, so
        // 59999 ms left shows as 59.
        mc = MyCount(60000, 1000)
        limits = ArrayList()
        storageUtils = StorageUtils(CodeLimit::class.java, this@UpdateBindActivity)

        // All three callbacks set the clear button's visibility. afterTextChanged runs last, so
        // its rule decides what shows: hidden when the text is empty or the field has no focus.
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (s.isNotEmpty()) binding.loginDelete.visibility = View.VISIBLE
                else binding.loginDelete.visibility = View.INVISIBLE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) binding.loginDelete.visibility = View.GONE
                else binding.loginDelete.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty() || !binding.editAccount.hasFocus()) binding.loginDelete.visibility =
                    View.INVISIBLE
                else binding.loginDelete.visibility = View.VISIBLE
            }
        })
    }

    private fun initOnClickListener() {
        binding.apply {
            // Both country views open CountryActivity; the choice comes back as a
            // CountryResultEvent handled by onCountryResultEvent.
            tvCountry.setOnClickListener {
                this@UpdateBindActivity.startActivity(
                    Intent(
                        this@UpdateBindActivity,
                        CountryActivity::class.java
                    )
                )
            }
            tvCountryCode.setOnClickListener {
                this@UpdateBindActivity.startActivity(
                    Intent(
                        this@UpdateBindActivity,
                        CountryActivity::class.java
                    )
                )
            }
            loginDelete.setOnClickListener { editAccount.setText("") }
            btnCode.setOnClickListener { getCode() }
            // Checks run in order and stop at the first failure: empty number, then format
            // (isChinaMobile when the code is "86", isMobile otherwise), then empty SMS code. Only
            // then is the code checked on the server.
            update.setOnClickListener {
                val phone = editAccount.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this@UpdateBindActivity, R.string.手机号不能为空)
                    return@setOnClickListener
                } else {
                    if ((tvCountryCode.text.toString() == "86")) {
                        if (!SystemUtil.isChinaMobile(phone)) {
                            ToastUtil.showShort(
                                this@UpdateBindActivity,
                                R.string.请输入正确的手机号
                            )
                            return@setOnClickListener
                        }
                    } else if (!SystemUtil.isMobile(phone)) {
                        ToastUtil.showShort(this@UpdateBindActivity,R.string.请输入正确的手机号)
                        return@setOnClickListener
                    }
                }
                if (TextUtils.isEmpty(editTvCode.text.toString())) {
                    ToastUtil.showShort(this@UpdateBindActivity, R.string.验证码不能为空)
                    return@setOnClickListener
                }
                verificationPhoneCode(
                    editAccount.text.toString(),
                    editTvCode.text.toString(),
                    tvCountryCode.text.toString()
                )
            }
        }
    }

    /**
     * A new dialog is built on each call and stored in verifyCodeDialog. Its callback gives a
     * progress value and a session id; these are sent as the "code" and "sessionId" of
     * getVerifyCode, unless Config.availableNetwork is false.
     */
    private fun verificationCodeDialog() {
        verifyCodeDialog =
            VerificationCodeDialog(this@UpdateBindActivity) { progress, cSessionId ->
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(this@UpdateBindActivity, R.string.网络异常)
                    return@VerificationCodeDialog
                }
                getVerificationCode(
                    binding.editAccount.text.toString().trim(),
                    binding.tvCountryCode.text.toString(),
                    progress.toString(),
                    cSessionId
                )
            }
        XPopup.Builder(this@UpdateBindActivity)
            .watchView(binding.btnCode)
            .atView(binding.btnCode)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog).show()
    }

    private fun initObServer() {
        // "Y" stops the countdown and restores the button; "N" opens the slider dialog; null or
        // any other value does nothing.
        viewModel.isBindPhoneData.observe(this) {
            if (it?.existed == "Y") {
                mc?.cancel()
                binding.btnCode.text = resources.getString(R.string.get_code)
                binding.btnCode.isEnabled = true
                ToastUtil.showLong(this,"该手机号已被绑定")
            } else if (it?.existed == "N") {
                verificationCodeDialog()
            }
        }
        vm.updatePhoneData.observe(this) {
            // Only true is handled. The new id joins code and number, e.g. "1" + "2025550100"
            // gives "12025550100"; it goes into the event and the burial-point report.
            if (it == true) {
                ToastUtil.showLong(this@UpdateBindActivity, getString(R.string.设备绑定成功))
                val adid = binding.tvCountryCode.text.toString() + binding.editAccount.text.toString()
                Log.d("更换后的手机号------>",adid)
                EventBus.getDefault().post(UpdateBindEvent(adid))
                viewModel.addBurialPoints(1,adid)
            }
        }
        // Any emission counts as success, whatever its value, and closes the screen.
        viewModel.burialPointsSuccess.observe(this) {
            ToastUtil.showLong(this@UpdateBindActivity, getString(R.string.设备绑定成功))
            finish()
        }
    }


    /**
     * Order of checks: empty number, empty country code, then number format by region. After that,
     * fastClick() can drop the request. The bound check receives the code and the trimmed number
     * joined with no separator.
     */
    private fun getCode() {
        val phone = binding.editAccount.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this@UpdateBindActivity,R.string.手机号不能为空)
            return
        } else if (binding.tvCountryCode.text.toString().isEmpty()) {
            ToastUtil.showShort(this@UpdateBindActivity, R.string.国家编号)
            return
        } else {
            if (binding.tvCountryCode.text.toString() == "86") {
                if (!SystemUtil.isChinaMobile(phone)) {
                    ToastUtil.showShort(
                        this@UpdateBindActivity,
                        R.string.请输入正确的手机号
                    )
                    return
                }
            } else if (!SystemUtil.isMobile(phone)) {
                ToastUtil.showShort(this@UpdateBindActivity,R.string.请输入正确的手机号)
                return
            }
        }
        if (fastClick()) return
        viewModel.isBindPhone(binding.tvCountryCode.text.toString() + phone)
    }

    /**
     * refreshCode is the dialog's progress value as text, and sessionId comes from the same dialog
     * callback.
     */
    private fun getVerificationCode(
        phoneNum: String,
        countryCode: String,
        refreshCode: String,
        sessionId: String
    ) {
        runOnUiThread {
        }
        val map = HashMap<String, String>()
        // Input that passes isMobile is sent as "Phone" with the country code prepended; anything
        // else is sent unchanged as "Email".
        if (SystemUtil.isMobile(phoneNum)) {
            map["userName"] = countryCode + phoneNum
            map["type"] = "Phone"
        } else {
            map["userName"] = phoneNum
            map["type"] = "Email"
        }
        val languageType = AppUtil.languageType
        map["uiLang"] = languageType
        map["code"] = refreshCode
        map["sessionId"] = sessionId
        map["countryCode"] = binding.tvCountryCode.text.toString();

        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/getVerifyCode", map,
            object : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
                // A transport failure stops the countdown, re-enables the code button and
                // re-enables the dialog slider at index 0, so the user can retry.
                override fun onError(request: Request, e: Exception) {
                    mc?.cancel()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                    verifyCodeDialog?.setSeekBarEnabled(0, true)
                }

                // Success dismisses the dialog, starts the countdown and counts the request. Code
                // "1018" dismisses the dialog and shows the error without touching the button. Any
                // other error, or a null response, keeps the dialog open with its slider
                // re-enabled and restores the button.
                override fun onResponse(response: BaseData<Any>?) {
                    if (response != null) {
                        if (response.ok()) {
                            verifyCodeDialog?.dismiss()
                            mc?.start()
                            updateTimes(phoneNum)
                            ToastUtil.showLong(this@UpdateBindActivity, resources.getString(R.string.获取短信验证码成功))
                        } else {
                            if (response.code == "1018") {
                                verifyCodeDialog?.dismiss()
                                ErrorCodesUtil.getInstance()
                                    .showShotErrorCode(response.code, this@UpdateBindActivity)
                            } else {
                                verifyCodeDialog?.setSeekBarEnabled(0, true)
                                mc?.cancel()
                                binding.btnCode.text = resources.getString(R.string.get_code)
                                binding.btnCode.isEnabled = true
                                ErrorCodesUtil.getInstance()
                                    .showShotErrorCode(response.code, this@UpdateBindActivity)
                            }
                        }
                    } else {
                        verifyCodeDialog?.setSeekBarEnabled(0, true)
                        mc?.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                    }
                }
            })
    }

    /**
     * The userName and type rule matches getVerificationCode; the map is posted as the request
     * body.
     */
    private fun verificationPhoneCode(phoneNum: String, verifyCode: String, countryCode: String) {
        val map = HashMap<String, String>()
        map["verifyCode"] = verifyCode
        if (SystemUtil.isMobile(phoneNum)) {
            map["userName"] = countryCode + phoneNum
            map["type"] = "Phone"
        } else {
            map["userName"] = phoneNum
            map["type"] = "Email"
        }
        val json = JSON.toJSONString(map)
        try {
            URLEncoder.encode(json, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/checkVerifyCode",
            map,
            object : OkHttpClientManager.ResultCallback<BaseData<CodeValid>>() {
                override fun onError(request: Request, e: Exception) {
                    Log.d("get_verficaton_code", "nocode")
                    mc!!.cancel()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                }

                // A null response or a non-ok response resets the countdown and button and shows a
                // message. A valid code goes on to updatePhone with the current country code,
                // number and SMS code. An invalid code only shows a toast, so the countdown keeps
                // running.
                override fun onResponse(response: BaseData<CodeValid>?) {
                    if (response == null) {
                        mc!!.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ToastUtil.showShort(this@UpdateBindActivity,
                            R.string.return_data_is_null
                        )
                        return
                    }
                    if (response.ok()) {
                        if (response.data?.isVaild == true) {
                            vm.updatePhone(
                                "${binding.tvCountryCode.text}${binding.editAccount.text}",
                                binding.editTvCode.text.toString()
                            )
                        } else {
                            ToastUtil.showLong(this@UpdateBindActivity, getString(R.string.验证码错误))
                        }
                    } else {
                        mc!!.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, this@UpdateBindActivity)
                    }
                }
            })
    }

    //获取验证码次数相关
    private fun updateTimes(phoneNum: String) {
        // checkTimes returns -1 only when no entry exists, and then a new entry with times 1 is
        // added. Otherwise checkTimes has already moved a stale entry to today, so the same-day
        // test below passes for it. Example: an entry with times 2 from yesterday is set to 0 with
        // today's date, then incremented here to 1 and saved.
        val index = checkTimes(phoneNum)
        if (index != -1) {
            for (limit in limits!!) {
                if (limit.uid == phoneNum && SystemUtil.isSameDay(
                        Date(
                            limit.date
                        ),
                        Date(System.currentTimeMillis())
                    )
                ) {
                    limit.times = limit.times + 1
                    // Saving is skipped while storageUtils is null; the in-memory list is still
                    // updated.
                    if (storageUtils != null) {
                        storageUtils!!.save(limits)
                    }
                    break
                }
            }
        } else {
            val limit = CodeLimit()
            limit.uid = phoneNum
            limit.times = 1
            limit.date = System.currentTimeMillis()
            limits?.add(limit)
            if (storageUtils != null) {
                storageUtils!!.save(limits)
            }
        }
    }


    /**
     * Returns today's count for the first entry whose uid matches, 0 after resetting an entry from
     * an earlier day, or -1 when there is none. It changes that entry in place, which updateTimes
     * relies on.
     */
    private fun checkTimes(phoneNum: String): Int {
        var flags = -1
        for (limit in limits!!) {
            if (limit.uid == phoneNum) {
                if (SystemUtil.isSameDay(Date(limit.date), Date(System.currentTimeMillis()))) {
                    flags = limit.times
                } else {
                    limit.date = System.currentTimeMillis()
                    flags = 0
                    limit.times = flags
                }
                break
            }
        }
        return flags
    }

    /* 计时器 */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Restores the button once the 60 seconds are over, so a new code can be requested.
         */
        override fun onFinish() {
            binding.btnCode.text = getString(R.string.get_code)
            binding.btnCode.isEnabled = true
        }

        /**
         * Keeps the button disabled and shows the regain text with the seconds left, e.g. "(42)".
         */
        override fun onTick(millisUntilFinished: Long) {
            if (binding != null && binding.btnCode != null) {
                binding.btnCode.isEnabled = false
                binding.btnCode.text = (resources.getString(R.string.regain_code)
                        + "(" + millisUntilFinished / 1000 + ")")
            } else {
                // When the binding or button is unavailable, the activity is finished.
                finish()
            }
        }
    }

    /**
     * The timer is cancelled first so no tick runs against a destroyed view.
     */
    override fun onDestroy() {
        mc?.cancel()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles results sent by CountryActivity. EventBus's default thread mode delivers on the
     * posting thread.
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        event?.let {
            Log.d("返回数据","event-->"+ Gson().toJson(it))
            // handleCountryResult runs on the IO dispatcher in lifecycleScope, so the coroutine is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                handleCountryResult(it)
            }
        }
    }

    /**
     * Fills the country code and name from LoginManage; init calls it last, so these values
     * replace the defaults.
     */
    fun location() {
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName(this)
    }

}
