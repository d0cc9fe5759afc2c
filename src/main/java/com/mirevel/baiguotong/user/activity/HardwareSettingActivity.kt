/*
 * Screen for the voice playback settings: announcing on or off, announcing voice gender and
 * playback speed. init reads the offline flag, fills the widgets from MMKV in initView, then
 * attaches listeners in initListener. Each change is written straight back to MMKV. The announcing
 * and gender switches also post a LiveSettingUpdateEvent, while a speed change instead
 * re-initialises the speed of PlayAudioUtil and PlayVoiceUtil.
 */
package com.mirevel.baiguotong.user.activity

import android.content.Intent
import android.view.View

import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHardwareSettingBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.utils.PlayVoiceUtil

import org.greenrobot.eventbus.EventBus

class HardwareSettingActivity : BaseBindingActivity<ActivityHardwareSettingBinding>() {

    /**
     * Set once in init from the launching intent. When true, the gender row is hidden.
     */
    private var isOffline = false

    override fun createBinding(): ActivityHardwareSettingBinding {
        hasLayoutTop = false
        return ActivityHardwareSettingBinding.inflate(layoutInflater)
    }

    override fun init() {
        val intent: Intent? = intent
        // A missing intent or a missing extra both give false, so the gender row stays visible by
        // default.
        this.isOffline = intent != null && intent.getBooleanExtra("isOffline", false)
        // initView must run before initListener. Setting isChecked while no listener is attached
        // restores the saved state without writing it back to MMKV or posting events.
        initView()
        initListener()
    }

    private fun initListener() {
        binding.hardBack.setOnClickListener {
            finish()
        }
        binding.tvSpeedNumber.setOnClickListener {
            showSpeedNumber()
        }
        binding.switchTts.setOnCheckedChangeListener { _, isPlayVoice ->
            MMKVPreferencesUtils.putBoolean(MMKVConstant.PAIR_BROADCAST, isPlayVoice)
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_0))
        }

        // Checked is stored as 0 and unchecked as 1. initView reverses this by checking the switch
        // when sexBroadcast() returns 0.
        binding.swGender.setOnCheckedChangeListener { _, isChecked ->
            MMKVPreferencesUtils.putInt(
                MMKVConstant.BROADCAST_SEX,
                if (isChecked) 0 else 1
            )
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_1))
        }
    }

    private fun initView() {
        // The saved float is shown with Kotlin's float formatting, so the default 1f is displayed
        // as " x1.0 ".
        binding.tvSpeedNumber.text =
            " x${MMKVPreferencesUtils.getFloat(MMKVConstant.LIVE_VOICE_SPEED, 1f)} "
        binding.switchTts.isChecked = Condition.isPariBroadcast()
        binding.swGender.isChecked = Condition.sexBroadcast() == 0
        binding.layerSex.visibility = if (this.isOffline) View.GONE else View.VISIBLE
    }

    private fun showSpeedNumber() {
        val list = ArrayList<String>().apply {
            this.add("0.5")
            this.add("1")
            this.add("1.5")
            this.add("2")
        }
        ServerNodeDialog(list)
            .apply {
                setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<String> {
                    override fun nodeName(selectNode: String, position: Int) {
                        // The value is read from list by position rather than taken from
                        // selectNode. For example, position 2 gives "1.5", which is stored as
                        // 1.5f.
                        MMKVPreferencesUtils.putFloat(MMKVConstant.LIVE_VOICE_SPEED, list[position].toFloat())
                        // Both players re-read their speed here so the new value takes effect
                        // without reopening the screen.
                        PlayAudioUtil.initSpeed()
                        PlayVoiceUtil.getInstance().initSpeed()
                        // The label is built from the parsed float, so picking "1" displays " x1.0
                        // ", the same format as initView.
                        this@HardwareSettingActivity.binding.tvSpeedNumber.text = " x${list[position].toFloat()} "
                    }
                })
            }.show(supportFragmentManager, "语音倍速选择！")
    }
}
