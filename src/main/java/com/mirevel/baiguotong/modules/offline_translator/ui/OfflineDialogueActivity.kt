/*
 * Runs an offline two-way spoken dialogue translator with a text-input mode, built on three
 * offline engines: streaming speech translation (stsOffline), speech synthesis (ttsOffline) and
 * text translation (nmtOffline). A press on a speak button goes through viewModel.checkResource,
 * then the permission check in addPex, then openTranslate. openTranslate reads startState: state 2
 * starts recording for the pressed side, and state 0 or 1 stops it, saves the text and synthesizes
 * audio. While recording, audio chunks arrive as RecordServiceEvent and go into stsOffline. Every
 * engine reports back through onBaseResult, which sorts results by type. Each engine is released
 * and rebuilt inside a lifecycleScope coroutine, so a field can be briefly stale after an init or
 * close call.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityOfflineListenerBinding
import com.mirevel.baiguotong.databinding.LayoutInputBinding
import com.mirevel.baiguotong.databinding.LayoutSpeakBtnBinding
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineDialogueClickCallBack
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineListenerAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineListenerViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.text.ShowTextActivity
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import velmevel.offline.translate.GoogleOfflineText
import velmevel.offline.translate.GoogleStsOffline
import velmevel.offline.translate.OfflineSts
import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

/**
 * <p>description: 离线对话翻译</p>
 */
class OfflineDialogueActivity : BaseBindingActivity<ActivityOfflineListenerBinding>(), OfflineDialogueClickCallBack {

    /**
     * Read only in processStateResult, where it is passed to the view model's activation check.
     */
    private val androId by GetAndroidIdDelegate()
    /**
     * Text translator for the input box. initNMT creates it and processTextResult releases it
     * again after every translated result.
     */
    private var nmtOffline: ITranslate? = null
    /**
     * Streaming speech translator for the current recording. initSts creates it on each start, and
     * closeSts or clearState releases it.
     */
    private var stsOffline: ITranslate? = null
    /**
     * Synthesizer that can be replaced from three places: initTts (speaking or text mode) and
     * initTtsPlay (replaying one history item). Whichever instance is current when a stop or text
     * result arrives is the one used for synthesis.
     */
    internal var ttsOffline: OfflineTts? = null
    val viewModel by viewModels<OfflineListenerViewModel>()

    private var adapter: OfflineListenerAdapter? = null
    private lateinit var managerLinearLayout: LinearLayoutManager
    internal lateinit var loadingPopup: LoadingPopupView
    private var changFontDialog: ChangFontDialog? = null

    private val tzService = TzService.DIALOGUE_OFFLINE
    /**
     * Transitions: 2 becomes 0 or 1 when recording starts, 0 or 1 returns to 2 when it stops, and
     * 3 is set by the keyboard icon. processTextResult, clearState and the stop events all force
     * the state back to 2.
     */
    internal var startState = MMKVConstant.constant_2 //0:左侧，1:右侧,2:停止,3:开始文本
    /**
     * Created once per activity instance, and passed with every saved record and synthesis request
     * from this screen.
     */
    internal var sessionId = System.currentTimeMillis().toString()
    /**
     * Index of the history item whose audio is being synthesized on demand. Any streaming result,
     * text result or error resets it, and the playSuccess observer ignores updates while it is -1.
     */
    internal var isClickPosition = -1 //-1:未点击
    internal var isTipsContent = false
    /**
     * Picks the direction. Left means source language to target language, and right means the
     * reverse, in initSts and initTts.
     */
    private var isClickLeft = false
    /**
     * Holds the finished translated segments of the current recording, while partial segments are
     * only shown and never stored. It is emptied by stopTranslate.
     */
    var tageText = StringBuilder()
    var sourceText = StringBuilder()
    /**
     * True while recording. It routes a second press on the active button to the stop path, and it
     * gates whether audio chunks are forwarded.
     */
    private var isOpenTranslate = false
    /**
     * Set in onPause and cleared in onResume, so onHideTopMessageEvent only stops recording while
     * the screen is paused.
     */
    private var isPause = false

    /**
     * Last recording flag sent to RecordService, so that repeated start or stop calls do not send
     * duplicate intents.
     */
    private var isStartService = false
    private var attachPopup: AttachListPopupView? = null

    internal var fromOfflineLanData: OfflineLanData? = null // 客户看到的语言（源语言）
    internal var toOfflineLanData: OfflineLanData? = null // 翻译的语言（目标语言）
    /**
     * Folder for synthesized audio files. init empties it, so cached audio exists only for items
     * synthesized since this activity was created.
     */
    var ttsPath = ""
    private var speakBtnBinding: LayoutSpeakBtnBinding? = null
    private var inputBinding: LayoutInputBinding? = null

