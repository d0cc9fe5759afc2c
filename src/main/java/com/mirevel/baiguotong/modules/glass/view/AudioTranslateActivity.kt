/*
 * Controls a speech-translation session for the STS_BACKEND service, along with its display
 * settings and language pair. Each action becomes a ServiceControl: i picks the command, a carries
 * the value, b carries any second value and s the service id. Settings are saved in SPUtil under
 * keys ending in the service id, then posted on EventBus; start and stop from the button go
 * through bleService instead. Replies arrive as EventBus events: TranslateTimeEvent gates the
 * start on quota, ServiceControlResp syncs state and can raise a 30-second close prompt, and
 * MsgResp handles error codes. Two CountDownTimers and a Handler runnable hold the timed state,
 * and onDestroy cancels them all.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.content.DialogInterface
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
import com.mirevel.baiguotong.databinding.ActivityAudioTranslateBinding
import com.mirevel.baiguotong.events.TranslateTimeEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.receive.ServiceControlResp
import com.mirevel.baiguotong.modules.glass.viewmodel.AudioTranslateViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanguageCategory
import com.mirevel.baiguotong.utils.MyColorPickerDialog
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioTranslateActivity :
    BaseGlassActivity<ActivityAudioTranslateBinding, AudioTranslateViewModel>() {
    /**
     * createViewModel returns this same instance, so the base class and this screen use the one
     * ViewModel scoped by viewModels().
     */
    val vm: AudioTranslateViewModel by viewModels()

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only in startTimeEvent, just before startCountDownTimer reads it.
     */
    private var quotaTime = 0L

    // 选择完颜色后倒数3次再发送,每秒回调一次
    private var mTime = 3

    // 上次选择的颜色
    private var nowColorEnvelope: ColorEnvelope? = null
    /**
     * Together with nowColorEnvelope, these hold the last preview click (target swatch, font or
     * background mode, preview TextView) so mRunnable can send it later; mRunnable dereferences
     * all four with !!, so a preview click must set them before it first runs.
     */
    private var nowViewBgColor: View? = null
    private var isNowFontColor = false

    private var nowView: TextView? = null
    override fun createViewModel() = vm

    override fun createBinding(): ActivityAudioTranslateBinding {
        hasLayoutLanguage = true
        return ActivityAudioTranslateBinding.inflate(layoutInflater)
    }

    /**
     * The close prompt raised by a ServiceControlResp with i 4 and a 200; it is kept so the
     * 30-second timer can rewrite its confirm label and dismiss it.
     */
    private var timePPW: ConfirmPopupView? = null
    private var balancePPW: ConfirmPopupView? = null

    override fun init() {
        setTvTitle(com.mirevel.baiguotong.R.string.快速同传)
        // mLxService is set before getShareData and before any click, because the quota request
        // and the onLanguageEvent filter both read it.
        mLxService = LxService.STS_BACKEND
        val lxService = mLxService
        getShareData(lxService, LanguageCategory.SPEECH)
        binding.btnStart.setSafeOnClickListener {
            // When isShow() is false, a tap checks the network and asks for quota; the session
            // itself starts later in startTimeEvent. When it is true, a stop command (i 2, a 0)
            // goes straight to bleService with a callback object.
            if (!binding.btnStart.isShow()) {
                if (!isAvailableNetwork()) {
                    return@setSafeOnClickListener
                }
                vm.getQuota("1", mLxService)
            } else {
                val ctl = ServiceControl()
                ctl.a = "0"
                ctl.i = "2"
                ctl.s = LxService.STS_BACKEND.id().toString()
                bleService?.onServiceControl(ctl, AudioTranslateActivityInitStopClosure(this@AudioTranslateActivity))
            }
        }
        binding.btnStart.setText(fromLanData.name)

        // 字体大小
        binding.layerFontSize.setOnClickListener {
            changeFontSize(
                onFontSizeResult = AudioTranslateActivityInitFontSizeClosure(this@AudioTranslateActivity)
            )
        }
        // 字体颜色
        binding.layerFontColor.setOnClickListener { showColorPicker(binding.viewFontColor) }
        // 背景颜色
        binding.layerBgColor.setOnClickListener { showColorPicker(binding.viewBgColor) }
        // 离线开关
        binding.sc.setOnCheckedChangeListener { _, isChecked ->
            val ctl = ServiceControl()
            // Offline switch: command 6 carries 1 or 0, and the value is saved under offline_<id>
            // before it is posted.
            ctl.a = if (isChecked) "1" else "0"
            ctl.i = "6"
            ctl.s = LxService.STS_BACKEND.id().toString()
            SPUtil.put("offline_" + LxService.STS_BACKEND.id(), ctl.a)
            EventBus.getDefault().post(ctl)
        }
        binding.layerOffline.setOnClickListener { binding.sc.isChecked = !binding.sc.isChecked }

        // The offline listener is attached before the stored state is applied, so a saved 1 makes
        // this assignment fire it once, re-posting command 6 on every launch. The hide switch
        // below gets its state first and its listener afterwards, so loading it posts nothing.
        binding.sc.isChecked = SPUtil.get("offline_" + LxService.STS_BACKEND.id(), "0") == "1"
        binding.layerHide.setOnClickListener { binding.scHide.isChecked = !binding.scHide.isChecked }
        // Unlike the offline switch, the hide switch defaults to on when nothing is saved.
        binding.scHide.isChecked = SPUtil.get("tranHide_" + LxService.STS_BACKEND.id(), "1") == "1"
        binding.scHide.setOnCheckedChangeListener { _, isChecked ->
            val ctl = ServiceControl()
            ctl.a = if (isChecked) "1" else "0"
            ctl.i = "7"
            ctl.s = LxService.STS_BACKEND.id().toString()
            SPUtil.put("tranHide_" + LxService.STS_BACKEND.id(), ctl.a)
            EventBus.getDefault().post(ctl)
        }
        // The swatches show the saved colors; the defaults are opaque white ARGB #FFFFFFFF for
        // text and black #000000 for the background.
        binding.viewFontColor.setBackgroundColor(
            Color.parseColor(
                SPUtil.get(
                    "fontColor_" + LxService.STS_BACKEND.id(),
                    "#FFFFFFFF"
                )!!
            )
        )
        binding.viewBgColor.setBackgroundColor(
            Color.parseColor(
                SPUtil.get(
                    "bgColor_" + LxService.STS_BACKEND.id(),
                    "#000000"
                )!!
            )
        )
        binding.tvFontSizeValue.text = SPUtil.get("fontSize_" + LxService.STS_BACKEND.id(), "36")!!

        // After the language pair, the saved font size, font color and background color are posted
        // as commands 3, 4 and 5, so the receiver starts with the values this screen shows.
        sendChangeMsg()

        val fontSizeCtl = ServiceControl()
        fontSizeCtl.a = binding.tvFontSizeValue.text.toString()
        fontSizeCtl.i = "3"
        fontSizeCtl.s = LxService.STS_BACKEND.id().toString()
        EventBus.getDefault().post(fontSizeCtl)

        val resp0 = ServiceControl()
        resp0.i = "4"
        resp0.s = LxService.STS_BACKEND.id().toString()
        resp0.a = SPUtil.get("fontColor_" + LxService.STS_BACKEND.id(), "#FFFFFFFF").toString()
        EventBus.getDefault().post(resp0)
        val resp1 = ServiceControl()
        resp1.i = "5"
        resp1.s = LxService.STS_BACKEND.id().toString()
        resp1.a = SPUtil.get("bgColor_" + LxService.STS_BACKEND.id(), "#000000").toString()
        EventBus.getDefault().post(resp1)
    }

    /**
     * Both timers and the pending color runnable are cancelled so none of them fires after
     * destruction. A stop command (i 2, a 0) is then posted via EventBus rather than bleService.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseCountDownTimer()
        releaseCountDownTimerFinish()
        mHandler.removeCallbacks(mRunnable)
        val ctl = ServiceControl()
        ctl.a = "0"
        ctl.i = "2"
        ctl.s = LxService.STS_BACKEND.id().toString()
        EventBus.getDefault().post(ctl)
    }

    private fun showColorPicker(viewBgColor: View) {
        // The swatch passed in picks the mode: the font swatch edits the font color (command 4,
        // key fontColor_), and any other view edits the background (command 5, key bgColor_).
        val isFontColor = viewBgColor.id == binding.viewFontColor.id

        val colorPickerViewColor: Int
        // 颜色选择框显示之前选中的颜色
        val beforeBgColors: Int =
            Color.parseColor(SPUtil.get("bgColor_" + LxService.STS_BACKEND.id(), "#000000")!!)
        val beforeFontColors: Int =
            Color.parseColor(SPUtil.get("fontColor_" + LxService.STS_BACKEND.id(), "#FFFFFFFF")!!)
        // The picker opens at the saved color for the chosen mode, while the preview gets both
        // saved colors so the text is shown over its current background.
        colorPickerViewColor = if (isFontColor) beforeFontColors else beforeBgColors

        val dialogBuilder = MyColorPickerDialog.Builder(this)
            .setDialogTitle(getString(if (isFontColor) R.string.字体颜色 else R.string.背景颜色))
            .setColorPickerViewColor(colorPickerViewColor)
            .setPreview(getString(R.string.预览), beforeBgColors, beforeFontColors)
            .setPositiveButton(
                getString(R.string.确定),
                ColorEnvelopeListener { colorEnvelope: ColorEnvelope, _: Boolean ->
                    mHandler.removeCallbacks(mRunnable)
                    // Confirming sends at once. It first removes any pending delayed send, so a
                    // previewed color cannot go out after the confirmed one; it then applies,
                    // saves and posts the chosen color.
                    viewBgColor.setBackgroundColor(colorEnvelope.color)
                    val ctl = ServiceControl()
                    // The picker's hexCode has no leading #, so one is added; the saved string
                    // then parses back with Color.parseColor on the next open.
                    ctl.a = "#" + colorEnvelope.hexCode
                    ctl.i = if (isFontColor) "4" else "5"
                    ctl.s = LxService.STS_BACKEND.id().toString()
                    if (ctl.i == "4") {
                        SPUtil.put("fontColor_" + LxService.STS_BACKEND.id(), ctl.a)
                    } else if (ctl.i == "5") {
                        SPUtil.put("bgColor_" + LxService.STS_BACKEND.id(), ctl.a)
                    }
                    EventBus.getDefault().post(ctl)
                }
            )
            .setNegativeButton(
                getString(R.string.关闭)
            ) { dialogInterface: DialogInterface, i: Int ->
                mHandler.removeCallbacks(mRunnable)
                // Closing drops any pending delayed send, so a color that was previewed but not
                // confirmed is never applied.
                dialogInterface.dismiss()
            }
            .setOnPreviewClickListener { prevColor: ColorEnvelope, tvNewPrev: TextView ->
                // 设置字体或背景
                if (isFontColor) {
                    tvNewPrev.setTextColor(Color.parseColor("#" + prevColor.hexCode))
                } else {
                    tvNewPrev.setBackgroundColor(Color.parseColor("#" + prevColor.hexCode))
                }

                // Each preview click replaces the pending color and restarts the delay, so in a
                // quick series of clicks only the last preview is sent.
                nowColorEnvelope = prevColor
                nowViewBgColor = viewBgColor
                isNowFontColor = isFontColor
                nowView = tvNewPrev
                // 重置发送延时
                mHandler.removeCallbacks(mRunnable)
                mTime = 3
                // Trace with mTime 3: the runnable runs at 1 s (3 to 2), 2 s (2 to 1) and 3 s (1
                // to 0), and at 4 s it finds 0 and sends. The color therefore goes out about four
                // seconds after the last preview click.
                mHandler.postDelayed(mRunnable, 1000)
            }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .show()
        dialogBuilder.setButtonColor(Color.WHITE)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, and
     * mRunnable runs on that Looper.
     */
    private var mHandler = Handler()

    // 实际发送颜色的方法
    private fun sendColorMessage(
        viewBgColor: View,
        isFontColor: Boolean,
        colorEnvelope: ColorEnvelope,
        tvNewPrev: TextView
    ) {
        // This follows the confirm path but also recolors the preview TextView from the parsed a,
        // so the dialog preview and the screen swatch both show the sent color.
        viewBgColor.setBackgroundColor(colorEnvelope.color)
        val ctl = ServiceControl()
        ctl.a = "#" + colorEnvelope.hexCode
        ctl.i = if (isFontColor) "4" else "5"
        ctl.s = LxService.STS_BACKEND.id().toString()
        if (ctl.i == "4") {
            SPUtil.put("fontColor_" + LxService.STS_BACKEND.id(), ctl.a)
            tvNewPrev.setTextColor(Color.parseColor(ctl.a))
        } else if (ctl.i == "5") {
            SPUtil.put("bgColor_" + LxService.STS_BACKEND.id(), ctl.a)
            tvNewPrev.setBackgroundColor(Color.parseColor(ctl.a))
        }
        EventBus.getDefault().post(ctl)
    }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable reschedules itself every second even after sending. mTime then drops
            // below zero, so no second send happens, and the ticking stops only through
            // removeCallbacks in the dialog buttons, a new preview click or onDestroy.
            if (mTime == 0) {
                sendColorMessage(nowViewBgColor!!, isNowFontColor, nowColorEnvelope!!, nowView!!)
            }
            mTime--
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun exchangeLanguage(): Boolean {
        // Command 1 is posted only when super reports a change; this method returns false whatever
        // super returned.
        if (super.exchangeLanguage()) {
            sendChangeMsg()
        }
        return false
    }

    /**
     * Command 1 carries the source language code in a and the target code in b; the start button
     * label follows the source language name.
     */
    private fun sendChangeMsg() {
        val resp0 = ServiceControl()
        resp0.b = toLanData.code
        resp0.a = fromLanData.code
        resp0.i = "1"
        resp0.s = LxService.STS_BACKEND.id().toString()
        binding.btnStart.setText(fromLanData.name)
        EventBus.getDefault().post(resp0)
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for other services, or with null data, are ignored. A FROM event may also carry a
        // new target in toData, while a TO event changes only the target. No threadMode is given,
        // so EventBus calls this on the posting thread.
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
                if (event.toData != null) {
                    toLanData = event.toData
                }
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            this.setLanguageText()
            sendChangeMsg()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startTimeEvent(event: TranslateTimeEvent) {
        // 额度不足
        if (event.msg == 0L) {
            showRechargePPW()
            return
        }
        // 有额度
        if (event.msg > 59000L) {
            // The session starts only above 59000 ms: the countdown runs for the full quota, and
            // the start command (i 2, a 1) goes over bleService, whose callback starts the wave
            // again on success. A quota from 1 to 59000 falls through and nothing happens.
            quotaTime = event.msg
            binding.btnStart.startWave()
            startCountDownTimer()
            val ctl = ServiceControl()
            ctl.a = "1"
            ctl.i = "2"
            ctl.s = LxService.STS_BACKEND.id().toString()
            bleService?.onServiceControl(ctl) { success ->
                if (success) {
                    binding.btnStart.startWave()
                }
            }

        }
    }

    @Subscribe
    fun onServiceControlResp(scr: ServiceControlResp) {
        // Replies for other services are ignored. For i 2 the button follows the reported state,
        // and any value of a other than 1 also stops the quota timer. For i 3 the reported font
        // size is saved, so the next init posts it back.
        if (scr.s == LxService.STS_BACKEND.id().toString()) {
            if (scr.i == "2") {
                if (scr.a == "1") {
                    binding.btnStart.startWave()
                } else {
                    releaseCountDownTimer()
                    binding.btnStart.stopWave()
                }
            } else if (scr.i == "3") {
                SPUtil.put("fontSize_" + LxService.STS_BACKEND.id(), scr.a)
                binding.tvFontSizeValue.text = scr.a
            } else if (scr.i == "4") {
                // 收到200时提示是否关闭同传
                if (scr.a == "200") {
                    // XPopup asConfirm takes the confirm action before the cancel action. Confirm
                    // stops the session the same way the stop button does; cancel stops the
                    // 30-second timer and posts command 8 with a 1.
                    timePPW =
                        XPopup.Builder(this@AudioTranslateActivity)
                            .asConfirm(
                                getString(R.string.提示),
                                getString(R.string.是否关闭同传),
                                getString(R.string.cancel),
                                getString(R.string.确定) + "(30s)", {
                                    binding.btnStart.stopWave()
                                    releaseCountDownTimer()
                                    val ctl = ServiceControl()
                                    ctl.a = "0"
                                    ctl.i = "2"
                                    ctl.s = LxService.STS_BACKEND.id().toString()
                                    EventBus.getDefault().post(ctl)
                                }, {
                                    releaseCountDownTimerFinish()
                                    val ctl = ServiceControl()
                                    ctl.a = "1"
                                    ctl.i = "8"
                                    ctl.s = LxService.STS_BACKEND.id().toString()
                                    EventBus.getDefault().post(ctl)
                                }, false
                            )
                            .show() as ConfirmPopupView

                    // The timer is started from a post on confirmTextView, so it begins after the
                    // popup is shown and onTick has a label to write to.
                    timePPW?.confirmTextView?.post {
                        startCountDownTimerFinish()
                    }
                }
            }
        }
    }

    /**
     * 开启倒计时
     */
    private fun startCountDownTimer() {
        // Any earlier timer is cancelled first, so two quota timers never run at once.
        releaseCountDownTimer()
        // quotaTime holds the value from TranslateTimeEvent in milliseconds, as checked against
        // 59000L, and is used directly as the timer length.
        countDownTimer = AudioTranslateActivityStartCountDownTimerClosure(quotaTime, this@AudioTranslateActivity)
            .start()
    }

    /**
     * 释放资源
     */
    internal fun releaseCountDownTimer() {
        // This does nothing when no timer is set, so callers can invoke it without checking.
        if (null != countDownTimer) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private var countDownTimerFinish: CountDownTimer? = null
    private fun startCountDownTimerFinish() {
        releaseCountDownTimerFinish()

        // The timer runs 30 seconds with 1-second ticks. The label shows whole seconds left by
        // integer division; for example, 12500 ms left shows (12s).
        countDownTimerFinish = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timePPW?.confirmTextView!!.text =
                    resources.getString(com.mirevel.baiguotong.R.string.确定) + "(" + millisUntilFinished / 1000 + "s)"
            }

            // With no choice made within 30 s, the prompt is dismissed and the session stopped
            // here. The posted command 2 takes its a from isShow() read after stopWave, and adds b
            // 99.
            override fun onFinish() {
                timePPW?.dismiss()
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                val ctl = ServiceControl()
                ctl.a = if (binding.btnStart.isShow()) "1" else "0"
                ctl.b = "99"
                ctl.i = "2"
                ctl.s = LxService.STS_BACKEND.id().toString()
                EventBus.getDefault().post(ctl)
                releaseCountDownTimerFinish()
            }
        }.start()
    }

    private fun releaseCountDownTimerFinish() {
        if (null != countDownTimerFinish) {
            countDownTimerFinish?.cancel()
            countDownTimerFinish = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp) {
        // Both error branches stop the wave and the quota timer: 4007 then shows the recharge
        // popup and 30012 shows a toast. Code 1024 closes the screen, and any other code is
        // ignored. Delivery is already on the main thread, so runOnUiThread runs each block at
        // once.
        when (msg.i) {
            4007 -> {
                runOnUiThread {
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                    showRechargePPW()
                }
                return
            }

            30012 -> {
                runOnUiThread {
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                    ToastUtil.showLong(this@AudioTranslateActivity, R.string.长时间无音频输入)
                }
            }

            1024 -> {
                finish()
            }
        }
    }


    /**
     * Shows a confirm popup whose only action dismisses it; the popup is kept in balancePPW so
     * that action can reach it.
     */
    internal fun balance() {
        balancePPW =
            XPopup.Builder(this@AudioTranslateActivity)
                .asConfirm(
                    getString(R.string.提示),
                    getString(R.string.AR余额不足),
                    {
                        balancePPW?.dismiss()
                    }).show() as ConfirmPopupView
    }

}
