/*
 * Binds a phone number to the current user or device through a short chain of steps. Tapping the
 * code button checks the number with LoginViewModel.isBindPhone; a reply of "N" opens a
 * VerificationCodeDialog, and that dialog's callback posts to the getVerifyCode gateway. A
 * 60-second MyCount timer locks the code button while the user waits. The bind button posts the
 * typed code to checkVerifyCode, then calls relationPhone, and each successful step triggers the
 * next one through the LiveData observers. Country code and name arrive from LoginManage at
 * start-up and later through a CountryResultEvent from EventBus.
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
import com.mirevel.baiguotong.bind.event.BindPhoneEvent
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityBindPhoneBinding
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

class BindPhoneActivity : BaseBindingActivity<ActivityBindPhoneBinding>() {
    private val REQUEST_CODE_ASK_WRITE_SETTINGS = 1
    private var verifyCodeDialog: VerificationCodeDialog? = null
    /**
     * Resend countdown created in initView. It starts only after getVerifyCode succeeds, and it is
     * cancelled on failures and in onDestroy so the code button becomes usable again.
     */
    private  var mc: MyCount? = null
    private val vm: LoginViewModel by viewModels<LoginViewModel>()
    /**
     * Per-uid record of how many codes were requested and on which day. It is created empty in
     * initView, changed by checkTimes and updateTimes, and written out whole through
     * storageUtils.save.
     */
    private var limits: MutableList<CodeLimit>? = null
    private var storageUtils: StorageUtils<CodeLimit>? = null

    override fun createBinding() = ActivityBindPhoneBinding.inflate(layoutInflater)

    /**
     * EventBus registration comes first so that a CountryResultEvent can be received once the
     * country screen is opened. location runs last and fills the country fields that getCode and
     * the bind button read.
     */
    override fun init() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(R.string.绑定手机号)
        initView()
        initOnClickListener()
        initObServer()
        location()
    }

    private fun initView(){
        // 60000 ms total with a 1000 ms tick, so the button counts down about once per second for
        // one minute.
        mc = MyCount(60000, 1000)
        limits = ArrayList<CodeLimit>()
        storageUtils = StorageUtils<CodeLimit>(
            CodeLimit::class.java,
            this
        )

        binding.editAccount.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the account field holds at least one
                // character; a null Editable counts as empty.
                binding.loginDelete.visibility = if (s?.isNotEmpty()==true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        })
    }

    private fun initOnClickListener(){
        // Both country views open CountryActivity without waiting for a result; the chosen country
        // comes back as a CountryResultEvent handled in onCountryResultEvent.
        binding.tvCountry.setOnClickListener{
            //国家
            val intentCountry = Intent(this,  CountryActivity::class.java)
            startActivity(intentCountry)
        }
        binding.tvCountryCode.setOnClickListener{
            val intentCountry = Intent(this,  CountryActivity::class.java)
            startActivity(intentCountry)
        }

        /**
         * 删除键
         */
        binding.loginDelete.setOnClickListener{
            binding.editAccount.setText("")
        }

        binding.btnCode.setOnClickListener{
            getCode()
        }

        // Checks run in order: non-empty number, then the country code ("86" uses isChinaMobile,
        // any other code uses isMobile), then a non-empty code. The number is trimmed but the code
        // text is passed as typed.
        binding.bind.setOnClickListener {
            val mobile = binding.editAccount.text.toString().trim()
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShort(this, R.string.手机号不能为空)
                return@setOnClickListener
            }
            if ((binding.tvCountryCode.text.toString() == "86")) {
                if (!SystemUtil.isChinaMobile(mobile)) {
                    ToastUtil.showShort(this, R.string.请输入正确的手机号)
                    return@setOnClickListener
                }
            } else {
                if (!SystemUtil.isMobile(mobile)) {
                    ToastUtil.showShort(this, R.string.请输入正确的手机号)
                    return@setOnClickListener
                }
            }
            if (TextUtils.isEmpty(binding.editTvCode.text.toString())) {
                ToastUtil.showShort(this, R.string.验证码不能为空)
                return@setOnClickListener
            }
            verificationPhoneCode(
                mobile,
                binding.editTvCode.text.toString(),
                binding.tvCountryCode.text.toString()
            )
        }
    }

    /**
     * 验证码Dialog
     */
    private fun verificationCodeDialog() {
        // The dialog callback gives a position and a data string. They are sent to
        // getVerificationCode as the "code" parameter (position as text) and as "sessionId", but
        // only while Config.availableNetwork is true.
        verifyCodeDialog = VerificationCodeDialog(this) {
            position, data ->
            if (!Config.availableNetwork) {
                ToastUtil.showLong(this, R.string.网络异常)
                return@VerificationCodeDialog
            }
            getVerificationCode(
                binding.editAccount.text.toString().trim(),
                binding.tvCountryCode.text.toString(),
                position.toString(),
                data
            )
        }
        // The popup is anchored to the code button and animates in from the bottom.
        XPopup.Builder(this)
            .watchView(binding?.btnCode)
            .atView(binding?.btnCode)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog).show()
    }

    private  fun initObServer(){
        vm.run{
            /**
             * 手机号是否存在
             */
            isBindPhoneData.observe(this@BindPhoneActivity,{
                // "Y" means the number is already bound, so the countdown is stopped and the
                // button reset. "N" opens the verification dialog, and any other value, including
                // null, does nothing.
                if (it?.existed =="Y") {
                    mc?.cancel()
                    binding.btnCode.text = resources.getString(R.string.get_code)
                    binding.btnCode.isEnabled = true
                    ToastUtil.showLong(this@BindPhoneActivity, getString(R.string.该手机号已被绑定注册))
                } else if (it?.existed == "N") {
                    //弹出一个布局输入验证码
                    verificationCodeDialog()
                }
            })
            /**
             * 设备绑定
             */
            isRelationSuccess.observe(this@BindPhoneActivity,{
                // Only a true result continues. The event value joins the current field texts, so
                // country "86" and number "13800000000" give "8613800000000". If the fields were
                // edited after the request, the new text is what gets sent.
                if(it){
                    //绑定成功后调用打点接口并通知绑定结果
                    val nationalCode = binding.tvCountryCode.text.toString() + binding.editAccount.text.toString()
                    // The bind result is posted on EventBus right away, but the toast and finish
                    // wait for the burial-point call to report back through burialPointsSuccess.
                    vm.addBurialPoints(1, nationalCode)
                    EventBus.getDefault().post(BindPhoneEvent(nationalCode))
                }
            })
            /**
             * 打点成功通知
             */
            burialPointsSuccess.observe(this@BindPhoneActivity,{
                // Runs on any emitted value, so the screen closes once addBurialPoints reports,
                // whatever the payload.
                ToastUtil.showLong(this@BindPhoneActivity,getString(R.string.设备绑定成功))
                finish()
            })
        }
    }

    /**
     * 调用接口获取验证码 是否存在此用户
     */
    private fun getCode() {
        // Repeats the bind button's number checks and also rejects an empty country code. After
        // that, fastClick can drop repeated taps. The dialog is not opened here; it opens only
        // when isBindPhoneData later reports "N".
        val mobile = binding.editAccount.text.toString().trim()

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(this, R.string.手机号不能为空)
            return
        }

        if (binding.tvCountryCode.text.toString().isEmpty()) {
            ToastUtil.showShort(this,  R.string.国家编号)
            return
        }

        if ((binding.tvCountryCode.text.toString() == "86")) {
            if (!SystemUtil.isChinaMobile(mobile)) {
                ToastUtil.showShort(this, R.string.请输入正确的手机号)
                return
            }
        } else {
            if (!SystemUtil.isMobile(mobile)) {
                ToastUtil.showShort(this, R.string.请输入正确的手机号)
                return
            }
        }

        if (fastClick()) {
            return
        }
        // The existence check uses the country code and number joined with no separator, e.g. "86"
        // + "13812345678".
        val phoneNum = binding.tvCountryCode.text.toString() + mobile
        vm.isBindPhone(phoneNum)
    }

    private fun getVerificationCode(
        phoneNum: String,
        countryCode: String,
        refreshCode: String,
        sessionId: String
    ) {
        val params = HashMap<String, String>()
        // isMobile on the bare number picks the type. A match sends the country-prefixed userName
        // with type Phone; otherwise the raw input is sent as an Email userName.
        if (SystemUtil.isMobile(phoneNum)) {
            params["userName"] = (countryCode + phoneNum)
            params["type"]= "Phone"
        } else {
            params["userName"] = phoneNum
            params["type"]= "Email"
        }
        val uiLang = AppUtil.languageType
        params["uiLang"] = uiLang
        params["code"] = refreshCode
        params["sessionId"] = sessionId
        params["countryCode"] = binding.tvCountryCode.text.toString()
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/getVerifyCode",
            params,
            object :
                OkHttpClientManager.ResultCallback<BaseData<Any>>() {

                // A network error puts the button back to its idle text and re-enables the
                // dialog's seek bar, so the user can retry inside the dialog.
                override fun onError(request: Request, e: Exception) {
                    mc?.cancel()
                    binding!!.btnCode.text = resources.getString(R.string.get_code)
                    binding!!.btnCode.isEnabled = true
                    verifyCodeDialog?.setSeekBarEnabled(0, true)
                }

                override fun onResponse(response: BaseData<Any>?) {
                    if (response != null) {
                        // On success the dialog closes, the 60 s countdown starts and the daily
                        // count for the bare number (no country prefix) goes up.
                        if (response.ok()) {
                            verifyCodeDialog?.dismiss()
                            mc?.start() //开始计时
                            updateTimes(phoneNum)
                            ToastUtil.showLong(
                                this@BindPhoneActivity, resources.getString(
                                    R.string.获取短信验证码成功
                                )
                            )
                        } else {
                            // For code "1018" only the dialog is closed and the error shown; the
                            // timer and button are left untouched. Every other error keeps the
                            // dialog open with its seek bar re-enabled.
                            if (response.code == "1018") {
                                verifyCodeDialog?.dismiss()
                                ErrorCodesUtil.getInstance().showShotErrorCode(
                                    response.code,
                                    this@BindPhoneActivity
                                )
                            } else {
                                verifyCodeDialog?.setSeekBarEnabled(0, true)
                                mc?.cancel()
                                binding!!.btnCode.text = resources.getString(R.string.get_code)
                                binding!!.btnCode.isEnabled = true
                                ErrorCodesUtil.getInstance()
                                    .showShotErrorCode(response.code, this@BindPhoneActivity)
                            }
                        }
                    } else {
                        // A null response is handled like an error but shows no message.
                        verifyCodeDialog?.setSeekBarEnabled(0, true)
                        mc?.cancel()
                        binding!!.btnCode.setText(resources.getString(R.string.get_code))
                        binding!!.btnCode.setEnabled(true)
                    }
                }
            })

    }

    /**
     * 绑定验证码
     */
    private fun verificationPhoneCode(
        phoneNum: String,
        verifyCode: String,
        countryCode: String
    ) {
        // Values are nullable to fit the request API; userName and type follow the same Phone or
        // Email choice as getVerificationCode.
        val params: MutableMap<String, String?> = HashMap()
        params["verifyCode"] = verifyCode
        if (SystemUtil.isMobile(phoneNum)) {
            params["userName"] = countryCode + phoneNum
            params["type"] = "Phone"
        } else {
            params["userName"] = phoneNum
            params["type"]= "Email"

        }

        val jsonObject = JSON.toJSONString(params)
        try {
            URLEncoder.encode(jsonObject, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The params map itself is the request body.
        OkHttpClientManager.postBodyStringAsyn(
            Config.getGateWay() + "iTourUser/checkVerifyCode", params,
            object :
                OkHttpClientManager.ResultCallback<BaseData<CodeValid>>() {

                override fun onError(request: Request, e: Exception) {
                    Log.d("get_verficaton_code", "nocode")
                    mc!!.cancel()
                    binding!!.btnCode.setText(resources.getString(R.string.get_code))
                    binding!!.btnCode.setEnabled(true)
                }

                override fun onResponse(response: BaseData<CodeValid>?) {
                    if (response == null) {
                        mc!!.cancel()
                        binding!!.btnCode.setText(resources.getString(R.string.get_code))
                        binding!!.btnCode.setEnabled(true)
                        ToastUtil.showShort(
                            this@BindPhoneActivity,
                            R.string.return_data_is_null
                        )
                        return
                    }
                    if (response.ok()) {
                        val data = response.data
                        // A missing payload or isVaild false only shows a toast; the countdown
                        // keeps running, so the user can correct the code without requesting a new
                        // one.
                        if (data == null || !data.isVaild) {
                            ToastUtil.showLong(
                                this@BindPhoneActivity,
                                getString(R.string.验证码错误)
                            )
                        } else {
                            // The typed code and the country-prefixed number go to relationPhone,
                            // and its result arrives through isRelationSuccess.
                            vm.relationPhone(binding.editTvCode.text.toString(), "${binding.tvCountryCode.text}$phoneNum")
                        }
                    } else {
                        // A non-ok reply stops the countdown so a new code can be requested at
                        // once, then shows the server error.
                        mc!!.cancel()
                        binding!!.btnCode.setText(resources.getString(R.string.get_code))
                        binding!!.btnCode.setEnabled(true)
                        ErrorCodesUtil.getInstance()
                            .showShotErrorCode(response.code, this@BindPhoneActivity)
                    }
                }
            })
    }


    /**
     * A first request for a uid adds an entry with times 1. Otherwise the matching entry is
     * incremented when it is dated today. Because checkTimes has already re-dated a stale entry
     * and set its times to 0, an entry from yesterday with times 3 becomes times 1 today. The
     * whole list is saved after each change.
     */
    private fun updateTimes(uid: String) {
        val time = checkTimes(uid)
        if (time == -1) {
            val codeLimit = CodeLimit()
            codeLimit.uid = uid
            codeLimit.times = 1
            codeLimit.date = System.currentTimeMillis()
            limits?.add(codeLimit)
            storageUtils?.save(limits)
        } else {
            for (limit in limits!!) {
                if (limit.uid == uid) {
                    val date = Date(limit.date)
                    val today = Date(System.currentTimeMillis())
                    if (SystemUtil.isSameDay(date, today)) {
                        limit.times = (limit.times + 1)
                        storageUtils?.save(limits)
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns today's count for the first entry whose uid matches, or -1 when none does. As a side
     * effect, a matching entry from an earlier day is reset in memory to now with times 0;
     * updateTimes saves that change.
     */
    private fun checkTimes(uid: String): Int {
        for (limit in limits!!) {
            if (limit.uid == uid) {
                var times = -1
                val date = Date(limit.date)
                val today = Date(System.currentTimeMillis())
                if (SystemUtil.isSameDay(date, today)) { //同一天则返回已发送次数
                    times = limit.times
                } else { //不是同一天，重置日期和次数
                    limit.date = (System.currentTimeMillis())
                    times = 0
                    limit.times = 0
                }
                return times
            }
        }
        return -1
    }

    /**
     * Declared inner so the tick callbacks can reach binding and resources of this activity.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(
            millisInFuture, countDownInterval
        ) {
        override fun onFinish() {
            binding!!.btnCode.text = getString(R.string.get_code)
            binding!!.btnCode.isEnabled = true
        }

        /**
         * Shows whole seconds left through integer division: 42500 ms shows as "(42)". The button
         * stays disabled until onFinish enables it again.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (binding != null && binding!!.btnCode != null) {
                binding!!.btnCode.isEnabled = false
                binding!!.btnCode.text = (resources.getString(R.string.regain_code) + "(" + millisUntilFinished / 1000 + ")")
            } else {
                finish()
            }
        }

    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick touches the views after
        // destruction; EventBus is unregistered to match the registration in init.
        mc?.cancel()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the posting thread (the default mode). A null event is ignored; otherwise a
     * CountryResultHandler is built from the event and this activity and invoked on the IO
     * dispatcher, scoped to this activity's lifecycle.
     */
    @Subscribe
    fun onCountryResultEvent(event : CountryResultEvent?) {
        event?.let {
            Log.d("返回数据","event-->${Gson().toJson(it)}")
            lifecycleScope.launch(Dispatchers.IO) {
                CountryResultHandler(it, this@BindPhoneActivity)()
            }
        }
    }

    /**
     * Fills the country code and name from LoginManage; getCode and the bind button later read
     * them from these views.
     */
    fun location(){
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName(this)
    }
}
