/*
 * Shows earphone battery levels and broadcast settings, and keeps the settings in MMKV. Initial
 * levels arrive as the left and right string extras. When Condition.isTwsConnectPari() holds and
 * the isVisible extra is true, a Timer posts a SendCommandBean every 30 seconds, and each
 * ElectricEvent updates the same views. Switch and speed changes are written to MMKV and announced
 * by LiveSettingUpdateEvent or speed re-inits. init registers with EventBus, onDestroy unregisters
 * and cancels the timer, and a DisconnectEvent closes the page.
 */
package com.mirevel.baiguotong.user.activity

import android.util.Log
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHardPieceSettingBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.ElectricEvent
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:拼装设置页
 */
class HardPieceSettingActivity: BaseBindingActivity<ActivityHardPieceSettingBinding>() {
    /**
     * Created in init and cancelled in onDestroy, so onDestroy relies on init having run.
     */
    private lateinit var timer: Timer
    private var left = ""
    private var right = ""
    private var isVisible = false
    override fun createBinding(): ActivityHardPieceSettingBinding {
        hasLayoutTop = false
        return ActivityHardPieceSettingBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isVisible = intent.getBooleanExtra("isVisible", false)
        timer = Timer()
        initView()
        // initView runs before initListener, so restoring the switch states does not fire the
        // listeners, write MMKV again or post LiveSettingUpdateEvent.
        initListener()
        if (Condition.isTwsConnectPari() && isVisible) {
            sendElectric()
            binding.layer.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        binding.tvSpeedNumber.setOnClickListener {
            showSpeedNumber()
        }
        binding.switchTts.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putBoolean(MMKVConstant.PAIR_BROADCAST, isChecked)
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_0))
        }
        binding.swGender.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putInt(MMKVConstant.BROADCAST_SEX,
                if (!isChecked) 1 else 0
            )
            EventBus.getDefault().post(LiveSettingUpdateEvent(MMKVConstant.constant_1))
        }
        binding.hardBack.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // The stored Float is turned into text, so the default 1f reads " x1.0 ".
        binding.tvSpeedNumber.text = " x" + MMKVPreferencesUtils.getFloat(
            MMKVConstant.LIVE_VOICE_SPEED,
            1f
        )+" "
        binding.switchTts.isChecked = Condition.isPariBroadcast()
        binding.swGender.isChecked = (Condition.sexBroadcast() == 0)
        // A missing extra is kept as the empty string, so its row is left as laid out.
        left = intent.getStringExtra("left") ?: ""
        right = intent.getStringExtra("right") ?: ""
        if (left.isNotEmpty()) {
            val leftNumber = left.toInt()
            // 255 is shown as the 未连接 text with an empty bar; any other value, e.g. "80", becomes
            // "80%" with progress 80.
            if (leftNumber == 255) {
                binding.left.text = this.getString(R.string.未连接)
                binding.leftProgress.progress = 0
            } else {
                binding.left.text = "$leftNumber%"
                binding.leftProgress.progress = leftNumber
            }
        }
        if (right.isNotEmpty()) {
            val rightNumber = right.toInt()
            if (rightNumber == 255) {
                binding.right.text = this.getString(R.string.未连接)
                binding.rightProgress.progress = 0
            } else {
                binding.right.text = "$rightNumber%"
                binding.rightProgress.progress = rightNumber
            }
        }
    }

    private fun showSpeedNumber() {
        // Options are chosen by position 0 to 3, and the chosen entry's text is parsed again, so
        // position 2 stores 1.5f and shows " x1.5 ".
        val serveNameList =  ArrayList<String>()
        serveNameList.add("0.5")
        serveNameList.add("1")
        serveNameList.add("1.5")
        serveNameList.add("2")
        val dialog = ServerNodeDialog(serveNameList)
        dialog.setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<String> {
            override fun nodeName(selectNode: String, position: Int) {
                MMKVPreferencesUtils.putFloat(MMKVConstant.LIVE_VOICE_SPEED, serveNameList[position].toFloat())
                PlayAudioUtil.initSpeed()
                PlayVoiceUtil.getInstance().initSpeed()
                binding.tvSpeedNumber.text = " x" + serveNameList[position].toFloat()+" "
            }
        })
        dialog.show(supportFragmentManager, "语音倍速选择！")
    }

    private fun sendElectric(){
        val timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread; EventBus hands the command to whatever
                // subscribes to SendCommandBean. The label joins a description with the command
                // value in hex.
                EventBus.getDefault().post(SendCommandBean(SendCommand.GET_DEVICE_STATUS.value, "获取设备状态\n(" + Integer.toHexString(SendCommand.GET_DEVICE_STATUS.value) + ")"))
            }
        }
        // No delay, then every 30000 ms until timer.cancel() in onDestroy.
        timer.scheduleAtFixedRate(timerTask, 0, 30000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showElectric(event: ElectricEvent) {
        Log.d("设置页耳机电量--->","左："+ event.left+";;;右："+event.right)
        if (event.left == 255) {
            binding.left.text = this.getString(R.string.未连接)
            binding.leftProgress.progress = 0
        } else {
            binding.left.text = event.left.toString() + "%"
            binding.leftProgress.progress = event.left
        }
        if (event.right == 255) {
            binding.right.text = this.getString(R.string.未连接)
            binding.rightProgress.progress = 0
        } else {
            binding.right.text = event.right.toString() + "%"
            binding.rightProgress.progress = event.right
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        timer.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disconnect(event: DisconnectEvent) {
        ToastUtil.showLong(this, this@HardPieceSettingActivity.getString(R.string.尚未连接耳机))
        finish()
    }
}