    //选择语言后返回，语言有变化时重置状态
    private val selectLanResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The state is reset only when the picker returns RESULT_OK with a boolean extra
            // "data" of true. A cancel, or a pick with no change, leaves the current engines
            // running.
            if (it.resultCode == RESULT_OK && it.data != null) {
                if (it.data?.getBooleanExtra("data", false) == true) {
                    clearState()
                }
            }
        }

    override fun createBinding(): ActivityOfflineListenerBinding {
        // Flags for the base class: it shows the shared language bar, whose views are reached
        // through languageBinding, and hides its own top bar.
        hasLayoutLanguage = true
        hasLayoutTop = false
        return ActivityOfflineListenerBinding.inflate(layoutInflater)
    }

    override fun init() {
        viewModel.fileZipPath = filesDir.absolutePath
        ttsPath = filesDir.absolutePath + "/tts_auto_dialogue_path"
        //删除音频文件夹里面的数据 防止文件过多
        viewModel.deleteFile(ttsPath)
        val file = File(ttsPath)
        if (!file.exists()) {
            file.mkdir()
        }
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect
            else com.mirevel.baiguotong.R.drawable.icon_headset_unconnect
        )
        // Built once and shared by resource loading, text translation and synthesis. It must exist
        // before the observers below, which call it without a null check.
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true) //居中依附于目标组件
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(getString(R.string.准备离线环境), R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)
        managerLinearLayout = LinearLayoutManager(this)
        binding.mRecyclerView.layoutManager = managerLinearLayout
        binding.mRecyclerView.animation = null
        // The diff callback is what setDiffNewData in the list observer uses to compute updates.
        adapter = OfflineListenerAdapter(this).apply {
            setDiffCallback(DiffDemoCallback())
        }
        binding.mRecyclerView.adapter = adapter

        // Must run before getShareData, which dereferences speakBtnBinding with !!.
        speakBtnBinding = LayoutSpeakBtnBinding.bind(binding.root)
        inputBinding = LayoutInputBinding.bind(binding.root)
        inputBinding?.editInput?.hint = String.format(getString(R.string.文本内容不超过), "500")

        // Loads the saved history first, then the languages, listeners and observers. The history
        // result is delivered through listRecordDetail, whose observer is attached last; a
        // LiveData observer still receives the latest value when it attaches.
        viewModel.getRecordDetail()
        getShareData()
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.ivTips.setOnClickListener {
            showTips()
        }
        //设置
        binding.ivSettings.clickNoRepeat {
            showSettingPopu()
        }

        //选择语言
        languageBinding.tvTo.setOnClickListener {
            // Side "1" edits the target language and side "0" edits the source, matching the
            // indexes used by saveOffline in the swap handler.
            selectLanResult.launch(OfflineDownActivity.bindIntent(this, tzService, "1", languageBinding.tvTo.text.toString()))
        }
        languageBinding.tvFrom.setOnClickListener {
            selectLanResult.launch(OfflineDownActivity.bindIntent(this, tzService, "0", languageBinding.tvFrom.text.toString()))
        }

        //语言转换
        languageBinding.ivSwitch.setOnClickListener {
            // Saves the old target as side 0 and the old source as side 1, then clearState reloads
            // both from storage and releases every engine. Both language values must be non-null
            // here.
            OfflineLanUtils.saveOffline(tzService, 0, toOfflineLanData!!)
            OfflineLanUtils.saveOffline(tzService, 1, fromOfflineLanData!!)
            clearState()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this, binding.ivHeadsetTag, isOffline = true)
        }

        // Shows the loading popup while the view model reports work in progress, and dismisses it
        // otherwise.
        viewModel.isShowLoading.observe(this) {
            if (it == true) {
                loadingPopup.setTitle(getString(R.string.loading_in))
                loadingPopup.show()
            } else {
                loadingPopup.smartDismiss()
            }
        }

        //点击说话事件
        speakBtnBinding?.btnLeft?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            isClickLeft = true
            //如果当前在翻译中那么就不再往下走
            if (isOpenTranslate) {
                addPex()
            } else {
                viewModel.checkResource(fromOfflineLanData?.code!!, toOfflineLanData?.code!!)
            }
        }
        speakBtnBinding?.btnRight?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            isClickLeft = false
            //如果当前在翻译中那么就不再往下走
            if (isOpenTranslate) {
                addPex()
            } else {
                // The same path as the left button. The only difference is isClickLeft, which
                // makes recording run from the target language to the source language.
                viewModel.checkResource(fromOfflineLanData?.code!!, toOfflineLanData?.code!!)
            }
        }
        //展示文本框
        speakBtnBinding?.ivShowInput?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // Setting state 3 before the resource check makes openTranslate open the text input
            // instead of recording.
            startState = MMKVConstant.constant_3
            viewModel.checkResource(fromOfflineLanData?.code!!, toOfflineLanData?.code!!)
        }

        inputBinding?.ivSend?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // An empty message only shows a toast. No engine is touched and startState stays at 3.
            if (inputBinding?.editInput?.text.toString().isEmpty()) {
                loadingPopup.smartDismiss()
                ToastUtil.showLong(this, R.string.发送内容不为空)
                return@setOnClickListener
            }
            viewModel.clearAudio() //停止播放
            initInput()
        }

        // This returns to speaking mode and, through checkResource, addPex and openTranslate with
        // state 2, starts recording on the right-hand side right away.
        inputBinding?.ivSpeakInput?.setOnClickListener {
            startState = MMKVConstant.constant_2
            isClickLeft = false
            showSpeakBtn()
            viewModel.checkResource(fromOfflineLanData?.code!!, toOfflineLanData?.code!!)
        }
    }

    /**
     * Two-item menu, matched by label text. A second tap while the menu is open is ignored.
     */
    private fun showSettingPopu() {
        val ss = arrayOf(getString(R.string.清空), getString(R.string.字体))
        if (attachPopup != null && attachPopup?.isShow == true) return
        attachPopup = XPopup.Builder(this)
            .atView(binding.ivSettings) // 依附于所点击的View，内部会自动判断在上方或者下方显示
            .asAttachList(ss, null, { position, _ ->
                if (ss[position] == getString(R.string.清空)) {
                    attachPopup?.smartDismiss()
                    showDelete(getString(R.string.清空所有的对话记录), true)
                } else if (ss[position] == getString(R.string.字体)) {
                    attachPopup?.smartDismiss()
                    // 字体
                    changFontDialog()
                }
            })
        attachPopup?.show()
    }

    private fun changFontDialog() {
        // Any visible font dialog is dismissed before a new one is shown, so at most one stays on
        // screen.
        if (changFontDialog != null && changFontDialog!!.isVisible) {
            changFontDialog!!.dismissAllowingStateLoss()
        }
        val fragment = ChangFontDialog.newInstance(false)
        changFontDialog = fragment
        fragment?.show(supportFragmentManager, "显示修改字体大小")
    }

    //点击输入按钮
    private fun initNmtA() {
        initNMT()
        initTts(true)
        //输入文本框显示
        if (inputBinding?.layerInput != null && inputBinding?.layerInput?.visibility != View.VISIBLE) {
            inputBinding?.layerInput?.visibility = View.VISIBLE
            speakBtnBinding?.layerSpeakBtn?.visibility = View.GONE
            inputBinding?.editInput?.requestFocus()
            SystemUtil.showSoftKeyboard(this, inputBinding!!.editInput)
        }
    }

    /**
     * Asks the keyboard to hide, then waits 550 ms before swapping the input panel for the speak
     * buttons.
     */
    internal fun showSpeakBtn() {
        SystemUtil.hideSoftKeyboard(this, inputBinding?.editInput)
        lifecycleScope.launch {
            delay(550)
            inputBinding?.layerInput?.visibility = View.GONE
            speakBtnBinding?.layerSpeakBtn?.visibility = View.VISIBLE
        }
    }

    //点击输入框发送按钮
    private fun initInput() {
        // initNMT creates the engine inside a coroutine, and processTextResult releases it after
        // each result. If the field is null at send time, the send is reported as failed and the
        // state returns to 2.
        lifecycleScope.launch {
            showSpeakBtn()
            val inputText = inputBinding?.editInput?.text.toString()
            if (nmtOffline != null) {
                loadingPopup.setTitle(getString(R.string.正在翻译中))
                loadingPopup.show()
                Log.d("离线翻译结果", "content==${inputText}")
                // The result comes back through onBaseResult as a TextResult. The input box is
                // cleared as soon as the request is made.
                nmtOffline?.translateText(inputText)
                inputBinding?.editInput?.setText("")
            } else {
                startState = MMKVConstant.constant_2
                ToastUtil.showLong(this@OfflineDialogueActivity, R.string.翻译失败)
                loadingPopup.smartDismiss()
            }
        }
    }

    private fun initObserver() {
        viewModel.isCheckResource.observe(this) {
            // True means the packages exist, so the permission flow continues. False opens the
            // download prompt.
            if (it == true) {
                addPex()
            } else {
                showTipsDialog() //显示下载离线包
            }
        }
        //数据展示
        viewModel.listRecordDetail.observe(this) {
            // Scrolls to the last row both before and after the diff is applied, so the newest
            // record ends up in view once the list changes. Empty lists are ignored, so clearing
            // all records is shown through adapter.setList instead.
            if (!it.isNullOrEmpty() && adapter != null) {
                //更新滚动到最底部
                if (adapter!!.itemCount > 1) {
                    managerLinearLayout.scrollToPosition(adapter!!.itemCount - 1)
                }
                adapter?.setDiffNewData(it.toMutableList()) {
                    if (adapter!!.itemCount > 1) {
                        Log.d("数据存在音频", "setDiffNewData==${adapter?.data?.get(adapter!!.itemCount - 1)?.audioData}")
                        managerLinearLayout.scrollToPosition(adapter!!.itemCount - 1)
                    }
                }
            }
        }
        //删除成功
        viewModel.deleteSuccess.observe(this) {
            ToastUtil.showLong(this, R.string.删除成功)
        }

        //播放状态
        viewModel.playSuccess.observe(this) {
            // Playback updates only drive the item being synthesized on demand. When playback
            // ends, the animation stops and the index is cleared.
            if (isClickPosition == -1) return@observe
            if (it == true) {
                adapter?.startAnim(isClickPosition)
            } else {
                adapter?.stopAnim()
                isClickPosition = -1
            }
        }
    }


    internal fun addPex() {
        // Playback is stopped before any recording or text action begins.
        viewModel.clearAudio()
        if (PermissionUtils.checkSingAudio(this@OfflineDialogueActivity)) {
            openTranslate()
        } else {
            val tips = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String.format(getString(R.string.录音和通知权限), getString(R.string.离线对话))
            } else {
                String.format(getString(R.string.新增录音权限), getString(R.string.离线对话))
            }
            XPopup.Builder(this@OfflineDialogueActivity)
                .atView(binding.mRecyclerView)
                .watchView(binding.mRecyclerView)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    tips,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        // On the first "go open" press, the in-app permission request runs through
                        // openTranslate and the MMKV flag is recorded. Later presses open the
                        // system permission page instead. The cancel button does nothing.
                        if (!MMKVPreferencesUtils.getBoolean("pex_OfflineDialog", false)) {
                            MMKVPreferencesUtils.putBoolean("pex_OfflineDialog", true)
                            openTranslate()
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(this@OfflineDialogueActivity)
                        }
                    },
                    {},
                    false
                )
                .show()
        }
    }

    /**
     * Each path into here passes through the permission request, and then the action is chosen by
     * startState. If permission is denied, only a toast is shown and the state is unchanged.
     */
    private fun openTranslate() {
        PermissionUtils.requestSingAudio(
            this@OfflineDialogueActivity,
            object : PermissionListener {
                override fun permissionResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        Log.d("离线翻译结果", "点击事件--isClickLeft=${isClickLeft};;startState==${startState}")
                        when (startState) {
                            MMKVConstant.constant_0, MMKVConstant.constant_1 -> {
                                // The buffers are read before stopTranslate, because stopTranslate
                                // empties them. Synthesis reuses the ttsOffline built at the start
                                // of the recording, so the audio matches the direction just
                                // spoken.
                                saveBaseResult(sourceText.toString(), tageText.toString())
                                //关闭实时翻译
                                closeSts()
                                stopTranslate()
                                Log.d("离线翻译结果", "ttsOffline==${ttsOffline == null}")
                                ttsOffline?.apply {
                                    isClickPosition = -1
                                    viewModel.synthesisTts(this, sessionId)
                                }
                                startState = MMKVConstant.constant_2
                                viewModel.getRecordDetail()
                            }

                            MMKVConstant.constant_2 -> {
                                // The next state records which side is recording, and initSts and
                                // initTts rely on that same isClickLeft value for direction.
                                startState = if (isClickLeft) MMKVConstant.constant_0 else MMKVConstant.constant_1
                                startTranslate()
                            }

                            MMKVConstant.constant_3 -> {
                                initNmtA()
                            }
                        }
                    } else { //授权失败
                        ToastUtil.showLong(this@OfflineDialogueActivity, R.string.拒绝权限统一提示)
                    }
                }
            })
    }

    private fun startTranslate() {
        // Only the speaking side keeps its wave running and stays enabled, so the other side
        // cannot interrupt. The same button press then stops the recording.
        if (startState == MMKVConstant.constant_0) {
            speakBtnBinding?.btnLeft?.startWave()
            speakBtnBinding?.btnRight?.stopWave()
            speakBtnBinding?.btnLeft?.isEnabled = true
            speakBtnBinding?.btnRight?.isEnabled = false
        } else if (startState == MMKVConstant.constant_1) {
            speakBtnBinding?.btnLeft?.stopWave()
            speakBtnBinding?.btnRight?.startWave()
            speakBtnBinding?.btnLeft?.isEnabled = false
            speakBtnBinding?.btnRight?.isEnabled = true
        }
        isOpenTranslate = true
        // Recording starts before the engines, which are built asynchronously. Audio chunks that
        // arrive before stsOffline exists are dropped by the null-safe call in
        // onRecordServiceEvent.
        startRecordService(true)
        speakBtnBinding?.ivShowInput?.isEnabled = false
        //按钮不可用
        speakBtnBinding?.ivShowInput?.setImageResource(R.drawable.icon_input_unabled)
        //文本显示
        binding.tvShowResult.visibility = View.VISIBLE
        binding.tvShowResult.setText("")
        binding.tvShowResult.setHint(R.string.请说话我在听)
        binding.tvShowResult.gravity = Gravity.LEFT
        isTipsContent = false
        initSts()
        initTts()
    }

    /**
     * Resets the recording flag, the service and the text buffers, and restores every button. It
     * does not release engines or change startState, so callers do those separately.
     */
    internal fun stopTranslate() {
        isOpenTranslate = false
        startRecordService(false)
        tageText.setLength(0)
        sourceText.setLength(0)
        //设置键盘可用
        speakBtnBinding?.ivShowInput?.setImageResource(R.drawable.icon_input)
        binding.tvShowResult.setText("")
        binding.tvShowResult.visibility = View.GONE
        speakBtnBinding?.btnRight?.stopWave()
        speakBtnBinding?.btnLeft?.stopWave()
        speakBtnBinding?.ivShowInput?.isEnabled = true
        speakBtnBinding?.btnLeft?.isEnabled = true
        speakBtnBinding?.btnRight?.isEnabled = true
    }


    /**
     * Example with source A and target B: a left press builds A to B, and a right press builds B
     * to A. The previous engine is released inside the same coroutine before the new one replaces
     * it.
     */
    private fun initSts() {
        lifecycleScope.launch {
            stsOffline?.releaseTranslator()
            stsOffline = null
            var request = BaseRequest().apply {
                lanFrom = if (isClickLeft) fromOfflineLanData?.code else toOfflineLanData?.code
                lanTo = if (isClickLeft) toOfflineLanData?.code else fromOfflineLanData?.code
                tzService = this@OfflineDialogueActivity.tzService
                userId = Constant.userId
                offlinePath = filesDir.absolutePath + "/yd_offline" //离线资源存储位置
            }
            //yandex模型
            stsOffline = if (OfflineLanUtils.isLanguageVs(false, toOfflineLanData?.code, fromOfflineLanData?.code)) {
                OfflineSts()
            } else {
                GoogleStsOffline()
            }
            Log.d("OfflineTts", "AAA")
            stsOffline?.initTranslate(request, ::onBaseResult)
        }
    }

    //isTtsNmt:文本输入模式，固定按目标语言→源语言初始化
    private fun initTts(isTtsNmt: Boolean = false) {
        lifecycleScope.launch {
            ttsOffline?.releaseTranslator()
            ttsOffline = null
            var request = BaseRequest().apply {
                lanFrom = if (isClickLeft && !isTtsNmt) fromOfflineLanData?.code else toOfflineLanData?.code
                lanTo = if (isClickLeft && !isTtsNmt) toOfflineLanData?.code else fromOfflineLanData?.code
                tzService = this@OfflineDialogueActivity.tzService
                userId = Constant.userId
                offlinePath = filesDir.absolutePath + "/yd_offline" //离线资源存储位置
            }
            ttsOffline = OfflineTts()
            Log.d("OfflineTts", "BBB")
            Log.d("离线翻译结果", "ttsOffline==初始化")
            ttsOffline?.initTranslate(request, ::onBaseResult)
        }
    }

    /**
     * Fixed to target-to-source, the same direction initTts(true) uses, so the synthesized reply
     * matches the text translation.
     */
    private fun initNMT() {
        lifecycleScope.launch {
            nmtOffline?.releaseTranslator()
            nmtOffline = null
            var request = BaseRequest().apply {
                lanFrom = toOfflineLanData?.code
                lanTo = fromOfflineLanData?.code
                tzService = this@OfflineDialogueActivity.tzService
                userId = Constant.userId
                offlinePath = filesDir.absolutePath + "/yd_offline" //离线资源存储位置
            }
            //yandex模型
            nmtOffline = if (OfflineLanUtils.isLanguageVs(false, fromOfflineLanData?.code, toOfflineLanData?.code)) {
                OfflineText()
            } else {
                GoogleOfflineText()
            }
            nmtOffline?.initTranslate(request, ::onBaseResult)
        }
    }

    /**
     * Reloads both languages from storage, stops recording, releases all three engines and returns
     * to state 2. It is used after a language change or swap.
     */
    private fun clearState() {
        getShareData()
        stopTranslate()
        closeSts()
        closeTts()
        closeNMT()
        startState = MMKVConstant.constant_2
    }

    /**
     * Release is asynchronous, and the field becomes null only after releaseTranslator returns.
     */
    internal fun closeSts() {
        lifecycleScope.launch {
            stsOffline?.releaseTranslator()
            stsOffline = null
        }
    }

    internal fun closeTts() {
        lifecycleScope.launch {
            ttsOffline?.releaseTranslator()
            ttsOffline = null
            Log.d("离线翻译结果", "清空ttsOffline-->")
        }
    }

    internal fun closeNMT() {
        lifecycleScope.launch {
            nmtOffline?.releaseTranslator()
            nmtOffline = null
        }
    }


    /**
     * Logger|StsResult      |=StsResult(id=ss-1717666889figwhsnai, errorCode=0, errorMessage=请求成功, source=早上好, target={en=Good morning.}, partial=true, serviceType=offline, vad=true)
    Logger|StsResult      |=StsResult(id=ss-1717667238kltgeao2d, errorCode=0, errorMessage=请求成功, source=早上好，山姆。, target={en=Good morning, Sam.}, partial=false, serviceType=offline, vad=false)

    Logger|StsResult      |=StsResult(id=ss-1717667200bipvcggeu, errorCode=0, errorMessage=请求成功, source=早上好, target={en=Good morning.}, partial=true, serviceType=offline, vad=true)
    Logger|StsResult      |=StsResult(id=ss-1717667239lgby955bs, errorCode=0, errorMessage=请求成功, source=早上好，但我们。, target={en=Good morning, but we're.}, partial=true, serviceType=offline, vad=true)
    Logger|StsResult      |=StsResult(id=ss-17176672688tfyl31gi, errorCode=0, errorMessage=请求成功, source=早上好，但我们还有很多问题和讨论，那让我听听你的想法，, target={en=Good morning, but we still have a lot of questions and discussions. Then let me hear your thoughts,}, partial=false, serviceType=offline, vad=false)
     */
    internal fun onBaseResult(result: BaseResult) {
        if (result is StsResult) { //离线实时翻译结果展示
            isClickPosition = -1
            var targetText = result.target?.firstNotNullOfOrNull { it.value }
            val target = if (result.partial) { //中间值
                "$tageText$targetText"
            } else {
                tageText.append(targetText)
            }
            val source = if (result.partial) {
                "$sourceText${result.source}"
            } else {
                sourceText.append(result.source)
            }
            //显示翻译文本
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvShowResult.setText("$source\n$target")
            }
        } else if (result is TtsResult) { //合成语音回调
            // The view model handles the synthesized audio using ttsPath, the folder that
            // onItemChildClick later searches for cached files.
            viewModel.processTtsResult(ttsPath, result)
            lifecycleScope.launch(Dispatchers.Main) {
                loadingPopup.smartDismiss()
            }
        } else if (result is TextResult) { //文本翻译回调
            processTextResult(result)
        } else if (result is ErrorResult) { //报错提示
            processErrorResult(result)
        } else if (result is StateResult) { //鉴权失败
            processStateResult(result)
        }
    }

    /**
     * Releases the text engine and saves the record through saveDetailsAndSynthesisTts. That call
     * synthesizes only if ttsOffline exists at this moment, since a null engine skips it entirely.
     * Then the state returns to 2.
     */
    private fun processTextResult(result: TextResult) {
        Log.d("离线翻译结果", "result==${Gson().toJson(result)}")
        closeNMT()
        val targetText = result.singleTarget
        isClickPosition = -1
        //合成语音
        ttsOffline?.apply {
            viewModel.saveDetailsAndSynthesisTts(sessionId, targetText, result.source, 1, this, fromOfflineLanData?.code, toOfflineLanData?.code)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            loadingPopup.smartDismiss()
        }
        startState = MMKVConstant.constant_2
    }

    private fun processErrorResult(result: ErrorResult) {
        lifecycleScope.launch(Dispatchers.Main) {
            // If an on-demand playback was pending, its animation is stopped and the index cleared
            // before the failure toast.
            if (isClickPosition > -1) {
                adapter?.stopAnim()
                isClickPosition = -1
            }
            loadingPopup.smartDismiss()
            ToastUtil.showLong(this@OfflineDialogueActivity, R.string.翻译失败)
        }
    }


    private fun processStateResult(result: StateResult) {
        // A state result from an engine leads only to an activation check with this device id.
        viewModel.isActivation(androId)
    }


    private fun getShareData() {
        // When nothing is saved, the localized English and Chinese names are passed as the
        // defaults. The names are also pushed onto both speak buttons.
        fromOfflineLanData = OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
        toOfflineLanData = OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))
        languageBinding.tvFrom.text = fromOfflineLanData?.name
        languageBinding.tvTo.text = toOfflineLanData?.name

        with(speakBtnBinding!!) {
            SystemUtil.modifyTextShow(this@OfflineDialogueActivity, btnLeft, btnRight, fromOfflineLanData?.name, toOfflineLanData?.name)
        }
    }

    //开启录音服务
    private fun startRecordService(isRecord: Boolean) {
        // Example: two calls with true send one start intent, and a later false sends one stop
        // intent.
        if (isStartService == isRecord) return
        isStartService = isRecord
        startService(Intent(this, RecordService::class.java).putExtra("isRecord", isRecord))
    }

    private fun showTipsDialog() {
        // Click type 1 opens the offline package download page for this service.
        val dialog = TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE)
        dialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    OfflineDownActivity.startPage(this@OfflineDialogueActivity, tzService)
                }
            }
        })
        dialog.show(supportFragmentManager, "下载离线包提示")
    }

    /**
     * 录音服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        try {
            // Chunks are used only while recording. The volume of each chunk animates whichever
            // button is active, and the raw bytes go to the streaming engine. Any exception is
            // printed and the chunk is skipped.
            if (event.byteArray.isNotEmpty() && isOpenTranslate) {
                if (isClickLeft) {
                    speakBtnBinding?.btnLeft?.setVolume(SystemUtil.doubleCalculateVolume(event.byteArray))
                } else {
                    speakBtnBinding?.btnRight?.setVolume(SystemUtil.doubleCalculateVolume(event.byteArray))
                }
                stsOffline?.translateSts("", event.byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopCaptureTranslateEvent(event: StopCaptureTranslateEvent) {
        // Only an audio error stops the session. It then releases streaming and synthesis, stops
        // playback and returns to state 2.
        if (event.errorType == ErrorType.ERR_AUDIO) {
            stopTranslate()
            closeSts()
            closeTts()
            viewModel.clearAudio()
            startState = MMKVConstant.constant_2
        }
    }

    //APP切换到后台服务就停止
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent) {
        // Stops only if a recording is active and the activity is paused. The same teardown as an
        // audio error is used.
        if (isOpenTranslate && isPause) {
            stopTranslate()
            closeSts()
            closeTts()
            viewModel.clearAudio()
            startState = MMKVConstant.constant_2
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent) {
        // Refreshes the headset icon from the current connection state.
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect
            else com.mirevel.baiguotong.R.drawable.icon_headset_unconnect
        )
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        showDelete(getString(R.string.清空所有的对话记录), true)
    }


    /**
     * 删除提示弹窗
     *
     * @param isDelete true 全部删除
     */
    private fun showDelete(content: String, isDelete: Boolean, position: Int = 0) {
        // isDelete true clears the database and the whole adapter list. Otherwise, the row at
        // position is removed from the adapter and the database, and a missing row is ignored.
        if (fastClick()) return
        val tipsPop = getTipsPPW(
            getString(R.string.温馨提示),
            content,
            getString(R.string.取消),
            getString(if (isDelete) R.string.清空 else R.string.删除)
        ) {
            val id = it.id
            if (id == R.id.tv_sure) {
                var model: RecordDetail? = null
                if (isDelete) {
                    viewModel.deleteAllData()
                    adapter?.setList(null)
                } else {
                    model = adapter?.data?.get(position)
                    if (model != null) {
                        adapter?.remove(model)
                        viewModel.deleteSingData(model)
                    }
                }
            }
        }
        tipsPop.showAsDropDown(speakBtnBinding?.btnLeft)
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        // The recording service is stopped even if the stop branch of openTranslate never ran.
        stopService(Intent(this, RecordService::class.java))
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.clearAudio()
        // NonCancellable replaces the scope's job, so the three releases still run after
        // lifecycleScope has been cancelled by the destroy.
        lifecycleScope.launch(NonCancellable) {
            stsOffline?.releaseTranslator()
            ttsOffline?.releaseTranslator()
            nmtOffline?.releaseTranslator()
        }
    }

    override fun onItemChildClick(position: Int, viewID: Int) {
        val model = adapter?.getItem(position)
        when (viewID) {
            //输入内容放大
            R.id.img_enlarge -> {
                ShowTextActivity.startActivity(this, model?.target)
            }

            R.id.img_player -> { //播放
                // An item with no translated text, or a moment when audio is already playing or
                // being synthesized, only shows a toast.
                if (model?.target.isNullOrEmpty()) {
                    ToastUtil.showLong(this, R.string.播报失败)
                    return
                }
                if (MediaPlayerAudio.getIsPlay() || isClickPosition > -1) {
                    ToastUtil.showLong(this, R.string.正在播报译文)
                    return
                }
                //mp3存在--直接播放
                viewModel.clearAudio()
                val file = File(ttsPath)
                // Looks in ttsPath for the first file whose name starts with "offline_" plus the
                // record id. If one is found it is played directly, with the item's animation tied
                // to the player callback.
                if (FileConvertUntil.isExistsDirectory(ttsPath) && file.listFiles() != null) {
                    val listFile = file.listFiles() //得到当前文件夹下的所有文件
                    if (!listFile.isNullOrEmpty()) {
                        //迭代循环读取出音频文件
                        val targetFile =
                            listFile.firstOrNull { it.name.startsWith("offline_${model?.id}") }
                        Log.d("playAudio", "点击校验是否存在音频文件-->${targetFile?.absolutePath}")
                        if (targetFile != null) {
                            MediaPlayerAudio.playAudio(targetFile.absolutePath, object : MediaPlayerAudio.PlayCallBack {
                                override fun isPlayEnd(isPlaying: Boolean) {
                                    Log.d("playAudio", "存在音频文件-->isPlaying=${isPlaying}")
                                    if (isPlaying) {
                                        adapter?.startAnim(position)
                                    } else {
                                        adapter?.stopAnim()
                                    }
                                }
                            }, false)
                            return
                        }
                    }
                }
                // With no cached file, the item is marked in isClickPosition and its animation
                // starts. Audio is then synthesized through initTtsPlay, and the playSuccess
                // observer stops the animation later.
                if (model != null) {
                    isClickPosition = position
                    Log.d("playAudio", "不存在音频文件-->开始初始化")
                    adapter?.startAnim(position)
                    initTtsPlay(model)
                }
            }

            R.id.img_copy -> { //复制
                SystemUtil.copy(model?.target)
                ToastUtil.showLong(this, R.string.已复制)
            }
        }
    }

    /**
     * sourceState 0 synthesizes from the record's fromLanSpeechCode to its toLanSpeechCode, and
     * any other value uses the reverse. This replaces the shared ttsOffline, so the next stop or
     * text result will synthesize with this engine.
     */
    private fun initTtsPlay(model: RecordDetail) {
        lifecycleScope.launch {
            ttsOffline?.releaseTranslator()
            ttsOffline = null
            var request = BaseRequest().apply {
                lanFrom = if (model.sourceState == 0) model.fromLanSpeechCode else model.toLanSpeechCode
                lanTo = if (model.sourceState == 0) model.toLanSpeechCode else model.fromLanSpeechCode
                tzService = this@OfflineDialogueActivity.tzService
                userId = Constant.userId
                offlinePath = filesDir.absolutePath + "/yd_offline" //离线资源存储位置
            }
            ttsOffline = OfflineTts()
            ttsOffline?.initTranslate(request) { result ->
                onBaseResult(result)
            }
        }
    }

    override fun onItemChildLongClick(position: Int, viewID: Int) {
        when (viewID) {
            // A long press on either text opens the single-item delete prompt. A long press on the
            // copy icon copies the source and translation joined by a newline.
            R.id.source_text, R.id.target_text -> {
                showDelete(getString(R.string.删除历史记录), false, position)
            }

            R.id.img_copy -> { //复制源文本本和翻译文本
                val model = adapter?.getItem(position)
                SystemUtil.copy(model?.source + "\n" + model?.target)

            }
        }
    }

    private fun showTips() {
        // Shows only while PromptDialogManager allows it. Click type 1 stores the choice so the
        // tip stops appearing.
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.OFFLINE_CONVERSATION)) {
            val dialog = PromptDialog.newInstance(TipsType.OFFLINE_CONVERSATION)
            dialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    if (clickType == 1) {
                        PromptDialog.PromptDialogManager.setDialogState(this@OfflineDialogueActivity, TipsType.OFFLINE_CONVERSATION, false)
                    }
                }
            })
            dialog.show(supportFragmentManager, "不再提示")
        }
    }

    /**
     * This has no thread mode, so it runs on the posting thread. That is why the list refresh is
     * launched on Main.
     */
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        when (event.type) {
            MMKVConstant.constant_0 -> {
                // Type 0 releases the player when headset broadcasting is off, type 1 is ignored,
                // and types 5 to 7 redraw every row with the new font size.
                if (!Condition.isPariBroadcast()) {
                    //未开启耳机播报时释放播放器
                    MediaPlayerAudio.releaseMediaPlayer()
                }
            }

            MMKVConstant.constant_1 -> {}
            MMKVConstant.constant_5, MMKVConstant.constant_6, MMKVConstant.constant_7 -> { //修改字体大小
                lifecycleScope.launch(Dispatchers.Main) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen with no extras. The languages come from saved preferences in
         * getShareData.
         */
        fun startPage(context: Context) {
            context.startActivity(Intent(context, OfflineDialogueActivity::class.java))
        }
    }
}
