/*
 * Verifies the user's current phone number with an SMS code before opening UpdateBindActivity.
 * Tapping btnCode shows a VerificationCodeDialog whose callback supplies a code and session, and
 * getVerificationCode posts them to the gateway. On success it starts a 60-second countdown on the
 * button and counts that day's requests per phone. The update button posts the typed code to
 * checkVerifyCode, and a valid result opens the next screen. EventBus events change the shown
 * country and phone; the subscription is made in init and removed in onDestroy, which also cancels
 * the countdown.
 */
package com.mirevel.baiguotong.bind.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.bind.event.UpdateBindEvent
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityOldPhoneBinding
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.CodeLimit
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.login.bean.CodeValid
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ThreadUtils
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * 类描述：原手机号页面
 */
class OldPhoneActivity : BaseBindingActivity<ActivityOldPhoneBinding>() {

    /**
     * Countdown that disables btnCode and shows the seconds left. It is created once in init and
     * restarted with start() after each successful send.
     */
    private var mc: MyCount? = null
    private var phone: String? = null
    /**
     * Per-phone records of how many codes were requested on the record's day. The list is
     * rewritten through storageUtils after every change.
     */
    private var limits: MutableList<CodeLimit>? = null
    private var storageUtils: StorageUtils<CodeLimit>? = null
    /**
     * Kept as a field so the network callbacks can dismiss the dialog or re-enable its seek bar
     * after the request finishes.
     */
    private var verifyCodeDialog: VerificationCodeDialog? = null

    override fun createBinding(): ActivityOldPhoneBinding {
        hasLayoutTop = true
        return ActivityOldPhoneBinding.inflate(layoutInflater)
    }

