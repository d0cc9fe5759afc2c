package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.capture.FloatClickStartListenerEvent
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CaptureTranslateActivity : BaseActivity<ActivityAcrossTranslateBinding>(), CaptureBottomXPopup.BottomSheetListener {
    private var isClickShare = false
    private var failCount = 0
    private var invalidTimer = false

    private var isStartClickFloat = false
    internal var isCrossApp = false     //当前是否已经跳转到别的页面
    private var isPause = false     //当前是否是录屏同传页

    private var microSoftTranslation: ITranslate? = null
    internal var hasCaptured = false

    private var totalTime = 0L  //总剩余时长
    private var quotaTime = 0L  //已用总时长
    private var type: String? = null

    @Subscribe
    fun onFinishCallEvent(event: FloatServiceEvent) {
        when (event.msg) {
            // 关闭
            "关闭" -> {
                Log.d("翻译过程", "stopTranslate 56")
                stopTranslate()
                stopService(Intent(this, FloatCaptureService::class.java))
                dataBottoming()
            }

            // 暂停
            "切换到同传界面,暂停翻译" -> {
                Log.d("翻译过程", "stopTranslate 56")
                stopTranslate()
                stopService(Intent(this, FloatCaptureService::class.java))
                dataBottoming()
            }

            // 开始
            "切换到同传界面,继续翻译" -> {
                // Continuing on this screen only tears down the floating service; translation is
                // not stopped, unlike the pause and close branches.
                destroyServer()
                dataBottoming()
            }
            //开始时余额不足
            "余额不足" -> {
                lifecycleScope.launch() {
                    handleInsufficientBalance()
                }
            }

            "未知错误" -> {
                lifecycleScope.launch() {
                    ToastUtil.showLong(this@CaptureTranslateActivity, R.string.未知错误)
                    // The delay lets the long toast show before the activity closes.
                    delay(850)
                    finish()
                }
            }

            "录音初始化失败" -> {
                Log.d("翻译过程", "stopTranslate 录音初始化失败")
                stopTranslate()
                // A recording init failure also stops RecordService, which the other branches
                // leave running.
                destroyServer()
                stopService(Intent(this, RecordService::class.java))
                dataBottoming()
            }

        }
    }

    @Subscribe
    fun onArrearsEvent(event: ArrearsEvent) {
        lifecycleScope.launch {
            // No balance handling while isPause is set; the 850 ms delay gives time for an earlier
            // message to show before the closure runs on the main thread.
            if (isPause) return@launch
            delay(850)
            withContext(Dispatchers.Main, CaptureTranslateActivityOnArrearsEventClosure1x1(this@CaptureTranslateActivity))
        }
    }
    /*
    同声传译侧滑小窗开始停止事件
     */
    @Subscribe
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        lifecycleScope.launch(Dispatchers.Main){
            // Branch order matters: a lost network while capturing wins over any error type, and
            // the reconnect error is only acted on while capturing; audio, fail and resource
            // errors are handled whether or not a capture is running.
            if (!Config.availableNetwork&&hasCaptured){
                failNetWork()
            }else if (event.errorType==ErrorType.ERR_RECONNECT_MULTIPLE&&hasCaptured){
                Log.d("数据获取异常--->", "是这里")
                failNetWork()
                ToastUtil.showShort(this@CaptureTranslateActivity, R.string.数据获取失败)
            }
            else if (event.errorType==ErrorType.ERR_AUDIO){
                failNetWork()
                getString(R.string.运行内存不足导致录音错误).toastNative(this@CaptureTranslateActivity)
            }else if (event.errorType==ErrorType.ERR_FAIL){
                stopTranslate(false)
                microSoftTranslation=null
                lifecycleScope.launch(block = CaptureTranslateActivityStopTranslateFromFloatClosure1x1(this@CaptureTranslateActivity))
            }else if (event.errorType==ErrorType.ERR_RESOURCES){
                // failCount is never reset in this class, so the limit counts every resource error
                // over the activity's lifetime: the first three retry, the fourth and later stop
                // for good with stopTranslate(true).
                failCount++
                if (failCount>3){
                    stopTranslate(true)
                    lifecycleScope.launch(Dispatchers.Main, block = CaptureTranslateActivityStopTranslateFromFloatClosure1x2(this@CaptureTranslateActivity))
                }else{
                    stopTranslate(false)
                    microSoftTranslation=null
                    lifecycleScope.launch(block = CaptureTranslateActivityStopTranslateFromFloatClosure1x3(this@CaptureTranslateActivity))
                }
            }

        }
    }

    /*
 点击悬浮窗开始停止事件
 */
    @Subscribe
    fun startFloatServer(event: FloatClickStartListenerEvent) {
        Log.d("悬浮窗", "event==" + event.isStopState)
        if (event.isStopState) {
            Log.d("翻译过程", "stopTranslate 66")
            stopTranslate()
        } else {
            if (!hasCaptured) {
                // Marks the start as coming from the floating window so the next ChargingEvent
                // starts the quota countdown.
                isStartClickFloat = true
                Log.d("翻译过程", "startFloatServer  --开始启动翻译 计费")
                startTranslate(true)
            }
        }
    }
    @Subscribe
    fun failMicrosConnect(event:ReconnectionEvent){
        // Restarts only while a capture is running. After the 1.2 second delay the capture state
        // is checked again so a stop that arrived meanwhile is not undone.
        if (hasCaptured&&!invalidTimer){
            Log.d("翻译过程", "stopTranslate  因为翻译过程 listener 为null的情况，重启一下")
          stopTranslate(false)
          lifecycleScope.launch {
              delay(1_200)
              if(!hasCaptured)  startTranslate()
          }
            }
    }
    /////////////////////////////////////////计费相关方法//////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargingEvent(event: ChargingEvent) {
        try {
            if (hasCaptured) {
                // Only the charging reply to a start made from the floating window is handled; the
                // flag is cleared first so a repeated ChargingEvent cannot start a second
                // countdown.
                if (isStartClickFloat) {
                    isStartClickFloat = false
                    // ChargingEvent.totalTime is in minutes; multiplying by 60000 gives
                    // milliseconds, e.g. 5 minutes becomes 300000. A null totalTime throws here
                    // and is swallowed by the catch below, leaving no timer started.
                    totalTime = event.totalTime!! * 60000
                    Log.d("时间长", "onChargingEvent totalTime==$totalTime")
                    // The countdown starts only when more than 59 seconds of balance remain after
                    // subtracting the used time, e.g. totalTime 120000 and quotaTime 61000 leaves
                    // exactly 59000, which is treated as insufficient balance.
                    if (totalTime - quotaTime > 59000L) {
                        startQuotaDownTimer()
                    }else{
                        handleInsufficientBalance()
                    }


                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * 查看(或处理)悬浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent?) {
        // While paused with a running capture, the floating window takes over if overlay
        // permission is granted; without it the capture stops, unless it was left by tapping
        // share.
        if (hasCaptured&&isPause) {
            //显示悬浮窗
            if(isCanDraw()){
                startFloatWindowService()
            }else{
                if (!isClickShare)  stopTranslate()
            }
        }else{
            // Paused with no capture running: only the quota countdown is released.
            if (isPause){
                releaseQuotaDownTimer()
            }
        }
    }

    @Suppress("DEPRECATION")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent?) {
        // Only tws and audio modes refuse two connected devices; the activity finishes in that
        // case. The headset icon below is updated right away, before that check has run.
        if (type == "tws"||type=="audio") {
            lifecycleScope.launch() {
                if (MediaRouterManage.multiDevice(this@CaptureTranslateActivity)) {
                    getString(R.string.请不要同时连接两个设备).toastNative(this@CaptureTranslateActivity)
                    finish()
                    return@launch
                }

            }
        }

        upDataIvHeadsetUi()
    }

    /**
     * Pads use their own icon set; the icon shows connected when either pairing check holds.
     */
    private fun upDataIvHeadsetUi() {
        if (SystemUtil.isPad(this)) {
            binding.ivHeadsetTag.setImageResource(
                if (Condition.isConnectPari() || Condition.isTwsConnectPari()) {
                    R.drawable.icon_headset_connect_ipad
                } else {
                    R.drawable.icon_headset_unconnect_ipad
                }
            )
        } else {
            binding.ivHeadsetTag.setImageResource(
                if (Condition.isConnectPari() || Condition.isTwsConnectPari()) {
                    R.drawable.icon_headset_connect
                } else {
                    R.drawable.icon_headset_unconnect
                }
            )
        }
    }

    private fun failNetWork() {
        Log.d("翻译过程", "stopTranslate 77")
        stopTranslate()

        // The floating window is restarted only when the network is back, but the
        // FloatServiceTimeEvent with -1 is posted whenever this page is paused or another page is
        // shown.
        if (isPause || isCrossApp) {
            Log.d("悬浮窗-->", "FloatWindow--failNetWork()")
            if (Config.availableNetwork){
                startFloatWindowService(false)
            }

            //显示悬浮窗
            EventBus.getDefault().post(FloatServiceTimeEvent(-1L))
        }
    }


}
