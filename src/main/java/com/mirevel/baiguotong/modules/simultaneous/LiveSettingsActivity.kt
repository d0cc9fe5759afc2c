/*
 * Settings screen for live interpretation that reads launch flags from the intent, adjusts which
 * rows are visible, and binds each switch to a stored boolean. Each switch click writes the new
 * state to KVManage and then posts a LiveSettingUpdateEvent carrying a constant that identifies
 * which setting changed. Other rows open separate screens, and the server-node screen is launched
 * for a result. init must read the extras before building the UI and listeners, because both
 * depend on them.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityLivesettingsBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.modules.capture.ui.ServerNodeActivity
import com.mirevel.baiguotong.modules.offline.ui.DownloadOfflineActivity
import com.mirevel.baiguotong.modules.simultaneous.viewmodel.LiveSettingViewModel
import com.mirevel.baiguotong.user.activity.HardwareSettingActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LiveSettingsActivity : Hilt_LiveSettingsActivity<ActivityLivesettingsBinding>() {

    /**
     * When true, toggling English or returning RESULT_OK from the node picker shows a toast; other
     * switches don't show it.
     */
    private var isTips: Boolean = false //需不需要 提示 本次不生效
    /**
     * When true, the cross-app layer is hidden.
     */
    private var isCrossApp: Boolean = false
    /**
     * Only forwarded to ServerNodeActivity as its "isLive" extra.
     */
    private var isLive: Boolean = false
    val viewModel: LiveSettingViewModel by viewModels()
    /**
     * Compared in upDataUI against "42_ASR" and "62_ASR"; any other value, including empty, keeps
     * the headset row visible.
     */
    private var isAsr: String = "" // 62 ASR
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val selectNode =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (isTips)
                    getString(R.string.本次不生效的提示).toastNative(this)
            }
        }

    override fun createBinding(): ActivityLivesettingsBinding {
        hasLayoutTop = false
        return ActivityLivesettingsBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Missing extras fall back to false or "", so by default every row shows and no toast
        // appears.
        isTips = intent.getBooleanExtra("isTips", false)
        isCrossApp = intent.getBooleanExtra("isCrossApp", false)
        isLive = intent.getBooleanExtra("isLive", false)
        isAsr = intent.getStringExtra("isAsr") ?: "" // 62 ASR

        upDataUI()
        initListener()
    }


    private fun upDataUI() {
        binding.includeTitle.tvTitle.text = resources.getString(R.string.常用设置)

        binding.layerCrossApp.visibility = if (!isCrossApp) View.VISIBLE else View.GONE
        // For example, isAsr = "62_ASR" hides tvHeadset, while "" leaves it visible.
        if(isAsr == "42_ASR" || isAsr == "62_ASR"){
            binding.tvHeadset.visibility = View.GONE
        }

    }

    @SuppressLint("InflateParams", "SetTextI18n", "UsingMD5")
    private fun initListener() {
        // Opens the offline download screen each time canGo emits true; false or null does
        // nothing.
        viewModel.canGo.observe(this) {
            if (it == true) {
                startActivity(Intent(this@LiveSettingsActivity, DownloadOfflineActivity::class.java))
            }
        }


        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        // 英语开关
        binding.switchEnglish.apply {
            // The view's current isSelected is the fallback, so an unset key keeps the layout's
            // initial state.
            isSelected = KVManage.getBoolean(MMKVConstant.open_en, isSelected)
            setOnClickListener {
                if (isTips)
                    getString(R.string.本次不生效的提示).toastNative(this@LiveSettingsActivity)

                // The state is flipped before saving, so the stored value and the posted event
                // reflect the new state.
                it.isSelected = !it.isSelected
                KVManage.save(MMKVConstant.open_en, binding.switchEnglish.isSelected)
                EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_2))
            }
        }
        //录制开关
        binding.switchRecorder.apply {
            // Recording defaults to on when nothing is stored.
            isSelected = KVManage.getBoolean(MMKVConstant.open_recorder, true)
            setOnClickListener {
                it.isSelected = !it.isSelected
                Log.e("控制音频", "切换了是否开启录制音频--" + it.isSelected)
                KVManage.save(MMKVConstant.open_recorder, binding.switchRecorder.isSelected)
                EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_3))
            }
        }
        binding.tvPlayVideo.setOnClickListener {
            go2DemoVideo()
        }
        // 个性化语言
        binding.tvPhrase.setOnClickListener {
            startActivity(Intent(this, PhraseListGrammarActivity::class.java))
        }

        binding.tvServiceNode.setOnClickListener {
            selectNode.launch(Intent(this, ServerNodeActivity::class.java).putExtra("isLive", isLive))
        }

        binding.ivMeetingName.apply {
            // Uses the same default of true as showOpenAndClose, so the icon and the toggle logic
            // agree on an unset key.
            isSelected = KVManage.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
            setOnClickListener {
                showOpenAndClose()
            }
        }

        binding.tvHeadset.setOnClickListener {
            startActivity(Intent(this, HardwareSettingActivity::class.java))
        }
    }

    /**
     * Decides from the stored value, not the icon. Turning off→on happens immediately. Turning
     * on→off needs confirmation, which the dialog reports as 1; any other value leaves the setting
     * on.
     */
    private fun showOpenAndClose() {
        val openField =
            KVManage.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
        if (!openField) {
            binding.ivMeetingName.isSelected = true
            KVManage.save(MMKVConstant.LIVE_SETT_MODEL, true)
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_4))
        } else {
            val tipsDialog = TextTipsDialog.newInstance(TipsType.LONG_TIME_NORESPONSE)
            tipsDialog.setClickTipsSureListener {
                if (it == 1) {
                    // openField is true in this branch, so this writes false.
                    binding.ivMeetingName.isSelected = !openField
                    KVManage.save(
                        MMKVConstant.LIVE_SETT_MODEL,
                        !openField
                    )
                    EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_4))
                }
            }
            tipsDialog.show(supportFragmentManager, "中断同传的开关是否打开")
        }
    }

    private fun go2DemoVideo() {
        var link = Uri.parse("https://youtu.be/vjLNZ64ygQA")
        // The region check comes first; the language check below runs afterwards and can override
        // it.
        if (LoginManage.loginCityIos() == "CN") { // 为中国国内时
            // bilibili
            link = Uri.parse("https://www.bilibili.com/video/BV15Q4y117Wu/")
        }
        // A Spanish-language resource forces the default link even when the region is "CN".
        if(resources.getString(R.string.app_lan)=="Español"){
            link = Uri.parse("https://youtu.be/vjLNZ64ygQA")
        }
        // ACTION_VIEW lets the system choose which installed app opens the link.
        val intent = Intent(Intent.ACTION_VIEW, link)
        intent.action = Intent.ACTION_VIEW
        intent.data = link
        startActivity(intent)
    }


}
