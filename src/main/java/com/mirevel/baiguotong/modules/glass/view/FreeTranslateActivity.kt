/*
 * Runs the free simultaneous-translation screen by building ServiceControl messages whose s field
 * is FREE_STS.id() and whose i and a fields take the string values set below. Most messages are
 * posted on EventBus; start and stop requests from the button instead go through bleService with
 * closure callbacks. Offline, hide, font-size and color settings are stored in SPUtil under keys
 * ending in the service id, and init replays them as messages. Replies arrive as
 * ServiceControlResp and MsgResp events, which drive the button wave, the stored font size and a
 * 30-second confirm dialog. Color previews are sent after a Handler-driven delay.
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
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.setButtonColor
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityFreeTranslateBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.receive.ServiceControlResp
import com.mirevel.baiguotong.modules.glass.viewmodel.FreeTranslateViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService.FREE_STS
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.LanguageCategory
import com.mirevel.baiguotong.utils.MyColorPickerDialog
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 免费同传
 */
class FreeTranslateActivity : BaseGlassActivity<ActivityFreeTranslateBinding, FreeTranslateViewModel>() {

    val vm: FreeTranslateViewModel by viewModels()

    override fun createViewModel(): FreeTranslateViewModel = vm

    override fun createBinding(): ActivityFreeTranslateBinding {
        hasLayoutLanguage = true
        return ActivityFreeTranslateBinding.inflate(layoutInflater)
    }

    /**
     * countDownTimer updates the elapsed-time label. countDownTimerFinish counts down the
     * 30-second confirm dialog. Each is null when not running.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownTimerFinish: CountDownTimer? = null

    /**
     * The latest preview state, written by the preview listener and read by mRunnable with !!.
     * mRunnable is only posted after these have been assigned.
     */
    private var nowColorEnvelope: ColorEnvelope? = null
    private var nowViewBgColor: View? = null
    private var isNowFontColor = false
    private var nowView: TextView? = null

