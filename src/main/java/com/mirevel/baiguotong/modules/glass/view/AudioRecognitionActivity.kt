/*
 * Runs the speech recognition screen for LxService.ASR_BACKEND. It restores the saved offline
 * flag, font size, font color and background color from SPUtil and posts each as a ServiceControl
 * over EventBus. Starting or stopping recognition goes through the BLE service, and a
 * RecognitionTimeEvent with at least 59 seconds of quota starts the wave animation and a
 * countdown. ServiceControlResp and MsgResp events stop recognition, store a new font size, or
 * open a 30-second confirmation that closes recognition when nobody answers. Color choices are
 * sent when the dialog is confirmed, or by a handler loop once the preview has stopped changing.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.setButtonColor
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityAudioRecognitionBinding
import com.mirevel.baiguotong.events.RecognitionTimeEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.receive.ServiceControlResp
import com.mirevel.baiguotong.modules.glass.viewmodel.AudioRecognitionViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanguageCategory
import com.mirevel.baiguotong.utils.MyColorPickerDialog
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioRecognitionActivity : BaseGlassActivity<ActivityAudioRecognitionBinding,AudioRecognitionViewModel>(){
    val vm by viewModels<AudioRecognitionViewModel>()

    override fun createViewModel() = vm
    override fun createBinding(): ActivityAudioRecognitionBinding {
        hasLayoutLanguageGpt = true
        return ActivityAudioRecognitionBinding.inflate(layoutInflater)
    }
    /**
     * Milliseconds of quota taken from the last RecognitionTimeEvent above 59 seconds; it sets the
     * length of the quota countdown.
     */
    private var quotaTime: Long = 0

    /**
     * Ticks left before mRunnable sends the previewed color. Each preview change resets it to 3,
     * and each handler run takes one off.
     */
    private var mTime = 3

    override fun init() {
        setTvTitle(R.string.语音识别)
        // Assigned before getShareData receives it and before the start button passes it to
        // vm.getQuota.
        mLxService = LxService.ASR_BACKEND

        getShareData(mLxService, LanguageCategory.SPEECH)

        setLanguageGptText()

        binding.btnStart.setSafeOnClickListener {
            // When isShow() is true this branch sends i "2" over BLE, and the repeated check makes
            // a "0". Otherwise it requests quota only if the network is available; startWave is
            // never called from this listener.
            if (binding.btnStart.isShow()) {
                val serviceControl = ServiceControl()
                serviceControl.a = if (binding.btnStart.isShow()) "0" else "1"
                serviceControl.i = "2"
                serviceControl.s = LxService.ASR_BACKEND.id().toString()
                getBleService()?.onServiceControl(
                    serviceControl,
                    AudioRecognitionActivityInitStopClosure(this@AudioRecognitionActivity)
                )
            } else {
                if (isAvailableNetwork()){
                    vm.getQuota("2",mLxService)
                }
            }
        }

        binding.layerFontSize.setOnClickListener {
            changeFontSize {
                AudioRecognitionActivityInitFontSizeClosure(this@AudioRecognitionActivity).invoke(it)
            }

        }
        binding.layerFontColor.setOnClickListener {
            val view: View = binding.viewFontColor
            showColorPicker(view)
        }
        binding.layerBgColor.setOnClickListener {
            val view: View = binding.viewBgColor
            showColorPicker(view)
        }

        // Every toggle saves "1" or "0" under the offline key and posts i "6" with the same value,
        // so the saved flag and the posted message stay equal.
        binding.sc.setOnCheckedChangeListener { buttonView, isChecked ->
            val serviceControl = ServiceControl()
            serviceControl.a = if (isChecked) "1" else "0"
            serviceControl.i = "6"
            serviceControl.s = LxService.ASR_BACKEND.id().toString()
            SPUtil.put("offline_" + LxService.ASR_BACKEND.id(), serviceControl.a)
            EventBus.getDefault().post(serviceControl)
        }

        binding.layerOffline.setOnClickListener {
            binding.sc.isChecked = !binding.sc.isChecked
        }

        // This runs after the listener is attached, so restoring a saved "1" changes the switch
        // and fires the listener once, which posts i "6". Restoring "0" changes nothing and posts
        // nothing.
        binding.sc.isChecked =
            SPUtil.get("offline_" + LxService.ASR_BACKEND.id(), "0") == "1"
        // Color.parseColor throws on text it cannot read. Saved colors are always "#" plus a
        // ColorEnvelope hexCode, or these defaults.
        binding.viewFontColor.setBackgroundColor(
            Color.parseColor(
                SPUtil.get(
                    "fontColor_" + LxService.ASR_BACKEND.id(),
                    "#FFFFFFFF"
                )!!
            )
        )
        binding.viewBgColor.setBackgroundColor(
            Color.parseColor(
                SPUtil.get(
                    "bgColor_" + LxService.ASR_BACKEND.id(),
                    "#000000"
                )!!
            )
        )
        binding.tvFontSizeValue.text = SPUtil.get("fontSize_" + LxService.ASR_BACKEND.id(), "36")!!

        // Pushes the restored settings in this order: i "1" with the source language code, "3"
        // with the font size text, "4" with the font color and "5" with the background color.
        var serviceControl = ServiceControl()
        serviceControl.a = fromLanData.code
        serviceControl.i = "1"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()
        EventBus.getDefault().post(serviceControl)

        serviceControl = ServiceControl()
        serviceControl.a = binding.tvFontSizeValue.text.toString()
        serviceControl.i = "3"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()
        EventBus.getDefault().post(serviceControl)

        serviceControl = ServiceControl()
        serviceControl.i = "4"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()
        serviceControl.a =
            SPUtil.get("fontColor_" + LxService.ASR_BACKEND.id(), "#FFFFFFFF").toString()
        EventBus.getDefault().post(serviceControl)

        serviceControl = ServiceControl()
        serviceControl.i = "5"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()
        serviceControl.a =
            SPUtil.get("bgColor_" + LxService.ASR_BACKEND.id(), "#000000").toString()
        EventBus.getDefault().post(serviceControl)
    }


    private fun showColorPicker(view: View) {
        // Both saved colors are read, whichever view was tapped, so the preview can show the font
        // color over the background color.
        val isFontColor = view.id == binding.viewFontColor.id
        val color = Color.parseColor(
            SPUtil.get(
                "bgColor_" + LxService.ASR_BACKEND.id(),
                "#000000"
            )!!
        )
        val fontColor = Color.parseColor(
            SPUtil.get(
                "fontColor_" + LxService.ASR_BACKEND.id(),
                "#FFFFFFFF"
            )!!
        )
        val initColor = if (isFontColor) fontColor else color
        MyColorPickerDialog.Builder(this)
            .setDialogTitle(getString(if (isFontColor) R.string.字体颜色 else R.string.背景颜色))
            .setColorPickerViewColor(initColor)
            .setPreview(getString(R.string.预览), color, fontColor)
            .setPositiveButton(
                getString(R.string.确定),
                ColorEnvelopeListener { envelope, fromUser ->
                    mHandler.removeCallbacks(mRunnable)
                    // The pending delayed send was removed just before this line, so an earlier
                    // preview cannot replace the confirmed color a few seconds later.
                    view.setBackgroundColor(envelope.color)
                    val serviceControl = ServiceControl()
                    serviceControl.a = "#" + envelope.hexCode
                    serviceControl.i = if (isFontColor) "4" else "5"
                    serviceControl.s = LxService.ASR_BACKEND.id().toString()
                    // The storage key follows i: "4" saves the font color and "5" saves the
                    // background color. Both are saved as "#" plus hexCode.
                    if (serviceControl.i == "4") {
                        SPUtil.put(
                            "fontColor_" + LxService.ASR_BACKEND.id(),
                            serviceControl.a
                        )
                    } else if (serviceControl.i == "5") {
                        SPUtil.put("bgColor_" + LxService.ASR_BACKEND.id(), serviceControl.a)
                    }
                    EventBus.getDefault().post(serviceControl)
                }
            )
            .setNegativeButton(
                getString(R.string.关闭)
            ) { dialogInterface, i ->
                mHandler.removeCallbacks(mRunnable)
                // Closing also cancels the delayed send, so a color that was only previewed is
                // neither saved nor posted.
                dialogInterface.dismiss()
            }
            .setOnPreviewClickListener { envelope, tv ->
                if (isFontColor) {
                    tv.setTextColor(Color.parseColor("#" + envelope.hexCode))
                } else {
                    tv.setBackgroundColor(Color.parseColor("#" + envelope.hexCode))
                }
                // Stores everything mRunnable needs. These fields are set only here, before
                // mRunnable is posted, so the !! reads in run() find them filled.
                nowColorEnvelope = envelope
                nowViewBgColor = view
                isNowFontColor = isFontColor
                nowView = tv

                // Restarts the debounce on every preview change. If the picker moves at t=0 and
                // then stops, runs at 1, 2 and 3 seconds count mTime from 3 down to 0, and the run
                // at 4 seconds sends the color.
                mHandler.removeCallbacks(mRunnable)
                mTime = 3
                mHandler.postDelayed(mRunnable, 1000)
            }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .show()
            .setButtonColor(Color.WHITE)
    }

    private var nowViewBgColor : View? = null
    private var nowColorEnvelope : ColorEnvelope? = null

    private var nowView : TextView? = null
    private var isNowFontColor = false

    private var mHandler = Handler()
    // 预览颜色停止变化3秒后再发送
    private val mRunnable: Runnable = object : Runnable {
        // Posts itself again every second. After the send, mTime keeps dropping below zero, so
        // nothing more is sent until a new preview sets it back to 3.
        override fun run() {
            if (mTime == 0) {
                sendColorMessage(nowViewBgColor!!,isNowFontColor,nowColorEnvelope!!,nowView!!)
            }
            mTime--
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Does the same thing as the positive button and also recolors the preview TextView. That way
     * the dialog shows what was sent while it is still open.
     */
    private fun sendColorMessage(view: View,isFontColor : Boolean,envelope: ColorEnvelope,tv : TextView ) {
        view.setBackgroundColor(envelope.color)
        val serviceControl = ServiceControl()
        serviceControl.a = "#" + envelope.hexCode
        serviceControl.i = if (isFontColor) "4" else "5"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()


        if (serviceControl.i == "4") {
            SPUtil.put(
                "fontColor_" + LxService.ASR_BACKEND.id(),
                serviceControl.a
            )
            tv.setTextColor(Color.parseColor(serviceControl.a))
        } else if (serviceControl.i == "5") {
            SPUtil.put("bgColor_" + LxService.ASR_BACKEND.id(), serviceControl.a)
            tv.setBackgroundColor(Color.parseColor(serviceControl.a))

        }
        EventBus.getDefault().post(serviceControl)
    }


    /**
     * Sends the language change only when exchangeLanguageGpt() reports true. It returns false in
     * both cases.
     */
    override fun exchangeLanguage(): Boolean {

        if (exchangeLanguageGpt()){
            sendChangeMsg()
        }
        return false
    }

    /**
     * Sends i "1" with the current source language code through the BLE service. The language text
     * is refreshed only when the callback reports success.
     */
    private fun sendChangeMsg() {
        var serviceControl = ServiceControl()
        serviceControl.a = fromLanData.code
        serviceControl.i = "1"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()

        getBleService()?.onServiceControl(serviceControl){
            if (it){
                setLanguageGptText()
            }
        }
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Ignores events for other services and events without data. Only "FROM" updates
        // fromLanData, but every matching event resends the current language.
        if (event.choice == mLxService.id() && event.data != null) {
            when (event.type) {
                "FROM" -> {
                    fromLanData = event.data
                }
            }
            sendChangeMsg()
        }
    }

    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startTimeEvent(event: RecognitionTimeEvent) {
        // Zero quota opens the recharge popup and starts nothing.
        if (event.msg == 0L) {
            showRechargePPW()
            return
        }

        // Quota must be above 59,000 ms. For example, 120000 starts a 120-second countdown, while
        // 30000 is ignored without any message.
        if (event.msg > 59 * 1000) {
            quotaTime = event.msg
            binding.btnStart.startWave()
            startCountDownTimer()

            val serviceControl = ServiceControl()
            serviceControl.a = "1"
            serviceControl.i = "2"
            serviceControl.s = LxService.ASR_BACKEND.id().toString()

            // The wave already started above; calling startWave again after the BLE ack only
            // repeats it.
            getBleService()?.onServiceControl(serviceControl){
                if (it) {
                    binding.btnStart.startWave()
                }
            }
        }
    }

    private var timePPW: ConfirmPopupView? = null

    @Subscribe
    fun onServiceControlResp(scr: ServiceControlResp) {
        // Only responses for this service are handled. Codes not listed below are dropped.
        if (scr.s == LxService.ASR_BACKEND.id().toString()) {
            when (scr.i) {
                "2" -> {
                    // Any value other than "1" counts as stopped: the quota countdown is cancelled
                    // and the wave stops.
                    if (scr.a == "1") {
                        binding.btnStart.startWave()
                    } else {
                        releaseCountDownTimer()
                        binding.btnStart.stopWave()
                    }
                }

                "3" -> {
                    // Stores the font size reported back so it is used the next time this screen
                    // opens.
                    val size = scr.a
                    SPUtil.put("fontSize_" + LxService.ASR_BACKEND.id(), size)
                    binding.tvFontSizeValue.text = size
                }

                "4" -> {
                    // The first callback belongs to the confirm button labelled with the seconds
                    // left; it stops recognition. The second belongs to cancel; it stops the
                    // 30-second countdown and posts i "8" with a "1". The popup stays open on
                    // outside touches only if XPopup's defaults say so.
                    if (scr.a == "200") {
                        timePPW = XPopup.Builder(this)
                            .asConfirm(getString(R.string.提示), getString(R.string.是否关闭识别),
                                getString(R.string.cancel),
                                getString(R.string.确定) + "(30s)",
                                {

                                    binding.btnStart.stopWave()
                                    releaseCountDownTimer()
                                    val serviceControl = ServiceControl()
                                    serviceControl.a = "0"
                                    serviceControl.i = "2"
                                    serviceControl.s = LxService.ASR_BACKEND.id().toString()

                                    EventBus.getDefault().post(serviceControl)

                                }, {
                                    releaseCountDownTimerFinish()
                                    val serviceControl = ServiceControl()
                                    serviceControl.a = "1"
                                    serviceControl.i = "8"
                                    serviceControl.s = LxService.ASR_BACKEND.id().toString()

                                    EventBus.getDefault().post(serviceControl)
                                }, false)
                            .show() as ConfirmPopupView

                        // Posting to the confirm view's queue makes the countdown start after the
                        // popup has been shown. Each tick rewrites that view's text.
                        timePPW?.confirmTextView?.post {
                            startCountDownTimerFinish()
                        }


                    }
                }
            }

        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Cancels any running countdown first, so only one quota timer exists at a time.
     */
    private fun startCountDownTimer() {
        releaseCountDownTimer()
        // quotaTime holds milliseconds, as the start check compares it against milliseconds.
        countDownTimer = AudioRecognitionActivityStartCountDownTimerClosure(quotaTime, this).start()
    }

    fun releaseCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    private var countDownTimerFinish: CountDownTimer? = null
    /**
     * Cancels an earlier close countdown first, so a repeated "4"/"200" response restarts the 30
     * seconds instead of running two timers.
     */
    private fun startCountDownTimerFinish() {
        releaseCountDownTimerFinish()
        // 初始化倒计时（总时间30秒，间隔1秒）
        countDownTimerFinish = object : CountDownTimer(
            30 * 1000,
            1000
        ) {
            // Whole seconds left, rounded down. At 29,500 ms the button shows the confirm text
            // followed by "(29s)".
            override fun onTick(millisUntilFinished: Long) {
                timePPW?.confirmTextView!!.text =
                    resources.getString(R.string.确定) + "(" + (millisUntilFinished / 1000) + "s)"
            }

            // With no answer after 30 seconds, this closes the popup, stops the wave and quota
            // timer, and posts i "2" with b "99".
            override fun onFinish() {

                timePPW?.dismiss()
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                val serviceControl = ServiceControl()
                // isShow() is read after stopWave() above, so a depends on the button state that
                // call leaves.
                serviceControl.a = if (binding.btnStart.isShow()) "1" else "0"
                serviceControl.b = "99"
                serviceControl.i = "2"
                serviceControl.s = LxService.ASR_BACKEND.id().toString()

                EventBus.getDefault().post(serviceControl)
                releaseCountDownTimerFinish()
            }
        }.start()
    }

    private fun releaseCountDownTimerFinish() {
        countDownTimerFinish?.cancel()
        countDownTimerFinish = null
    }

    private var balancePPW: ConfirmPopupView? = null
    /**
     * Shows a confirm popup with the balance text; its confirm action only dismisses it.
     */
    fun balance() {
        balancePPW = XPopup.Builder(this)
            .asConfirm(getString(R.string.提示), getString(R.string.AR余额不足),
                {
                    balancePPW?.dismiss()
                }).show() as ConfirmPopupView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp) {
        when (msg.i) {
            4007 -> {
                runOnUiThread {
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                    showRechargePPW()
                }
            }
            1024 -> {
                finish()
            }
            30012 ->{
                runOnUiThread {
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                    ToastUtil.showLong(this,R.string.长时间无音频输入)
                }
            }
        }
    }

    /**
     * Stops both countdowns and the color loop so none of them runs after destruction, then posts
     * i "2" with a "0" for this service.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseCountDownTimer()
        releaseCountDownTimerFinish()
        mHandler.removeCallbacks(mRunnable)
        val serviceControl = ServiceControl()
        serviceControl.a = "0"
        serviceControl.i = "2"
        serviceControl.s = LxService.ASR_BACKEND.id().toString()
        EventBus.getDefault().post(serviceControl)
    }
}
