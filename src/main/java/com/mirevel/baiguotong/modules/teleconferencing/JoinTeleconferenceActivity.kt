/*
 * Lets the user join a phone meeting by entering a meeting code and password and choosing a source
 * and target language, then asks the view model to join it. Two LiveData results from the view
 * model lead to the same place: the string "4007" opens a recharge prompt, and any other value is
 * passed as RECORD_ID to TeleconferenceTranslateActivity. The languages are read from the cache on
 * every resume and replaced by EventBus language events. Those events flow between the register
 * call in init and the unregister call in onDestroy.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityJoinTeleconferenceBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.pay.bean.PayPlan
import com.mirevel.baiguotong.modules.pay.ui.PlanDetailActivity
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 加入会议
 */
@AndroidEntryPoint
class JoinTeleconferenceActivity :
    Hilt_JoinTeleconferenceActivity<ActivityJoinTeleconferenceBinding>() {
    val vm by viewModels<JoinTeleconferenceViewModel>()

    override fun createBinding(): ActivityJoinTeleconferenceBinding {
        return ActivityJoinTeleconferenceBinding.inflate(layoutInflater)
    }

    /**
     * Records which request hit the "4007" case, so the result of the plan page knows whether to
     * retry the reentry check.
     */
    private var isReentryMeeting = false//是否是再次进入会议

    override fun init() {
        EventBus.getDefault().register(this)//注册
        setTvTitle(R.string.加入电话会议)

        // Must be set before onResume runs getShareData and before any language event arrives,
        // because both build or compare keys from this id.
        mLxService = LxService.ZOOM_MEETING
        //记录Service的Id
        Config.serviceId = mLxService.id()

        //观察重入会议
        vm.mReenterMeetingResp.observe(this) {
            // The response is a plain string, so "4007" is compared as text; any other value, even
            // an empty one, is treated as a record id.
            if (it == "4007") {//点数不足
                isReentryMeeting = true
                showRechargePPW()
                return@observe
            }
            startActivity(
                Intent(this, TeleconferenceTranslateActivity::class.java)
                    .putExtra("RECORD_ID", it)
            )
        }
        //观察加入会议
        vm.mSessionId.observe(this) {
            if (it == "4007") {//点数不足
                // A fresh join that ran out of points is not retried automatically after recharge,
                // because this flag stays false.
                isReentryMeeting = false
                showRechargePPW()
                return@observe
            }
            //保存会议记录到数据库
            vm.saveRecord(
                fromLanData.code, toLanData.code, it,
                LxService.ZOOM_MEETING
            )
            startActivity(
                Intent(this, TeleconferenceTranslateActivity::class.java)
                    .putExtra("RECORD_ID", it)
            )
        }
        //会议密码
        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkBtnState()
            }
        })
        //会议号
        binding.editMeetCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkBtnState()
            }
        })
        //语言切换
        binding.tvMeetingLan.setOnClickListener { changeLanguageFrom() }
        binding.tvTargetLan.setOnClickListener { changeLanguageTo() }
        //加入会议
        binding.btnCreate.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, binding.editPassword)
            // The meeting code is trimmed but the password is sent exactly as typed.
            vm.joinTeleconference(
                fromLanData.code,
                toLanData.code,
                binding.editMeetCode.text.toString().trim(),
                binding.editPassword.text.toString()
            )
        }
        vm.isShowLoading.observe(this) {
            try {
                if (it) {
                    // The popup is anchored to tvTitle and needs the view attached to a window;
                    // until then, showing it waits for the attach callback.
                    if (tvTitle.isAttachedToWindow) {
                        getWaitPPW().showAsDropDown(tvTitle)
                    } else {
                        tvTitle.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // Removes itself so it fires once, and re-reads the loading value
                                // because loading may have ended before the view attached.
                                v.removeOnAttachStateChangeListener(this)
                                if (vm.isShowLoading.value == true) {
                                    getWaitPPW().showAsDropDown(tvTitle)
                                }
                            }
                            override fun onViewDetachedFromWindow(v: View) {}
                        })
                    }
                } else {
                    dismissPPW()
                }
            } catch (e: Exception) {
                // Any failure while showing or dismissing the popup is only logged, so the screen
                // keeps running.
                e.printStackTrace()
            }
        }

        //检查会议是否未退出，未退出直接进入会议
        vm.reentryMeeting()
    }

    override fun onResume() {
        super.onResume()
        getShareData()
    }

    /**
     * Registered as a field initializer because activity result launchers must exist before the
     * activity starts. The result code is ignored, so returning from the plan page retries reentry
     * even if nothing was bought.
     */
    private val payPlanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isReentryMeeting) {
                vm.reentryMeeting()
            }
        }

    //充值弹窗
    private fun showRechargePPW() {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            getString(R.string.取消),
            getString(R.string.立即充值)
        ) {
            // Only the confirm button opens the plan page; other clicks are left to the popup
            // itself.
            if (it?.id == R.id.tv_sure) {
                val payPlan1 = PayPlan(
                    LxService.NONE,
                    R.string.通用点数,
                    R.drawable.icon_point,
                    R.string.通用点数提示
                )
                payPlanResult.launch(
                    Intent(
                        this,
                        PlanDetailActivity::class.java
                    ).putExtra("title", payPlan1.name).putExtra("type", payPlan1.type)
                )
                // Dismissed right after launching, so the prompt does not stay open behind the
                // plan page.
                dismissPPW()
            }
        }.showAsDropDown(tvTitle)
    }

    //检查按钮状态
    private fun checkBtnState() {
        // For example, a 10-character code with the password "123456" enables the button, but a
        // 9-character code or a 5- or 7-character password disables it. This runs only when either
        // text field changes.
        binding.btnCreate.isEnabled =
            binding.editMeetCode.text.toString().length >= 10 && binding.editPassword.text.toString().length == 6 && binding.tvMeetingLan.text.toString().isNotEmpty() && binding.tvTargetLan.text.toString().isNotEmpty()
    }

    /**
     * The keys are the service id plus "FROM" or "TO", and a null cache hit falls back to the
     * default "speech" language. Running on every resume picks up choices made on other screens.
     */
    private fun getShareData() {
        //第一语言
        fromLanData = LanCacheUtils.getInstance().getItemByTag(
            mLxService.id().toString() + "FROM"
        )
        if (fromLanData == null) {
            fromLanData =
                LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        }

        //第二语言
        toLanData = LanCacheUtils.getInstance()
            .getItemByTag(mLxService.id().toString() + "TO")
        if (toLanData == null) {
            toLanData =
                LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        }

        binding.tvMeetingLan.text = fromLanData.name
        binding.tvTargetLan.text = toLanData.name
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened by the password field when the screen loses focus.
        SystemUtil.hideSoftKeyboard(this, binding.editPassword)
    }


    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        //接收到语言 赋值给选中的
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            binding.tvMeetingLan.text = fromLanData.name
            binding.tvTargetLan.text = toLanData.name
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