    /**
     * Registration is guarded so a second init call does not register the same subscriber twice.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(R.string.旧手机号验证)
        // The "phone" extra is later used with a non-null assertion when requesting or checking a
        // code, so that extra must be present.
        phone = intent.getStringExtra("phone")
        phone?.let { binding.tvPhone.text = it }
        location()
        // 60000 ms total with 1000 ms ticks, so the button shows about 60 once-per-second updates.
        mc = MyCount(60000, 1000)
        limits = ArrayList()
        storageUtils = StorageUtils(CodeLimit::class.java, this)
        // No activity result is read here; the country labels change only through
        // onCountryResultEvent.
        binding.tvCountry.setOnClickListener {
            startActivity(Intent(this, CountryActivity::class.java))
        }
        binding.tvCountryCode.setOnClickListener {
            startActivity(Intent(this, CountryActivity::class.java))
        }
        binding.btnCode.setOnClickListener {
            verificationCodeDialog()
        }
        binding.update.setOnClickListener {
            verificationPhoneCode(phone!!, binding.editTvCode.text.toString())
        }
    }

    /**
     * 验证码弹窗
     */
    private fun verificationCodeDialog() {
        // The callback checks Config.availableNetwork before sending, so offline taps show a toast
        // and leave the dialog open.
        verifyCodeDialog = VerificationCodeDialog(this) { code: Int, session: String ->
            if (!Config.availableNetwork) {
                ToastUtil.showLong(this, R.string.网络异常)
            } else {
                getVerificationCode(
                    phone!!, code.toString(), session
                )
            }
        }
        // The popup is anchored at btnCode and slides up from the bottom.
        XPopup.Builder(this)
            .watchView(binding.btnCode)
            .atView(binding.btnCode)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog).show()
    }

    /**
     * 获取验证码
     */
    private fun getVerificationCode(phoneNum: String, refreshCode: String, sessionId: String) {
        ThreadUtils.runOnUiThread { }
        val params: MutableMap<String, String> = HashMap()
        params["userName"] = phoneNum
        params["type"] = "Phone"
        params["uiLang"] = AppUtil.languageType
        params["code"] = refreshCode
        params["sessionId"] = sessionId
        // The country code is read from the label, so it reflects the latest location() call.
        params["countryCode"] = binding.tvCountryCode.text.toString()
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/getVerifyCode",
            params,
            object : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
                override fun onError(request: Request, e: Exception) {
                    mc?.cancel()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                    verifyCodeDialog?.setSeekBarEnabled(0, true)
                }

                override fun onResponse(response: BaseData<Any>?) {
                    if (response != null) {
                        if (response.ok()) {
                            verifyCodeDialog?.dismiss()
                            mc?.start()
                            updateTimes(phoneNum)
                            ToastUtil.showLong(
                                this@OldPhoneActivity, resources.getString(R.string.获取短信验证码成功)
                            )
                        } else {
                            // Code "1018" closes the dialog and shows the error but leaves the
                            // button and timer as they are. Every other code re-enables the
                            // dialog's seek bar for another try and resets the button.
                            when (response.code) {
                                "1018" -> {
                                    verifyCodeDialog?.dismiss()
                                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, this@OldPhoneActivity)
                                }
                                else -> {
                                    verifyCodeDialog?.setSeekBarEnabled(0, true)
                                    mc?.cancel()
                                    binding.btnCode.text = resources.getString(R.string.get_code)
                                    binding.btnCode.isEnabled = true
                                    ErrorCodesUtil.getInstance()
                                        .showShotErrorCode(response.code, this@OldPhoneActivity)
                                }
                            }
                        }
                    } else {
                        // A null response resets the same state as an error code but shows no
                        // message.
                        verifyCodeDialog?.setSeekBarEnabled(0, true)
                        mc?.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                    }
                }
            })
    }

    /**
     * 记录当天获取短信验证码的次数
     */
    private fun updateTimes(phoneNum: String) {
        // checkTimes runs first because it resets a record from an earlier day to today with 0
        // times. The loop below therefore finds a same-day record and raises it to 1. Example:
        // yesterday's record with times 3 becomes times 0, dated now, and then times 1.
        if (checkTimes(phoneNum) != -1) {
            for (limit in limits!!) {
                if (limit.uid == phoneNum) {
                    if (SystemUtil.isSameDay(
                            Date(limit.date),
                            Date(System.currentTimeMillis())
                        )
                    ) {
                        limit.times = limit.times + 1
                    }
                    // Only the first record for this phone is updated.
                    break
                }
            }
            storageUtils?.save(limits)
        } else {
            // No record exists for this phone yet, so a new one starts at 1 with the current time.
            val codeLimit = CodeLimit()
            codeLimit.uid = phoneNum
            codeLimit.times = 1
            codeLimit.date = System.currentTimeMillis()
            limits?.add(codeLimit)
            storageUtils?.save(limits)
        }
    }

    /**
     * 返回当天已获取的次数，没有记录时返回-1
     */
    private fun checkTimes(phoneNum: String): Int {
        for (i in limits!!.indices) {
            val limit = limits!![i]
            if (limit.uid == phoneNum) {
                if (SystemUtil.isSameDay(
                        Date(limit.date),
                        Date(System.currentTimeMillis())
                    )
                ) {
                    return limit.times
                } else {
                    limit.date = System.currentTimeMillis()
                    limit.times = 0
                    return 0
                }
            }
        }
        return -1
    }

    /**
     * 检验短信验证码是否正确
     */
    private fun verificationPhoneCode(phoneNum: String, verifyCode: String) {
        val params: MutableMap<String, String> = HashMap()
        params["verifyCode"] = verifyCode
        params["userName"] = phoneNum
        params["type"] = "Phone"
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay() + "iTourUser/checkVerifyCode",
            params,
            object : OkHttpClientManager.ResultCallback<BaseData<CodeValid>>() {
                override fun onError(request: Request, e: Exception) {
                    Log.d("get_verficaton_code", "nocode")
                    mc!!.cancel()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                }

                override fun onResponse(response: BaseData<CodeValid>?) {
                    if (response == null) {
                        mc!!.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ToastUtil.showShort(
                            this@OldPhoneActivity,
                            R.string.return_data_is_null
                        )
                        return
                    }
                    if (response.ok()) {
                        val codeValid = response.data
                        // isVaild is compared with true, so a null flag counts as a wrong code. A
                        // wrong code only shows a toast and keeps the countdown running.
                        if (codeValid != null && codeValid.isVaild == true) {
                            startActivity(
                                Intent(
                                    this@OldPhoneActivity,
                                    UpdateBindActivity::class.java
                                )
                            )
                        } else {
                            ToastUtil.showLong(this@OldPhoneActivity, getString(R.string.验证码错误))
                        }
                    } else {
                        // A failed check cancels the countdown, so the user can request a new code
                        // right away.
                        mc!!.cancel()
                        binding.btnCode.text = resources.getString(R.string.get_code)
                        binding.btnCode.isEnabled = true
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, this@OldPhoneActivity)
                    }
                }
            })
    }

    /**
     * 显示当前国家名和区号
     */
    internal fun location() {
        // Both labels come from LoginManage, so they show whatever country was last saved there.
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName(this)
    }

    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if (binding!=null) {
                binding.btnCode.isEnabled = false
                // Integer division truncates the seconds. For example, 59400 ms left shows 59, and
                // the last tick before onFinish may show 0 or 1.
                binding.btnCode.text =
                    resources.getString(R.string.regain_code) + "(" + millisUntilFinished / 1000 + ")"
            } else {
                finish()
            }
        }

        /**
         * The button is enabled again only here or when a request fails; a successful send keeps
         * it disabled until this runs.
         */
        override fun onFinish() {
            binding.btnCode.text = this@OldPhoneActivity.getString(R.string.get_code)
            binding.btnCode.isEnabled = true
        }
    }



    /**
     * Uses the default thread mode, so it runs on the thread that posted the event. The database
     * lookup moves to IO in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        event?.let {
            Log.d("返回数据","event-->"+Gson().toJson(it))
            lifecycleScope.launch(Dispatchers.IO) {
                // The lookup uses event.countryNumber. If no country matches, nothing is saved and
                // the labels stay as they are.
                val countryByCode =
                    CountryDaoUtil.getInstance().getCountryByCode(it.countryNumber)
                Log.d(
                    "返回数据",
                    "country===" + countryByCode?.countryName + ";;" + countryByCode?.countryIso + ";;" + countryByCode?.countryCode
                )
                countryByCode?.let { country ->
                    Log.d("返回数据","event-->"+Gson().toJson(country))
                    // The stored login city is updated before the labels are refreshed, because
                    // location() reads its values back from LoginManage.
                    LoginManage.saveLoginCity(
                        country.countryIso, country.countryName, country.countryCode
                    )
                    // The point is saved with the event's countryName, while currentUser gets the
                    // name from the database record.
                    ManagePoint.savePoint(BasicInfo(4, 0, event.countryName))
                    currentUser.countryName = country.countryName
                    // location() sets view text, so it must run on the main thread rather than the
                    // IO dispatcher.
                    withContext(Dispatchers.Main) {
                        location()
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Cancelling before teardown stops later ticks from touching the binding after the
        // activity is gone.
        mc?.cancel()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Uses the MAIN thread mode because it writes directly to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePhone(event: UpdateBindEvent) {
        binding.tvPhone.text = event.phone
    }

}