    /**
     * Remaining runs of mRunnable before it sends. With 3, the runnable runs at 1, 2 and 3 s,
     * counting down to 0, and sends on the fourth run at about 4 s.
     */
    private var mTime = 3
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * mRunnable runs on that thread.
     */
    private var mHandler: Handler = Handler()
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mTime == 0) {
                sendColorMessage(nowViewBgColor!!, isNowFontColor, nowColorEnvelope!!, nowView!!)
                return
            }
            mTime--
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun init() {
        setTvTitle(R.string.免费翻译)
        // Must be set before getShareData and before any LanguageTypeEvent arrives, because
        // onLanguageEvent filters on mLxService.id().
        mLxService = FREE_STS
        getShareData(mLxService, LanguageCategory.SPEECH)
        binding.btnStart.run {
            setSafeOnClickListener {
                // The button state picks the message: a = "0" when isShow is true, otherwise a =
                // "1". Only the "1" path checks the network first, and it returns without sending
                // when the check fails.
                if (binding.btnStart.isShow()) {
                    ServiceControl().apply {
                        a = "0"
                        i = "2"
                        s = FREE_STS.id().toString()
                        bleService?.onServiceControl(this, FreeTranslateActivityInitStopClosure(this@FreeTranslateActivity))
                    }
                } else {
                    if (!isAvailableNetwork()) return@setSafeOnClickListener
                    ServiceControl().apply {
                        a = "1"
                        i = "2"
                        s = FREE_STS.id().toString()
                        bleService?.onServiceControl(this, FreeTranslateActivityInitStartClosure(this@FreeTranslateActivity))
                    }
                }
            }
        }
        binding.layerFontSize.setOnClickListener {
            changeFontSize { FreeTranslateActivityInitFontSizeClosure(this@FreeTranslateActivity).invoke(it) }
        }

        binding.layerFontColor.setOnClickListener {
            showColorPicker(binding.viewFontColor)
        }
        binding.layerBgColor.setOnClickListener {
            showColorPicker(binding.viewBgColor)
        }

        // This listener is registered before the saved state is restored below. If the stored
        // value is "1", restoring it changes the switch and so persists and posts the setting
        // again.
        binding.sc.setOnCheckedChangeListener { buttonView, isChecked ->
            ServiceControl().also {
                it.a = if (isChecked) "1" else "0"
                it.i = "6"
                it.s = FREE_STS.id().toString()
                // Stored as "1" or "0", which is what the restore below compares against.
                SPUtil.put("offline_${FREE_STS.id()}", it.a)
                EventBus.getDefault().post(it)
            }
        }
        binding.layerOffline.setOnClickListener {
            binding.sc.isChecked = !binding.sc.isChecked
        }
        // Defaults to unchecked when nothing has been stored.
        binding.sc.isChecked = SPUtil.get("offline_${FREE_STS.id()}", "0") == "1"

        binding.layerHide.setOnClickListener {
            binding.scHide.isChecked = !binding.scHide.isChecked
        }
        // Unlike the offline switch, the state is restored before the listener is attached, so
        // restoring posts nothing. With nothing stored, the switch starts checked.
        binding.scHide.isChecked = SPUtil.get("tranHide_${FREE_STS.id()}", "1") == "1"
        binding.scHide.setOnCheckedChangeListener { buttonView, isChecked ->
            ServiceControl().also {
                it.a = if (isChecked) "1" else "0"
                it.i = "7"
                it.s = FREE_STS.id().toString()
                SPUtil.put("tranHide_${FREE_STS.id()}", it.a)
                EventBus.getDefault().post(it)
            }
        }

        // Color.parseColor throws on a malformed string. Values written by this class are "#"
        // followed by an envelope hex code.
        binding.viewFontColor.setBackgroundColor(Color.parseColor(SPUtil.get("fontColor_${FREE_STS.id()}", "#FFFFFFFF")!!))
        binding.viewBgColor.setBackgroundColor(Color.parseColor(SPUtil.get("bgColor_${FREE_STS.id()}", "#000000")!!))
        binding.tvFontSizeValue.text = SPUtil.get("fontSize_${FREE_STS.id()}", "36")!!
        // Each init posts the full stored state in order: the languages (i "1"), font size ("3"),
        // font color ("4") and background color ("5").
        sendChangeMsg()

        ServiceControl().also {
            // Taken from the label just filled from SPUtil, so "36" is sent when no size has been
            // stored.
            it.a = binding.tvFontSizeValue.text.toString()
            it.i = "3"
            it.s = FREE_STS.id().toString()
            EventBus.getDefault().post(it)
        }

        ServiceControl().also {
            it.i = "4"
            it.s = FREE_STS.id().toString()
            it.a = SPUtil.get("fontColor_${FREE_STS.id()}", "#FFFFFFFF").toString()
            EventBus.getDefault().post(it)
        }

        ServiceControl().also {
            it.i = "5"
            it.s = FREE_STS.id().toString()
            it.a = SPUtil.get("bgColor_${FREE_STS.id()}", "#000000").toString()
            EventBus.getDefault().post(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending preview send and both timers, then posts the same a = "0", i = "2"
        // message used by the dialog's stop paths.
        mHandler.removeCallbacks(mRunnable)
        releaseCountDownTimer()
        releaseCountDownTimerFinish()
        ServiceControl().also {
            it.a = "0"
            it.i = "2"
            it.s = FREE_STS.id().toString()
            EventBus.getDefault().post(it)
        }
    }

    private fun showColorPicker(viewBgColor: View) {
        // The view's id decides whether the picker edits the font color or the background color.
        val isFontColor = viewBgColor.id == binding.viewFontColor.id
        val pre = Color.parseColor(SPUtil.get("bgColor_${FREE_STS.id()}", "#000000")!!)
        val pre1 = Color.parseColor(SPUtil.get("fontColor_${FREE_STS.id()}", "#FFFFFFFF")!!)
        // Both stored colors feed the preview so font and background appear together. Only the
        // edited one seeds the picker.
        val nowPickerColor = if (isFontColor) pre1 else pre
        MyColorPickerDialog.Builder(this)
            .setDialogTitle(if (isFontColor) getString(R.string.字体颜色) else getString(R.string.背景颜色))
            .setColorPickerViewColor(nowPickerColor)
            .setPreview(getString(R.string.预览), pre, pre1)
            .setPositiveButton(getString(R.string.确定), ColorEnvelopeListener { envelope: ColorEnvelope, _: Boolean ->
                mHandler.removeCallbacks(mRunnable)
                // The pending delayed send was removed just above, so a later mRunnable run cannot
                // replace the confirmed color.
                viewBgColor.setBackgroundColor(envelope.color)
                ServiceControl().run {
                    a = "#" + envelope.hexCode
                    i = if (isFontColor) "4" else "5"
                    s = FREE_STS.id().toString()
                    // i is either "4" or "5" here, so exactly one key is written, matching the
                    // message posted after it.
                    if (i == "4") {
                        SPUtil.put("fontColor_${FREE_STS.id()}", a)
                    } else if (i == "5") {
                        SPUtil.put("bgColor_${FREE_STS.id()}", a)
                    }
                    EventBus.getDefault().post(this)
                }
            })
            .setNegativeButton(getString(R.string.关闭)) { dialogInterface, i ->
                mHandler.removeCallbacks(mRunnable)
                // A color already sent by mRunnable stays stored and posted. Closing only drops a
                // send that has not happened yet.
                dialogInterface.dismiss()
            }
            .setOnPreviewClickListener { colorEnvelope, view ->
                if (isFontColor) {
                    view.setTextColor(Color.parseColor("#" + colorEnvelope.hexCode))
                } else {
                    view.setBackgroundColor(Color.parseColor("#" + colorEnvelope.hexCode))
                }
                // Captured so mRunnable can send the same color to the same views later.
                nowColorEnvelope = colorEnvelope
                nowViewBgColor = viewBgColor
                isNowFontColor = isFontColor
                nowView = view
                // Send the previewed color after 3 seconds without further changes
                mHandler.removeCallbacks(mRunnable)
                // Every preview restarts the countdown, so a burst of changes results in only one
                // send, for the last color.
                mTime = 3
                mHandler.postDelayed(mRunnable, 1000)
            }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .show().setButtonColor(Color.WHITE)
    }

    private fun sendColorMessage(
        viewBgColor: View,
        isFontColor: Boolean,
        colorEnvelope: ColorEnvelope,
        view: TextView
    ) {
        // Does what the positive button does, and also recolors the preview view so it matches the
        // stored value.
        viewBgColor.setBackgroundColor(colorEnvelope.color)
        ServiceControl().run {
            a = "#" + colorEnvelope.hexCode
            i = if (isFontColor) "4" else "5"
            s = FREE_STS.id().toString()
            if (i == "4") {
                SPUtil.put("fontColor_${FREE_STS.id()}", a)
                view.setTextColor(Color.parseColor(a))
            } else if (i == "5") {
                SPUtil.put("bgColor_${FREE_STS.id()}", a)
                view.setBackgroundColor(Color.parseColor(a))
            }
            EventBus.getDefault().post(this)
        }
    }

    override fun exchangeLanguage(): Boolean {
        // Languages are re-sent only when the base class reports a swap. This override returns
        // false in every case.
        if (super.exchangeLanguage()) {
            sendChangeMsg()
        }
        return false
    }

    private fun sendChangeMsg() {
        ServiceControl().apply {
            // b holds the toLanData code and a holds the fromLanData code. The start button is
            // labelled with the source language name.
            b = toLanData.code
            a = fromLanData.code
            i = "1"
            s = FREE_STS.id().toString()
            binding.btnStart.text = fromLanData.name
            EventBus.getDefault().post(this)
        }
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for other services are ignored.
        if (event.choice != mLxService.id()) return
        event.data?.let {
            // A "FROM" event may also carry toData and update both sides. A "TO" event updates
            // only toLanData. Any other type assigns nothing but still refreshes the text and
            // re-sends the languages. Null data does nothing.
            if (event.type == "FROM") {
                fromLanData = it
                event.toData?.let {
                    toLanData = it
                }
            } else if (event.type == "TO") {
                toLanData = it
            }
            setLanguageText()
            sendChangeMsg()
        }
    }

    /**
     * 处理服务返回的控制响应
     */
    @Subscribe
    fun onServiceControlResp(scr: ServiceControlResp) {
        // Responses for other services are ignored.
        if (scr.s != FREE_STS.id().toString()) return
        when (scr.i) {
            "2" -> {
                // Only "1" starts the wave. Any other value stops the wave and the elapsed timer.
                if (scr.a == "1") {
                    binding.btnStart.startWave()
                } else {
                    releaseCountDownTimer()
                    binding.btnStart.stopWave()
                }
            }
            "3" -> {
                // The size reported back is persisted, so the next init posts it.
                SPUtil.put("fontSize_${FREE_STS.id()}", scr.a)
                binding.tvFontSizeValue.text = scr.a
            }
            "4" -> {
                // Only a == "200" opens the dialog. Other "4" responses are ignored.
                if (scr.a == "200") {
                    // In XPopup's asConfirm, the first lambda runs on confirm and the second on
                    // cancel. The final false keeps the cancel button visible.
                    timePPW = XPopup.Builder(this)
                        .asConfirm(
                            getString(R.string.提示),
                            getString(R.string.是否关闭同传),
                            getString(R.string.cancel),
                            "${getString(R.string.确定)}(30s)",
                            {
                                // Confirm stops the wave and the elapsed timer and posts the a =
                                // "0", i = "2" message.
                                binding.btnStart.stopWave()
                                releaseCountDownTimer()
                                ServiceControl().also {
                                    it.a = "0"
                                    it.i = "2"
                                    it.s = FREE_STS.id().toString()
                                    EventBus.getDefault().post(it)
                                }
                            },
                            {
                                // Cancel stops the 30-second countdown and posts a = "1", i = "8".
                                releaseCountDownTimerFinish()
                                ServiceControl().also {
                                    it.a = "1"
                                    it.i = "8"
                                    it.s = FREE_STS.id().toString()
                                    EventBus.getDefault().post(it)
                                }
                            },
                            false
                        )
                        .show() as ConfirmPopupView
                    // Posting to the button starts the countdown after the popup view is shown.
                    // Its label starts at "(30s)".
                    timePPW?.confirmTextView?.post { startCountDownTimerFinish() }
                }
            }
        }
    }

    var format = "mm:ss"
    private var timePPW: ConfirmPopupView? = null
    private var editPPW: InputConfirmPopupView? = null
    private var currentTime: Long? = DateUtil.getLongTime()

    /**
     * 开始计时
     */
    fun startCountDownTimer() {
        releaseCountDownTimer()
        currentTime = DateUtil.getLongTime()
        // The current epoch milliseconds are used as the timer's total duration. The timer ticks
        // every second, and only releaseCountDownTimer stops it in practice.
        val interval = System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(interval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The displayed time starts at DateUtil.getLongTime() and gains 1000 ms per tick, not
                // wall-clock time.
                currentTime = currentTime!! + 1000
                // 3540000 ms is 59 minutes. Hours are added to the format once currentTime exceeds
                // a fresh DateUtil.getLongTime() value by more than that.
                format = if (currentTime!! > DateUtil.getLongTime() + 3540000) "HH:mm:ss" else "mm:ss"
                binding.elapsedTime.text = DateUtil.getTimeStr(currentTime, format)
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * 停止计时
     */
    fun releaseCountDownTimer() {
        // The reference is cleared so a repeated call does nothing.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }


    /**
     * 开始计时弹窗
     */
    private fun startCountDownTimerFinish() {
        releaseCountDownTimerFinish()
        // Runs for 30 s with 1 s ticks.
        countDownTimerFinish = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds, so 14500 ms left shows "(14s)".
                timePPW?.confirmTextView?.text =
                    "${resources.getString(R.string.确定)}(${millisUntilFinished / 1000}s)"
            }

            // Timing out acts like confirm: it dismisses the dialog, stops the wave and elapsed
            // timer, and posts the a = "0", i = "2" message.
            override fun onFinish() {
                timePPW?.dismiss()
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                ServiceControl().also {
                    it.a = "0"
                    it.i = "2"
                    it.s = FREE_STS.id().toString()
                    EventBus.getDefault().post(it)
                }
                // The timer has already finished, so this only clears the reference.
                releaseCountDownTimerFinish()
            }
        }.start()
    }

    /**
     * 停止计时
     */
    private fun releaseCountDownTimerFinish() {
        countDownTimerFinish?.let {
            it.cancel()
            countDownTimerFinish = null
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp) {
        when (msg.i) {
            30012 -> {
                // The subscription already delivers on the main thread, so runOnUiThread runs this
                // block immediately.
                runOnUiThread {
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                    ToastUtil.showLong(this, R.string.长时间无音频输入)
                }
            }
            0x400 -> {
                // Finishing leads to onDestroy, which posts the a = "0", i = "2" message.
                finish()
            }
        }
    }
}
