/*
 * Runs a ChatGPT session screen whose settings and start/stop commands go out as ServiceControl
 * objects, either posted on EventBus or sent through bleService with a result callback. Font size,
 * font color, background color, offline switch and model name are read from SPUtil under keys
 * suffixed with gptService's id, shown on the views, and pushed again in init so receivers start
 * in step with the UI. The start button asks the view model for quota. startTimeEvent then sends
 * the start command, and replies in onServiceControlResp and onMsgResp drive the button wave, the
 * countdown timer and isCanClick. Color previews are debounced by mRunnable on mHandler.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.setButtonColor
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.core.extension.toast
import com.mirevel.baiguotong.databinding.ActivityChatGpt2Binding
import com.mirevel.baiguotong.events.ChatGptTimeEvent
import com.mirevel.baiguotong.modules.chatgpt.viewmodel.ChatGptViewModel
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.receive.ServiceControlResp
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanguageCategory
import com.mirevel.baiguotong.utils.MyColorPickerDialog
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatGpt2Activity : BaseGlassActivity<ActivityChatGpt2Binding, ChatGptViewModel>() {
    val vm: ChatGptViewModel by viewModels()
    /**
     * Used as the key suffix for every stored setting and as s in most controls; sendChangeMsg
     * uses chatLxService instead, which holds the same service.
     */
    private var gptService = LxService.CHAT_GPT_57
    /**
     * False while a reply is in progress. It is cleared on a successful start and on 1026, and set
     * back on zero quota, 4007, 30012 and 1027. While it is false, the start button only shows a
     * toast.
     */
    private var isCanClick = true
    private var chatLxService = LxService.CHAT_GPT_57
    /**
     * Remaining ticks for mRunnable. It is reset to 3 on every preview click, so the last preview
     * wins.
     */
    private var mTime = 3
    /**
     * Created with the no-argument constructor during construction, so its callbacks run on the
     * main looper.
     */
    private var mHandler = Handler()
    /**
     * These four preview fields are written together by the preview listener and read by
     * mRunnable. The runnable is only posted from that listener, so its !! reads find them set.
     */
    private var nowViewBgColor: View? = null
    private var isNowFontColor = false
    private var nowColorEnvelope: ColorEnvelope? = null
    private var nowView: TextView? = null
    /**
     * Set only by startTimeEvent, from an event value above 59000; stays 0 until then.
     */
    private var quotaTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    override fun createViewModel(): ChatGptViewModel {
        return vm
    }

    override fun createBinding(): ActivityChatGpt2Binding {
        hasLayoutLanguageGpt = true
        return ActivityChatGpt2Binding.inflate(layoutInflater)
    }

    // Sends the previewed color once the countdown reaches zero
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Timing: the preview posts at 1 s with mTime 3, and the ticks at 1, 2 and 3 s count
            // it down to 0. The tick at 4 s sends, so the color goes out about four seconds after
            // the last preview click and the runnable is not posted again.
            if (mTime == 0) {
                sendColorMessage(nowViewBgColor!!, isNowFontColor, nowColorEnvelope!!, nowView!!)
            } else {
                mTime--
                mHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * Null until vm.list delivers a non-null list; showModelPPW does nothing while it is null or
     * empty.
     */
    private var models:List<ChatModelTypeBean>?=null
    private var basePPW: BasePopupView?=null
    override fun init() {
        setTvTitle(R.string.ChatGPT)
        // ASR selects both the shared language data loaded next and the choice id that
        // onLanguageEvent accepts.
        mLxService = LxService.ASR
        getShareData(mLxService, LanguageCategory.SPEECH)
        setLanguageGptText()
        Log.e(TAG, "init: $toLanData")
        binding.btnStart.setSafeOnClickListener {
            Log.d("ChatGptViewModel", "isCanClick--$isCanClick")
            // The button's isShow doubles as the running flag: tapping while it is shown stops the
            // session.
            if (binding.btnStart.isShow) {
                stopTranslate()
            } else {
                if (!isAvailableNetwork()) return@setSafeOnClickListener
                // Nothing starts in this branch: it only asks the view model for quota, and the
                // start command itself is sent from startTimeEvent.
                if (!isCanClick) {
                    getString(R.string.正在回复中).toast()
                } else vm.getQuota("4", LxService.ASR)
            }
        }
        binding.layerFontSize.setOnClickListener { changeFontSize(gptService, ChatGpt2ActivityInitFontSizeClosure(this)) }
        binding.layerFontColor.setOnClickListener { showColorPicker(binding.viewFontColor) }
        binding.layerBgColor.setOnClickListener { showColorPicker(binding.viewBgColor) }
        // Each toggle saves the new state under offline_<id> and posts a control with i of "6" and
        // a of "1" or "0".
        binding.sc.setOnCheckedChangeListener { _, isChecked ->
            val control = ServiceControl()
            control.a = if (isChecked) "1" else "0"
            control.i = "6"
            control.s = gptService.id().toString()
            SPUtil.put("offline_" + gptService.id(), control.a)
            EventBus.getDefault().post(control)
        }
        binding.layerOffline.setOnClickListener { binding.sc.isChecked = !binding.sc.isChecked }
        // Defaults to unchecked when no state is saved.
        binding.sc.isChecked = SPUtil.get("offline_" + gptService.id(), "0") == "1"

        // Defaults are model gpt-3.5-turbo, opaque white font, black background and size 36; the
        // other reads of these keys in this class use the same defaults.
        binding.tvModelValue.text = SPUtil.get("chatGPTModel", "gpt-3.5-turbo")!!
        binding.viewFontColor.setBackgroundColor(Color.parseColor(SPUtil.get("fontColor_" + gptService.id(), "#FFFFFFFF")!!))
        binding.viewBgColor.setBackgroundColor(Color.parseColor(SPUtil.get("bgColor_" + gptService.id(), "#000000")!!))
        binding.tvFontSizeValue.text = SPUtil.get("fontSize_" + gptService.id(), "36")!!

        binding.layerModel.setOnClickListener { showModelPPW() }
        // Requests the model list. The observer keeps only non-null results, so an earlier list
        // survives a null emission.
        vm.getListMode()
        vm.list.observe(this){
            if (it!=null) models=it
        }
        // Startup pushes language and model first, then font size, font color and background
        // color. The first uses chatLxService's id and the rest use gptService's.
        sendChangeMsg()

        // Reads the size from the label set above, so this must stay after the SPUtil read of
        // fontSize_.
        ServiceControl().let {
            it.a = binding.tvFontSizeValue.text.toString()
            it.i = "3"
            it.s = gptService.id().toString()
            EventBus.getDefault().post(it)
        }
        ServiceControl().let {
            it.i = "4"
            it.s = gptService.id().toString()
            it.a = SPUtil.get("fontColor_" + gptService.id(), "#FFFFFFFF").toString()
            EventBus.getDefault().post(it)
        }
        ServiceControl().let {
            it.i = "5"
            it.s = gptService.id().toString()
            it.a = SPUtil.get("bgColor_" + gptService.id(), "#000000").toString()
            EventBus.getDefault().post(it)
        }

    }

    /**
     * The UI is stopped before any reply. If the callback reports isOk, the same stop is repeated;
     * with bleService null, nothing is sent and only the local stop happens.
     */
    internal fun stopTranslate() {
        binding.btnStart.stopWave()
        releaseCountDownTimer()
        ServiceControl().let {
            it.a = "0"
            it.b = SPUtil.get("chatGPTModel", "gpt-3.5-turbo")!!
            it.i = "2"
            it.s = gptService.id().toString()
            bleService?.onServiceControl(it) {isOk->
                if (isOk){
                    binding.btnStart.stopWave()
                    releaseCountDownTimer()
                }
            }
        }
    }

    private fun showModelPPW() {
        models?.takeIf { it.isNotEmpty() }?.let {model->
            val arr= model.map { it.name }.toTypedArray()
            // autoDismiss(false) keeps the list open on a tap, so the item handler dismisses it
            // itself after saving the name and pushing it through sendChangeMsg.
            basePPW = XPopup.Builder(this)
                .autoDismiss(false)
                .isDestroyOnDismiss(true)
                .asCenterList(getString(R.string.模型选择), arr, null) { position, _ ->
                    val name=arr[position]
                    binding.tvModelValue.text = name
                    SPUtil.put("chatGPTModel",name)
                    sendChangeMsg()
                    basePPW?.dismiss()
                }
                .show()
        }
    }

    private fun showColorPicker(viewByColor: View) {
        // One picker serves both rows: the font row is told apart by view id, and any other view
        // is treated as background.
        val isFontColor = viewByColor.id == binding.viewFontColor.id
        // Both stored colors are read every time. The wheel starts on the one being edited, and
        // the preview pairs background with font color.
        val initColor: Int =
            Color.parseColor(SPUtil.get("bgColor_" + gptService.id(), "#000000")!!)
        val targetColor: Int =
            Color.parseColor(SPUtil.get("fontColor_" + gptService.id(), "#FFFFFFFF")!!)
        MyColorPickerDialog.Builder(this)
            .setDialogTitle(getString(if (isFontColor) R.string.字体颜色 else R.string.背景颜色))
            .setColorPickerViewColor(if (isFontColor) targetColor else initColor)
            .setPreview(getString(R.string.预览), initColor, targetColor)
            .setPositiveButton(getString(R.string.确定),
                ColorEnvelopeListener { envelope, _ ->
                    mHandler.removeCallbacks(mRunnable)
                    // Confirming cancels any pending preview send, then saves and posts at once.
                    // The picker's hexCode is ARGB, so the value is #AARRGGBB, which parseColor
                    // accepts.
                    viewByColor.setBackgroundColor(envelope.color)
                    ServiceControl().let {
                        it.a = "#" + envelope.hexCode
                        it.i = if (isFontColor) "4" else "5"
                        it.s = gptService.id().toString()
                        if (it.i == "4") SPUtil.put("fontColor_" + gptService.id(), it.a)
                        else if (it.i == "5") SPUtil.put("bgColor_" + gptService.id(), it.a)
                        EventBus.getDefault().post(it)
                    }
                })
            .setNegativeButton(
                getString(R.string.关闭)
            ) { dialogInterface, _ ->
                mHandler.removeCallbacks(mRunnable)
                // Closing also cancels a pending send, but a color already sent by mRunnable stays
                // saved and applied.
                dialogInterface.dismiss()
            }
            .setOnPreviewClickListener { colorEnvelope, view ->
                if (isFontColor) {
                    // A preview only colors the dialog's preview view; nothing is saved or posted
                    // until mRunnable fires or the user confirms.
                    view.setTextColor(Color.parseColor("#" + colorEnvelope.hexCode))
                } else {
                    view.setBackgroundColor(Color.parseColor("#" + colorEnvelope.hexCode))
                }
                nowColorEnvelope = colorEnvelope
                nowViewBgColor = viewByColor
                isNowFontColor = isFontColor
                nowView = view
                // Removing before posting restarts the countdown, so quick successive previews
                // send only the last color.
                mHandler.removeCallbacks(mRunnable)
                mTime = 3
                mHandler.postDelayed(mRunnable, 1000)
            }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .show().apply {
                setButtonColor(Color.WHITE)
            }
    }

    /**
     * Same save-and-post as the confirm button, and it also colors the preview view. bl true means
     * font color (i "4"); false means background (i "5").
     */
    private fun sendColorMessage(viewByColor: View, bl: Boolean, colorEnvelope: ColorEnvelope, view: TextView) {
        viewByColor.setBackgroundColor(colorEnvelope.color)
        ServiceControl().let {
            it.a = "#" + colorEnvelope.hexCode
            it.i = if (bl) "4" else "5"
            it.s = gptService.id().toString()
            if (it.i == "4") {
                SPUtil.put("fontColor_" + gptService.id(), it.a)
                view.setTextColor(Color.parseColor(it.a))
            } else if (it.i == "5") {
                SPUtil.put("bgColor_" + gptService.id(), it.a)
                view.setBackgroundColor(Color.parseColor(it.a))
            }
            EventBus.getDefault().post(it)
        }
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for other choices or with null data are dropped. Only a FROM event changes
        // fromLanData, but any accepted event refreshes the label and resends language and model.
        // With no threadMode, this runs on the posting thread.
        if (event.choice != mLxService.id() || event.data == null) return
        if (event.type == "FROM") {
            fromLanData = event.data
        }
        setLanguageGptText()
        sendChangeMsg()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startTimeEvent(event: ChatGptTimeEvent) {
        // Three cases by value: 0 frees the button and shows the recharge popup, and above 59000
        // stores the value and sends the start command. Values from 1 through 59000 do nothing.
        if (event.msg == 0L) {
            isCanClick = true
            showRechargePPW()
        } else if (event.msg > 59 * 1000L) {
            quotaTime = event.msg
            ServiceControl().let {
                it.a = "1"
                it.b = SPUtil.get("chatGPTModel", "gpt-3.5-turbo")!!
                it.i = "2"
                it.s = gptService.id().toString()
                bleService?.onServiceControl(it) { isOk ->
                    if (isOk) {
                        // The thread of the bleService callback is not fixed here, so view changes
                        // are moved to the UI thread; nothing changes unless isOk.
                        runOnUiThread {
                            isCanClick = false
                            binding.btnStart.startWave()
                            startCountDownTimer()
                        }
                    }
                }
            }
        }
    }

    private fun sendChangeMsg() {
        ServiceControl().let {
            // Carries the source language code and the saved model under chatLxService's id.
            it.a = fromLanData.code
            it.b = SPUtil.get("chatGPTModel", "gpt-3.5-turbo")!!
            it.i = "1"
            it.s = chatLxService.id().toString()
            EventBus.getDefault().post(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceControlResp(scr: ServiceControlResp) {
        // Only replies tagged with ASR_TRANSLATION's id are handled, not gptService's.
        if (scr.s == LxService.ASR_TRANSLATION.id().toString()) {
            when (scr.i) {
                "2" -> {
                    // An a of "1" starts the wave and timer; any other value stops both.
                    if (scr.a == "1") {
                        binding.btnStart.startWave()
                        startCountDownTimer()
                    }else{
                        releaseCountDownTimer()
                        binding.btnStart.stopWave()
                    }
                }
                "3" -> {
                    // The reply's font size value is saved and shown.
                    SPUtil.put("fontSize_" + gptService.id(), scr.a)
                    binding.tvFontSizeValue.text = scr.a
                }
            }
        }
    }

    private fun startCountDownTimer() {
        // Released first so that only one timer exists at a time.
        releaseCountDownTimer()
        // coerceAtMost(1L) caps quotaTime at 1, so any quotaTime of 1 or more gives 60000 ms; for
        // example, 120000 becomes 1 * 60000. A quotaTime still at 0 gives 0 ms, as when
        // onServiceControlResp starts the timer before any quota event.
        val countTime = quotaTime.coerceAtMost(1L) * 60000L
        countDownTimer = ChatGpt2ActivityStartCountDownTimerClosure(countTime, this).start()
    }

    private fun releaseCountDownTimer() {
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onDestroy() {
        // Cancels the timer and any pending color send, whose !! reads refer to views of this
        // activity.
        releaseCountDownTimer()
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp){
        Log.d("ChatGptViewModel", "msg--" + msg.i+";;isCanClick="+isCanClick)
        // ThreadMode.MAIN already puts this on the main thread, so the runOnUiThread blocks run at
        // once. 1024 closes the screen. 4007, 30012 and 1027 stop the wave and timer and free the
        // button, followed by a recharge popup, a long toast, or nothing. 1026 also stops but
        // blocks the button and shows the replying toast. Other codes are ignored.
        when (msg.i) {
            1024 -> finish()
            4007 -> runOnUiThread {
                isCanClick = true
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                showRechargePPW()
            }
            30012 -> runOnUiThread {
                isCanClick = true
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                ToastUtil.showLong(this, R.string.长时间无音频输入)
            }
            1026 -> {
                isCanClick = false
                binding.btnStart.stopWave()
                releaseCountDownTimer()
                getString(R.string.正在回复中).toast()
            }
            1027 -> {
                isCanClick = true
                Log.d("ChatGptViewModel", "1027--")
                binding.btnStart.stopWave()
                releaseCountDownTimer()
            }
            else -> {}
        }
    }
}
