package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.BatteryManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.CaptureNoResponseDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.CopyAudioLogEvent
import com.mirevel.baiguotong.events.VipRefundEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.LowBatteryEvent
import com.mirevel.baiguotong.hardpiece.event.TwsEvent
import com.mirevel.baiguotong.modules.capture.services.AudioCaptureService
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.twslibrary.attr.PhoneAttrBean
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SocketUtil
import com.mirevel.baiguotong.utils.ToastUtil

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CaptureTranslateActivity :
    BaseActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    private var normalModel = false
    private var isPause = false

    private var microSoftTranslation: ITranslate? = null

    private var isSpeaking = false
    private var sessionId: String? = null
    private var subtype: String? = null

    private var captureType: String? = null
    private var type: String? = null
    private var format: String? = null
    private var filePath: String? = null
    private var fileOutputStream: FileOutputStream? = null
    private var manager: MediaProjectionManager? = null

    // 是否是桌面投屏
    private var isCrossApp = false
    private var liveBean: LiveBean? = null
    private var hasCaptured = false

    private fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
        if (isCanDraw()) {
            val it = Intent(this, FloatCaptureService::class.java)
            it.putExtra("sessionId", sessionId)
            it.putExtra("mLxService", mLxService.name)
            it.putExtra("isConnectNet", isConnectNet)
            startService(it)
        }
    }

    override fun onDestroy() {

        if (captureType == "56") closeLive()
        // For capture types 31 and 35 the recording path is posted for log upload, but only when
        // the language pair is not a basic code pair per SuiteQuotaUntil.
        if (captureType == "31" || captureType == "35")
            if (!SuiteQuotaUntil.isBasicCode(fromLanData.code, toLanData.code)) {
                Log.d("uploadFile", "filePath==$filePath")
                EventBus.getDefault().post(CopyAudioLogEvent(filePath))
            }

        // 暂停语音动画
        if (isSpeaking) stopSpeakingAnimation()

        // 重置音频管理工具
        AudioManageUtil.restoreAudio()
        Config.serviceId = 0
        releaseTranslation()

        AudioManageUtil.destroyAudioRecord()
        // This repeats the stop and close from releaseTranslation, then clears the field so later
        // event handlers in this instance drop audio instead of feeding a closed translator.
        microSoftTranslation?.run {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
            microSoftTranslation = null
        }
        // All three capture services are stopped on every destroy, regardless of isCrossApp,
        // unlike destroyServer.
        stopService(Intent(this, RecordService::class.java))
        stopService(Intent(this, AudioCaptureService::class.java))
        stopService(Intent(this, FloatCaptureService::class.java))

        // Cleanup after super still touches binding and vm; moving it after the unregister below
        // would not change that, but moving it out of onDestroy would leak timers.
        super.onDestroy()
        // A new empty lambda is never the registered observer, so this call removes nothing.
        vm.quota.removeObserver { }
        binding.speakViewCir.stopSpeak()
        MyTimer.stopTimer()
        releaseInvalidDownTimer()
        releaseCountDownTimer()

        PlayAudioUtil.destroy()

        // For the audio type the headset is told to stop music recording and to stop reporting
        // music state, undoing what was set up for this session.
        if (type == "audio") {//重置监听通知状态,还原耳机
            EventBus.getDefault().post(
                SendCommandBean(
                    SendCommand.TOGGLE_RECORD_MUSIC.value,
                    "停止录音乐\n(${Integer.toHexString(SendCommand.TOGGLE_RECORD_MUSIC.value)})"
                )
            )
            EventBus.getDefault().post(
                SendCommandBean(
                    SendCommand.REGISTER_MUSIC_START.value,
                    "不再关注音乐状态\n(${Integer.toHexString(SendCommand.REGISTER_MUSIC_START.value)})"
                )
            )
        }

        // Unregistered last so events that arrive while the steps above run are still delivered to
        // this instance.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 销毁服务
     */
    private fun destroyServer() {
        // In cross-app mode the floating window must outlive the stop, so it is kept running.
        if (!isCrossApp) stopService(Intent(this@CaptureTranslateActivity, FloatCaptureService::class.java))
    }

    /**
     * 暂停翻译
     */
    private fun releaseTranslation() {
        microSoftTranslation?.run {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
        }
    }

    override fun onClickBack(view: View) {
        // Outside a live session back behaves normally; during one the user must confirm ending it
        // first.
        if (liveBean == null)
            super.onClickBack(view)
        else
            finishLive()
    }

    private fun finishLive() {
        getTipsPPW(
            getString(R.string.是否结束直播),
            {},
            { lifecycleScope.launch { finish() } }
        ).showAsDropDown(binding.tvTitle)
    }

    private fun finishBalance() {
        // A warning already showing means this has been handled; returning avoids stopping twice
        // and stacking popups.
        if (waitPPW?.isShowing == true) return
        stopTranslate()
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            getString(R.string.关闭直播),
            getString(R.string.充值),
            {
                when (it.id) {
                    R.id.tv_cancel -> {
                        lifecycleScope.launch {
                            finish()
                        }
                    }

                    R.id.tv_sure -> {
                        startActivity(Intent(this@CaptureTranslateActivity, MyAccountPayActivity::class.java))
                    }
                }
            }
        ).showAsDropDown(binding.tvTitle)
    }

    private fun showTips() {
        val promptDialog = when (type) {
            "tws" -> PromptDialog.newInstance(TipsType.ONLINE_SIMULTANEOUS_INTERPRETING)
            else -> PromptDialog.newInstance(TipsType.CROSS_APPLICATION)
        }

        promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
            override fun clickSure(keepPrompt: Int) {
                // A value of 1 means the user chose not to be prompted again, so the stored state
                // for that tip type is set to false.
                if (keepPrompt == 1)
                    PromptDialog.PromptDialogManager.setDialogState(
                        this@CaptureTranslateActivity, when (type) {
                            "tws" -> TipsType.ONLINE_SIMULTANEOUS_INTERPRETING
                            else -> TipsType.CROSS_APPLICATION
                        }, !true
                    )
            }
        })
        promptDialog.show(supportFragmentManager, "不再提示")
    }

    private fun showNoResponseDialog() {
        val cancelDialog = CaptureNoResponseDialog()
        cancelDialog.setDialogParams(false)
        cancelDialog.setVibratorClickListener(object : CaptureNoResponseDialog.VibratorClickListener {
            override fun clickType(isCancel: Int) {
                //0 结束
                if (isCancel == MMKVConstant.constant_0) {
                    stopTranslate()
                    destroyServer()
                }
                // 1 继续
                else if (isCancel == MMKVConstant.constant_1) {
                    // Options 1 and 2 restart the floating window in cross-app mode before
                    // stopping with false, so the session is paused rather than torn down.
                    if (isCrossApp) startFloatWindowService()
                    stopTranslate(false)
                    lifecycleScope.launch {
                        onNoResponseCancel()
                    }
                }
                // 2 调整设置
                else if (isCancel == MMKVConstant.constant_2) {
                    // Adjusting settings turns the normal model off in memory and in stored
                    // preferences, so the choice persists into later sessions.
                    normalModel = false
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.LIVE_SETT_MODEL, false)
                    if (isCrossApp) startFloatWindowService()
                    stopTranslate(false)
                    lifecycleScope.launch {
                        onNoResponseSettingsChanged()
                    }
                }
                // 3 你可能长时间没说话
                else if (isCancel == MMKVConstant.constant_3) {
                    stopTranslate()
                    destroyServer()
                    showTextTips(TipsType.LONG_TIME_NO_TRANSLATION)
                }
            }
        })
        cancelDialog.show(supportFragmentManager, "10s倒计时+震动提示")
    }

    // 耳机断开
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disConnect(event: DisconnectEvent) {
        PlayAudioUtil.destroy()
        // Only the headset-based types need a connected headset; other types keep running after a
        // disconnect.
        if (type == "tws" || type == "audio") {
            ToastUtil.showLong(this, getString(R.string.尚未连接耳机))
            finish()
        }
    }

    private fun getBatteryLevel(): Boolean {
        // The 20% battery floor applies only to capture type 94; at 19% or less the activity
        // finishes and false is returned, while every other type returns true.
        if (captureType == "94") {
            val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
            if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < 20) {
                ToastUtil.showLong(this, R.string.当前电量过低无法使用);
                finish()
                return false
            }
        }
        return true
    }

    // 低电量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowBatteryEvent(event: LowBatteryEvent?) {
        // This runs only for type 94 while paused with overlay permission; the 1500 ms delay lets
        // the toast show before the activity finishes.
        if (captureType == "94" && isPause && isCanDraw())
            lifecycleScope.launch(Dispatchers.Main) {
                destroyServer()
                EventBus.getDefault().post(FloatServiceEvent("切换到同传界面,暂停翻译"))
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.当前电量过低无法使用);
                delay(1500)
                finish()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun getAudio(event: TwsEvent) {
        // At an 8000 Hz source rate the audio is passed through SocketUtil.resampleMultiply2
        // before translation; other rates go straight through. The raw, unresampled bytes are
        // still what gets written to fileOutputStream below.
        if (PhoneAttrBean.sampleRate == 8000L) {
            microSoftTranslation?.sound2SoundTranslate(SocketUtil.resampleMultiply2(event.audioData), false)
            binding.speakViewCir.startSpeak()
            // isStopFloat makes this stop run once: after the first capture without overlay
            // permission, later packets skip it even though hasCaptured stays true.
            if (!isCanDraw() && hasCaptured && !isStopFloat) {
                isStopFloat = true
                stopTranslate()
                destroyServer()
            }
        } else {
            microSoftTranslation?.sound2SoundTranslate(event.audioData, false)
            binding.speakViewCir.startSpeak()
        }
        // Every packet is also appended to the recording file when a stream is open; with no
        // stream this is a no-op.
        fileOutputStream?.write(event.audioData)
    }

    /**
     * Set by getAudio so the overlay-permission shutdown happens only once per activity instance.
     */
    private var isStopFloat = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: PayResultEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        // Both payment and refund events refresh the quota the same way; the ACROSS flag comes
        // from subtype and the language pair is fixed.
        vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: VipRefundEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
    }

    private fun shareFile(file: File) {
        // The share is offered only when the file exists; otherwise a not-found toast is shown on
        // the UI thread.
        if (FileConvertUntil.isExistsFile(file)) {//进行分享并给出提示
            val shareFileIntent = Intent(Intent.ACTION_SEND)
            shareFileIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    file
                )
            )
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareFileIntent.type = "application/vnd.ms-excel"
            // Assigning flags replaces the read-grant added just above, which is why the grant is
            // added again on the next line; keep that order or the receiver loses read access to
            // the content URI.
            shareFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(shareFileIntent, getString(R.string.分享文件)))

            runOnUiThread {
                ToastUtil.showLong(
                    mContext,
                    java.lang.String.format(getString(R.string.历史记录目录), file.absolutePath)
                )
            }
        } else {
            runOnUiThread {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }
}
