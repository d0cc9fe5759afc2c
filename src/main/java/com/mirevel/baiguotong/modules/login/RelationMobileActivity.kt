/*
 * Screen for linking a phone number to the signed-in account, with routing afterwards driven by
 * classType from the intent. A tap on btnCode validates the input through isVailPhone and asks
 * RelationViewModel whether the number is already bound; the isBindPhoneData observer either
 * rejects it or opens VerificationCodeDialog, whose callback requests an SMS code and, on success,
 * starts a 60-second resend countdown. btnRegister submits code, number and inviter; relation
 * success triggers addBurialPoints, and only that call's completion runs skipMain, which stores
 * the mobile on currentUser and leaves for the next screen.
 */
package com.mirevel.baiguotong.modules.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityRelationMobileBinding
import com.mirevel.baiguotong.dialogs.VerificationCodeDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.ExperienceNumberActivity
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelationMobileActivity : BaseBindingActivity<ActivityRelationMobileBinding>() {
    /**
     * These four fields are filled only when classType is 0, and skipMain forwards them to the
     * home screen.
     */
    private var push = false
    private var type:String = ""
    private var page = ""
    private var fromId = ""
    private var extraJson = ""
    //0:登录成功绑定手机号，1:谷歌绑定手机号，2.新用户绑定手机号
    private var classType = 0
    /**
     * Set together by btnCode, number is the country code text followed by the typed digits, e.g.
     * "1" and "5550100" give "15550100"; the dialog callback reuses it, so the code is requested
     * for the number checked at the last click.
     */
    private var codeNUmber: String = ""
    private var number: String = ""
    private var verifyCodeDialog: VerificationCodeDialog? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only btnCode writes this field; the other handlers read the input into locals of the same
     * name.
     */
    private var phone = ""

    private val viewModel: RelationViewModel by viewModels()

    override fun createBinding(): ActivityRelationMobileBinding {
        hasLayoutTop = false
        return ActivityRelationMobileBinding.inflate(layoutInflater)
    }

    override fun init() {
        // A missing extra gives 0, which is the post-login binding case.
        classType = intent.getIntExtra("classType", 0)
        getCountry()
        initListener()
        initObservers()
        upDateUI()
    }

    private fun upDateUI() {
        if(classType==0){
            // getStringExtra gives null when the extra is absent and toString turns that into the
            // text "null", which matches neither branch below.
            type = intent.getStringExtra("type").toString()
            if ("message" == type) {
                page = intent.getStringExtra("page").toString()
                fromId = intent.getStringExtra("fromId").toString()
                push = intent.getBooleanExtra("push", false)
            } else if ("calling" == type) {
                page = intent.getStringExtra("page").toString()
                fromId = intent.getStringExtra("fromId").toString()
                push = intent.getBooleanExtra("push", false)
                extraJson = intent.getStringExtra("extraJson").toString()
            }
        }else if(classType==1){
            // Only Google or Facebook logins get the skip button, and the MMKV flag is written
            // each time such a user opens this screen.
            if (currentUser.loginType == "Google" || currentUser.loginType == "Facebook") {
                binding.tvSkipCode.visibility = View.VISIBLE
                MMKVPreferencesUtils.putBoolean(MMKVConstant.googleBindMobile, true)
            }
        }else if(classType == 2){
            binding.tvTitle.setText(R.string.关联手机号)
            binding.tvSkipCode.visibility = View.GONE

        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding.ivBack.setOnClickListener {
            showPP()
        }
        binding.layerCountry.setOnClickListener {
            countryResult.launch(
                Intent(
                    this,
                    CountryActivity::class.java
                )
            )
        }
        binding.btnCode.setOnClickListener {
            phone = binding.editAccount.text.toString().trim()
            // isVailPhone also returns false on a fast repeated click, so that tap is dropped with
            // no message.
            if (!isVailPhone(phone)) {
                return@setOnClickListener
            }
            codeNUmber = binding.tvCountryCode.text.toString()
            number = codeNUmber + phone
            Log.d("运行时长------>", "aaaaaaaaaaaaa")
            // The answer arrives through the isBindPhoneData observer registered in initObservers.
            viewModel.isBindPhone(number)
        }


        // Skipping opens home without saving any mobile and without the message or calling extras.
        binding.tvSkipCode.setOnClickListener {
            startActivity(
                Intent(this, NewMainHomeActivity::class.java)
                    .putExtra("username", username)
                    .putExtra("password", currentUser.password)
                    .putExtra("fromLogin", "true")
            )
            finish()
        }

        binding.btnRegister.setOnClickListener {
            val phone = binding.editAccount.text.toString().trim()
            // pheno is built before validation but only used once every check passes; an empty
            // inviter is still sent.
            val pheno = binding.tvCountryCode.text.toString() + phone
            if (!isVailPhone(phone)) {
                return@setOnClickListener
            }
            if (binding.editCode.text.toString().isNullOrEmpty()) {
                ToastUtil.showShort(this, R.string.验证码不能为空)
                return@setOnClickListener
            }
            val inviter = binding.editDialogue.text.toString().trim()
            viewModel.relationPhone(binding.editCode.text.toString(), pheno, inviter)

        }


        // true starts the countdown and closes the dialog; false cancels any countdown and calls
        // setSeekBarEnabled(0, true) on the dialog so it can be used again. A null value would
        // throw at the !! check.
        viewModel.isVerifyCode.observe(this) { success: Boolean? ->
            if (success!!) {
                startCountDownTimer()
                verifyCodeDialog?.dismiss()
            } else {
                releaseDownTimer()
                verifyCodeDialog?.setSeekBarEnabled(0, true)
            }
        }

        // The number is read again from the inputs here, so edits made after requesting the code
        // change what is recorded.
        viewModel.isRelationSuccess.observe(this) { success:Boolean?->
            if (success!!){
                val phone = binding.editAccount.text.toString().trim()
                val phenoPhone = binding.tvCountryCode.text.toString() + phone
                viewModel.addBurialPoints(1, phenoPhone)
            }
        }

        // The emitted value is ignored: any emission navigates away.
        viewModel.burialPointsSuccess.observe(this){
            skipMain()
        }
    }

    private fun initObservers() {
        // "Y" resets the button and timer and warns that the number is taken, "N" opens the
        // verification dialog, and null or any other value does nothing.
        viewModel.isBindPhoneData.observe(this) { bingedRegister ->
            if (bingedRegister?.existed == "Y") {
                Log.d("运行时长------>", "eeeee")
                releaseDownTimer()
                binding.btnCode.text = resources.getString(R.string.get_code)
                binding.btnCode.isEnabled = true
                Log.d("运行时长------>", "fffff")
                ToastUtil.showLong(this, getString(R.string.该手机号已被绑定注册))
            } else if (bingedRegister?.existed == "N") {
                verificationCodeDialog()
            }
        }

    }

    private fun verificationCodeDialog(){
        // The dialog hands back a scene number and sessionId; without network the toast is shown
        // and no code is requested.
        verifyCodeDialog =
            VerificationCodeDialog(this) { scene: Int, sessionId: String ->
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(this, R.string.网络异常)
                    return@VerificationCodeDialog
                }
                viewModel.getCode(
                    binding.tvCountryCode.text.toString(),
                    number,
                    scene.toString(),
                    sessionId
                )
            }
        // The popup is positioned against btnCode.
        XPopup.Builder(this)
            .watchView(binding?.btnCode)
            .atView(binding?.btnCode)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(verifyCodeDialog)
            .show()
    }

    private fun skipMain(){
        val phone = binding.editAccount.text.toString().trim()
        val phenoCode = binding.tvCountryCode.text.toString()
        // The mobile is saved only when both parts are present, as country code followed by
        // number.
        if (phone.isNotEmpty() && phenoCode.isNotEmpty()) {
            currentUser.mobile = phenoCode + phone
            UserUtils.saveUser(currentUser)
        }
        // New users (classType 2) go to ExperienceNumberActivity instead of home and get no login
        // extras.
        if(classType == 2){
            startActivity(Intent(this,ExperienceNumberActivity::class.java))
            finish()
            return
        }
        Intent(mContext, NewMainHomeActivity::class.java).also {
            it.putExtra("username", username).putExtra("password", currentUser.password)
                .putExtra("fromLogin", "true")
            // push is sent as true for message and calling instead of the value read from the
            // intent.
            if(classType==0){
                it.putExtra("type",type)
                if ("message" == type) {
                    it.putExtra("page", page)
                    it.putExtra("fromId", fromId)
                    it.putExtra("push", true)
                } else if ("calling" == type) {
                    it.putExtra("page", page).putExtra("push", true).putExtra("fromId", fromId)
                        .putExtra("extraJson", extraJson)
                }
            }
            startActivity(it)
        }
        finish()
    }

    private fun isVailPhone(phone: String): Boolean {
        // fastClick comes first, so a quick second tap fails before any input is checked.
        if (fastClick()) return false
        if (phone.isEmpty()) {
            ToastUtil.showShort(this, R.string.手机号不能为空)
            return false
        }
        // Every number must pass isMobile here; with country code "86" it must also pass
        // isChinaMobile below, and other codes repeat the isMobile check.
        if (!SystemUtil.isMobile(phone)) {
            ToastUtil.showShort(this, R.string.请输入正确的手机号)
            return false
        }
        if (binding.tvCountryCode.text.toString().isEmpty()) {
            ToastUtil.showShort(this, R.string.国家编号)
            return false
        }
        if (binding.tvCountryCode.text.toString() == "86") {
            if (!SystemUtil.isChinaMobile(phone)) {
                ToastUtil.showShort(this, R.string.请输入正确的手机号)
                return false
            }
        } else {
            if (!SystemUtil.isMobile(phone)) {
                ToastUtil.showShort(this, R.string.请输入正确的手机号)
                return false
            }
        }
        return true
    }



    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only the code text changes; tvCountry keeps the name set by
     * getCountry.
     */
    private val countryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                var countryNumber = it.data?.getStringExtra("countryNumber")
                lifecycleScope.launch(Dispatchers.IO) {
                    // Show the chosen country code on the main thread
                    withContext(Dispatchers.Main) {
                        binding.tvCountryCode.text = countryNumber
                    }
                }
            }
        }

    /**
     * Fills both country fields from LoginManage's stored login country before any listener can
     * read them.
     */
    internal fun getCountry() {
        binding.tvCountryCode.text = LoginManage.loginCityCode()
        binding.tvCountry.text = LoginManage.loginCityName(this)
    }

    private fun startCountDownTimer() {
        // Cancelling first keeps a single timer running when a code is requested again.
        releaseDownTimer()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("ResourceAsColor")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnCode.isEnabled = false
                // The label shows whole seconds left, e.g. 45300 ms remaining shows 45.
                binding.btnCode.text =
                    (resources.getString(R.string.regain_code) + "(" + millisUntilFinished / 1000 + ")")
            }

            override fun onFinish() {
                binding.btnCode.text = resources.getString(R.string.get_code)
                binding.btnCode.isEnabled = true
                // onFinish also drops the reference so the next request starts a fresh timer.
                releaseDownTimer()
            }
        }
        countDownTimer!!.start()
    }

    private fun releaseDownTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled by showPP and false is returned without calling super, so the default
        // back action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPP()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showPP() {
        // New users may leave directly; other cases must confirm in the tips popup shown below
        // btnCode.
        if (classType == 2) {
            finish()
            return
        }
        getTipsPPW(getString(R.string.温馨提示), getString(R.string.请关联账号),
            getString(R.string.继续), getString(R.string.退出)) { view: View? ->
            when (view?.id) {
                // tv_cancel only closes the popup and keeps the user on this screen.
                R.id.tv_cancel -> {
                    dismissPPW()
                }
                R.id.tv_sure -> {
                    // tv_sure clears the MQTT cache and stored user data, then opens login and
                    // closes this screen.
                    MQTTHelper.getInstance().clearCache()
                    UserUtils.clear("")
                    SkipPageUtils.skipLogin2Params(this@RelationMobileActivity)
                    finish()
                }
            }
        }?.showAsDropDown(binding.btnCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from touching the binding after the activity
        // is gone.
        releaseDownTimer()
    }
}
