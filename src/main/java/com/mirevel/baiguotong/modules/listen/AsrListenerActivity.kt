/*
 * Runs a two-sided live speech translation screen. Microphone PCM chunks arrive as EventBus
 * events, are streamed to a translation session and appended to a per-session PCM file, and each
 * recognised sentence is saved through the view model, whose record-list LiveData redraws the
 * RecyclerView. startState moves between left listening (0), right transcription (1) and mute (2);
 * buttons, media keys and error events all go through clickLeft, clickRight, startTranslate and
 * stopTranslate, which keep isOpenTranslate, the wave animations, the record service and both
 * timers in step. Synthesised audio comes back through hanTtsResult, is cached per record and
 * played through PlayAudioUtil, and isStopRecording pauses microphone forwarding while it plays. A
 * quota timer bills once per counted minute and switches modelType 1 or 4 to the basic model 3
 * when paid time runs out.
 */
package com.mirevel.baiguotong.modules.listen

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityAsrListenerBinding
import com.mirevel.baiguotong.databinding.LayoutInputBinding
import com.mirevel.baiguotong.databinding.LayoutSpeakBtnBinding
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.LanguageChooseTipsDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.MediaButtonEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.events.SimultaneousTimeEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.events.VipRefundEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.text.ShowTextActivity
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.service.MediaButtonReceiver2
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 倾听
 */
@AndroidEntryPoint
class AsrListenerActivity :
    Hilt_AsrListenerActivity<ActivityAsrListenerBinding>(),
    AsrListenerClickCallBack {
    /**
     * Created in initView. The list observer feeds it diffed RecordDetail lists, and item clicks
     * read its data by position.
     */
    private var asrAdapter: AsrListenerAdapter? = null
    /**
     * Kept so the list observer can scroll to the last row both before and after each diff update.
     */
    private lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * Obtained through ViewModelLazy with the activity's store, factory and creation-extras
     * producers, so it is created on first access.
     */
    private val viewModel: AsrListenerViewModel by ViewModelLazy(
        AsrListenerViewModel::class,
        AsrListenerActivityViewModelStoreProducer(this),
        AsrListenerActivityViewModelFactoryProducer(this),
        AsrListenerActivityCreationExtrasProducer(null, this)
    )
    /**
     * Built in init before any permission prompt. addPex shows it while the service context id is
     * fetched, and initNaturalResources dismisses it once the id arrives.
     */
    private lateinit var loadingPopup: LoadingPopupView
    private var changFontDialog: ChangFontDialog? = null
    private var languageDialog: LanguageChooseTipsDialog? = null
    private var mediaSession: MediaSessionCompat? = null
    internal var speakBtnBinding: LayoutSpeakBtnBinding? = null
    internal var inputBinding: LayoutInputBinding? = null

    /**
     * Set by startRecord, so the PCM file and its record row are created at most once per activity
     * instance, even after the stream has been closed.
     */
    private var hasSaveRecord = false

    /**
     * True between startTranslate and stopTranslate. It gates microphone forwarding, the quota
     * timer start and the idle stop. Several restart paths read it after a delay to see whether
     * translation was started again in the meantime.
     */
    internal var isOpenTranslate = false

    /**
     * While true, a granted permission fetches the context ids instead of dispatching a left or
     * right click. initNaturalResources or a permission denial sets it false.
     */
    private var isAutoOpen = true
    /**
     * Mirrors onResume and onPause. The media key handler, the idle check and the
     * HideTopMessageEvent handler read it.
     */
    private var isPause = false

    // 0倾听-左侧 1转写-右侧 2静音
    private var startState = MMKVConstant.constant_0
    /**
     * Formed from the MQTT uid, an underscore and the millisecond clock; for example uid 42 gives
     * "42_" followed by the clock value. It names the PCM file and tags every saved record.
     */
    private var sessionId = "${MQTTHelper.uid}_${System.currentTimeMillis()}"
    /**
     * Stays -1 until startRecord runs. processSTS saves details only when this is positive, so
     * results that arrive before recording starts are dropped.
     */
    private var startRecordTime = -1L
    /**
     * Append-mode stream to listener_path/<sessionId>.pcm. onRecordServiceEvent writes each
     * forwarded chunk to it, and clearAll closes it.
     */
    private var fileOutputStream: FileOutputStream? = null
    /**
     * Last state sent to RecordService, which lets startRecordService skip repeated start or stop
     * intents.
     */
    private var isStartService = false
    /**
     * Streaming speech session. closeSts releases it and sets it to null, so the next initSts
     * builds a fresh one.
     */
    private var stsTranslate: ITranslate? = null
    /**
     * Text session for typed input. It is created once, and initTextTranslate re-initialises it
     * with the current language pair on every call.
     */
    internal var textTranslate: ITranslate? = null

    /**
     * Adapter position of a click-triggered playback, or -1 when there is none. Only -1 lets
     * onItemChildClick start playback, and the playback paths animate only when it is not -1.
     * isStartAnimation(false) resets it.
     */
    internal var isClickPlayVoicePosition = -1

    // 用来缓存本次录制的记录
    private var asrHelpBeanList: MutableList<AsrHelpBean> = mutableListOf()
    /**
     * Side of the last left or right click. The play/pause media key uses it to switch to the
     * other side.
     */
    private var isClickMediaLeft = true

    /**
     * While true, onRecordServiceEvent neither streams nor saves microphone chunks. TTS start and
     * the play methods set it; playback end, TTS errors, short audio and side clicks clear it.
     */
    internal var isStopRecording = false
    /**
     * Absolute path of filesDir/cross_history, set in init and created there if missing. It is
     * handed to saveRecordDetail with every result.
     */
    var fileText = ""
    /**
     * Absolute path of the PCM file, or null until startRecord runs. It is passed along with every
     * record update.
     */
    private var filePath: String? = null
    /**
     * Set false by every side click, and set true when a session is created or reports
     * exChangSuccess. Until then onRecordServiceEvent drops audio, so no chunk is streamed while
     * the language direction is being switched.
     */
    private var isChangLan = false
    /**
     * Key for SuiteQuotaUntil lookups, built from the translate model and the app language type.
     * For example, a model of X and a language type of Y give "asrListener_X_Y".
     */
    private var modeTips: String = "asrListener_" + MMKVConstant.translateModel + "_" + AppUtil.languageType
    private var audioFile: File? = null

    /**
     * Suite type read from SuiteQuotaUntil in init; it stays 0 in face-to-face mode. 0 skips all
     * basic-model logic. 3 uses the basic context id and a 999-minute local timer. 1 and 4 are
     * switched to 3 by switchBasic when their time runs out.
     */
    private var modelType = 0
    /**
     * Filled by the basicContextId observer. With modelType 3, initSts will not start a session
     * until this is non-empty. The quota timer also bills against it when isEligibleBasic holds.
     */
    private var basicContextId = ""
    private var basicService = LxService.BASIC_LISTENER       //基础的
    /**
     * 0 for left-to-right and 1 for right-to-left. It chooses which language code keys basic
     * results and is passed to saveRecordDetail.
     */
    private var lastDataDir = 0
    /**
     * clickLeft sets 0 when muting from the left, and clickRight sets 1 before handing a
     * right-side click over to clickLeft. Leaving mute stops playback and animation only when this
     * value names the side opposite the one being entered.
     */
    private var ringOrLeftStop = 0  //消息来自左和右的谁
    /**
     * Value of the "type" intent extra; "tws" selects face-to-face mode. A missing extra becomes
     * the text "null", because toString is called on the nullable value.
     */
    private var type = ""

    //剩余总时长--配额
    private var totalTime = 0L  //总时长
    /**
     * Milliseconds counted by the quota timer, 5000 per callback. releaseQuotaDownTimer resets it
     * to 0.
     */
    private var quotaTime = 0L
    /**
     * Last channel choice made by changeVoice. It starts at -1, so neither skip condition there
     * can match and the first call always applies.
     */
    private var switchAudio = -1

    /**
     * Periodic idle check. startInvalidDownTimer creates it and releaseInvalidDownTimer cancels
     * it.
     */
    private var invalidDownTimer: CountDownTimer? = null

    private var invalidTimer = false

    /**
     * Sets the two base-class layout flags before returning the inflated binding.
     */
    override fun createBinding(): ActivityAsrListenerBinding {
        hasLayoutLanguage = true
        hasLayoutTop = false
        return ActivityAsrListenerBinding.inflate(layoutInflater)
    }

    /**
     * Sets the "isAsr" flag (cleared in onDestroy), registers with EventBus once and picks the
     * service from the type extra. It then prepares the history directory and audio volume, and
     * wires the views, language loading and observers. The first-run flag decides how things
     * start: without it, the permission request runs at once; with it, the language observer first
     * shows the language dialog, and that dialog's confirm requests permission.
     */
    override fun init() {
        MMKVPreferencesUtils.putBoolean("isAsr", true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The cast yields a nullable String, and calling toString on it turns null into "null", so
        // type is never null.
        type = (intent.getStringExtra("type") as String?).toString()
        fileText = "${filesDir.absolutePath}/cross_history"
        //面对面
        if (type == "tws") {
            mLxService=LxService.FACE_TO_FACE_DIALOGUE
            binding.tvTitle.text = getString(R.string.面对面对话)
            binding.ivTips.visibility = View.VISIBLE
        } else {
            mLxService=LxService.LISTEN
            Log.d("模型选择", "init modelType==" + modelType)
            modelType = SuiteQuotaUntil.getSuiteType(modeTips)
        }
        if (!FileConvertUntil.isExistsDirectory(fileText)) {
            FileConvertUntil.createFileDirectory(fileText)
        }

        // Any throwable from the volume defaults or the audio restore is only printed and logged,
        // so the screen still opens.
        try {
            // When the LoginManage device check holds, the voice-call stream gets the default
            // volume instead of the music stream.
            if (LoginManage.isVivoDevice()) {
                AudioManageUtil.defStreamVolume(AudioManager.STREAM_VOICE_CALL)
            } else {
                AudioManageUtil.defStreamVolume(AudioManager.STREAM_MUSIC)
            }
            AudioManageUtil.restoreAudio()
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("当前的内容", "--" + e.message)
        }

        // The popup is not dismissed by touches outside it, but the back key closes it.
        loadingPopup =
            XPopup.Builder(mContext)
                .isCenterHorizontal(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading(
                    " ",
                    R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
                )
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect
            else R.drawable.icon_headset_unconnect
        )
        // Config.serviceId holds the active service id while this screen is alive; clearAll resets
        // it to 0.
        Config.serviceId = mLxService.id()
        initView()
        viewModel.getPariLan(mLxService)
        // The view model uses the same session id as the PCM file and the records, so its record
        // updates land on this session.
        viewModel.sessionId = sessionId
        initObserver()
        initListener()
        if (!KVManage.isFirst(MMKVConstant.ASR_FIRST_DIALOG)) {
            addPex()
        }
    }

    /**
     * Binds both include layouts against the same root, registers the media session, and sets up
     * the list with item animation off and a DiffDemoCallback so updates are diffed.
     */
    private fun initView() {
        speakBtnBinding = LayoutSpeakBtnBinding.bind(binding.root)
        inputBinding = LayoutInputBinding.bind(binding.root)
        addBluetoothReceiver()
        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout

        binding.rcv.setAnimation(null)
        asrAdapter = AsrListenerAdapter(this)
        asrAdapter?.setDiffCallback(DiffDemoCallback())
        binding.rcv.adapter = asrAdapter
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect else R.drawable.icon_headset_unconnect
        )
    }

    /**
     * Each observer handles one view-model result: the language pair, the two context ids, error
     * tips, TTS results, quota and the record list.
     */
    private fun initObserver() {
        // The first language of the pair belongs to the left button and the second to the right.
        // Both buttons are relabelled, an open language dialog is updated, and on first run the
        // dialog is shown.
        viewModel.languageData.observe(this, AsrListenerActivityObserverAdapter { pair: Pair<LanguageData, LanguageData> ->
            fromLanData = pair.first
            toLanData = pair.second
            setLanguageText()
            SystemUtil.modifyTextShow(this, speakBtnBinding!!.btnLeft, speakBtnBinding!!.btnRight,fromLanData.name, toLanData.name)

            languageDialog?.upDataView(0, fromLanData)
            languageDialog?.upDataView(1, toLanData)
            if (KVManage.isFirst(MMKVConstant.ASR_FIRST_DIALOG)) {
                showLanguageDialog()
            }
        })

        // An empty id is ignored. A non-empty id starts the session chain: initNaturalResources
        // starts translation, and streaming TTS is then prepared for the right-side language.
        viewModel.mServiceContextId.observe(this, AsrListenerActivityObserverAdapter { contextId: String ->
            if (contextId.isNotEmpty()) {
                serviceContextId = contextId
                Log.d("模型选择", "serviceContextId==" + serviceContextId)
                initNaturalResources()
                viewModel.initFlowTts(
                    serviceContextId,
                    toLanData,
                    buildLocalTtsParams("", viewModel.ttsCode(toLanData))
                )
            }
        })

        // Only stores the id. A modelType 3 session that was waiting for it starts on the next
        // initSts call.
        viewModel.basicContextId.observe(this, AsrListenerActivityObserverAdapter { contextId: String ->
            if (contextId.isNotEmpty()) {
                basicContextId = contextId
                Log.d("模型选择", "basicContextId==" + basicContextId)
            }
        })

        viewModel.errorCodeTips.observe(this, AsrListenerActivityObserverAdapter { tipsRes: Int ->
            getString(tipsRes).toastNative(this)
        })


        //合成结果
        viewModel.hanTtsResult.observe(this, AsrListenerActivityObserverAdapter { result: TtsResult? ->
            when (result?.ttsCode) {
                // A synthesis error resumes microphone forwarding, stops playback and animation,
                // and clears the clicked position.
                TranslateCode.TTS_ERR -> {
                    isStopRecording = false
                    PlayAudioUtil.destroy()
                    isStartAnimation(false)
                    isClickPlayVoicePosition = -1
                }

                TranslateCode.TTS_STARTED -> {
                    // Forwarding pauses for right-side audio always, and for left-side audio
                    // unless it is broadcast to the headset. For example, dir "0" with
                    // isNeedBroadcast true gives false, so the microphone keeps streaming.
                    isStopRecording = result!!.dir == "1" || (result.dir == "0" && !isNeedBroadcast())
                    // In the right state the channel is switched before any right-side audio
                    // starts.
                    if (result.dir == "1" && startState == MMKVConstant.constant_1) {
                        changeVoice(1)
                    }
                }

                TranslateCode.TTS_END -> {
                    Log.d("当前音频", "合成成功开始播报；；" + result!!.target.size)
                    // The first 640 bytes are dropped, and only payloads longer than that are
                    // used. Right-side audio is also wrapped in 12800 zero bytes at each end. For
                    // example, a 2000-byte target becomes 1360 bytes, or 26960 bytes for dir "1".
                    if (result.target.size > 640) {
                        val audioByteArray: ByteArray = if (result.dir == "1") {
                            val bytes = result.target.copyOfRange(640, result.target.size)
                            val td = ByteArray(12800)
                            td + bytes + td
                        } else{
                            result.target.copyOfRange(640, result.target.size)
                        }
                        //缓存本次合成内容，方便点击播放时使用
                        val bean = AsrHelpBean(result.text, audioByteArray)
                        // The first copy for an id is kept, so playSingOutVoice can replay it
                        // later without a new synthesis.
                        if (!asrHelpBeanList.any { it.id == bean.id }) {
                            asrHelpBeanList.add(bean)
                        }
                        // Right-side audio plays only in the right state, with isBlock true when
                        // the LoginManage device check and a head device both hold. Left-side
                        // audio plays in the left or mute state. Any other combination is only
                        // cached.
                        if (result.dir == "1" && startState == MMKVConstant.constant_1 && (!LoginManage.isVivoDevice() || !AudioManageUtil.isHeadDevice())) {
                            playRightAudio(audioByteArray)
                        } else if (result.dir == "1" && startState == MMKVConstant.constant_1 && LoginManage.isVivoDevice() && AudioManageUtil.isHeadDevice()) {
                            playRightAudio(audioByteArray, true)
                        } else if (result.dir == "0" && startState != MMKVConstant.constant_1) {
                            playLeftAudio(audioByteArray)
                        }
                    } else {
                        // Audio of 640 bytes or less counts as nothing to play, so the microphone
                        // is resumed straight away.
                        Log.d("当前音频", "---无效的---BB")
                        isStopRecording = false
                    }
                }

                else -> {}
            }
        })

        viewModel.quota.observe(this, AsrListenerActivityObserverAdapter { quota: Long ->
            when {
                // A quota below 1 triggers the balance dialog even when translation is not
                // running.
                quota < 1 -> {
                    //余额不足
                    handleInsufficientBalance()
                }

                // The timer starts only while translating and not muted. For example, a quota of 3
                // sets totalTime to 180000 and restarts counting from 0; in any other state the
                // value is ignored.
                isOpenTranslate && startState != MMKVConstant.constant_2 -> {
                    totalTime = quota * 60 * 1000L
                    quotaTime = 0L
                    startQuotaDownTimer()
                }
            }
        })

        //会议列表
        viewModel.listRecordDetail.observe(this, AsrListenerActivityObserverAdapter { list: List<RecordDetail>? ->
            if (!list.isNullOrEmpty()) {
                asrAdapter?.let { asrAdapter ->
                    if (asrAdapter.getItemCount() > 1) {
                        // The list scrolls to the current end before the diff, then again in the
                        // commit callback once the new last row exists.
                        managerLinearLayout.scrollToPosition(asrAdapter.getItemCount() - 1)
                    }
                    asrAdapter.setDiffNewData(list.toMutableList()) {
                        if (asrAdapter.getItemCount() > 1) {
                            Log.d(
                                "数据存在音频",
                                "setDiffNewData==" + asrAdapter.data[asrAdapter.getItemCount() - 1].audioData
                            )
                            managerLinearLayout.scrollToPosition(asrAdapter.getItemCount() - 1)
                        }
                    }
                }
            }
        })

    }

    /**
     * Runs when a service context id arrives. It ends auto-open, hides the loading popup, starts
     * translation in the current startState (0 at first, so the left side) and prepares text
     * translation.
     */
    private fun initNaturalResources() {
        isAutoOpen = false
        loadingPopup.smartDismiss()
        startTranslate()
        initTextTranslate()
    }

    private fun initListener() {
        binding.ivSettings.setOnClickListener {
            changFontDialog()
        }

        binding.ivTips.setOnClickListener {
            showTips()
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this, binding.ivHeadsetTag)
        }

        // 左侧录音键
        speakBtnBinding?.btnLeft?.setOnClickListener {
            // fastClick drops rapid repeat taps before permission is checked.
            if (fastClick()) return@setOnClickListener
            // Every side click passes the permission check again; once granted, and after
            // auto-open has finished, it becomes clickLeft or clickRight.
            addPex(isClickLeft = true)
        }


        speakBtnBinding?.btnRight?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            addPex(isClickLeft = false)
        }

        speakBtnBinding?.ivShowInput?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // The input layer is shown only if it is not visible already. The speak buttons are
            // hidden, and the edit field gets focus and the soft keyboard.
            if (inputBinding?.layerInput != null && inputBinding?.layerInput?.visibility != View.VISIBLE) {
                inputBinding?.layerInput?.visibility = View.VISIBLE
                speakBtnBinding?.layerSpeakBtn?.visibility = View.GONE
                inputBinding?.editInput?.requestFocus()
                SystemUtil.showSoftKeyboard(this, inputBinding!!.editInput)
            }
        }

        inputBinding?.ivSend?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            val textInput = inputBinding?.editInput?.text.toString()
            if (textInput.isNotEmpty()) {
                // If the text session does not exist yet, this tap only creates it and the text is
                // not sent; the next tap sends it.
                if (textTranslate != null) {
                    SystemUtil.hideSoftKeyboard(this, inputBinding?.editInput)
                    lifecycleScope.launch(block = AsrListenerActivityInitListenerSendClosure(this, textInput))

                } else {
                    initTextTranslate()
                }
            } else {
                // Empty input shows a toast instead of being sent.
                ToastUtil.showLong(this, R.string.发送内容不为空)
            }
        }

        inputBinding?.ivSpeakInput?.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            SystemUtil.hideSoftKeyboard(this, inputBinding?.editInput)
            lifecycleScope.launch(block = AsrListenerActivityInitListenerSpeakClosure(this))
        }
    }

    private fun changFontDialog() {
        // Any visible font dialog is dismissed before a new instance is shown, so only one is open
        // at a time.
        if (changFontDialog?.isVisible == true) changFontDialog?.dismissAllowingStateLoss()
        changFontDialog = ChangFontDialog.newInstance(false)
        changFontDialog?.show(supportFragmentManager, "显示修改字体大小")
    }

    private fun showLanguageDialog() {
        if (languageDialog?.isVisible == true) languageDialog?.dismissAllowingStateLoss()
        // Built with the right-side data first and the left-side data second, plus flag 1. Its
        // confirm clears the first-run flag and requests permission, and that request then runs
        // the auto-open path.
        languageDialog =
            LanguageChooseTipsDialog.newInstance(toLanData, fromLanData, 1)
        languageDialog?.setDialogParams(false)
        languageDialog?.setLanguageChooseListener(object :
            LanguageChooseTipsDialog.LanguageChooseListener {
            override fun clickSure(toLan: LanguageData) {
                KVManage.setFirst(MMKVConstant.ASR_FIRST_DIALOG, false)
                addPex()
            }

            override fun chooseLange(type: Int) {
                // 0 changes the left language, 1 changes the right one and 2 swaps them.
                when (type) {
                    0 -> changeLanguageFrom()
                    1 -> changeLanguageTo()
                    2 -> exchangeLanguage()
                }
            }
        })
        languageDialog?.show(supportFragmentManager, "语言选择")
    }


    override fun onItemChildClick(position: Int, view: View) {
        if (fastClick()) return
        asrAdapter?.data?.get(position)?.let { detail ->
            when (view.id) {
                R.id.img_player -> {
                    // Playback starts only when no click-triggered playback is active; the running
                    // animation is stopped first, and the closure then runs on Main.
                    if (isClickPlayVoicePosition == -1) {
                        lifecycleScope.launch {
                            isStartAnimation(false)
                            withContext(
                                Dispatchers.Main,
                                AsrListenerActivityOnItemChildClickPlayClosure(this@AsrListenerActivity, position, detail)
                            )
                        }
                    }
                }

                R.id.img_copy -> {
                    // A short press copies only the translation, while a long press copies source
                    // and target.
                    SystemUtil.copy(detail.target)
                    ToastUtil.showLong(this, R.string.已复制)
                }

                R.id.img_enlarge -> {
                    ShowTextActivity.startActivity(this, detail.target)
                }
            }
        }
    }

    override fun onItemChildLongClick(position: Int, view: View) {
        val detail = asrAdapter?.data?.get(position)
        when (view.id) {
            R.id.img_copy -> {
                // Copies source and target separated by a newline.
                SystemUtil.copy(detail?.source + "\n" + detail?.target)
                ToastUtil.showLong(this, R.string.已复制)
            }
        }
    }


    private fun addPex(isClickLeft: Boolean = true) {
        // From API 33 the prompt also mentions notifications, and the notification permission is
        // requested along with recording.
        val String_recording =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getString(R.string.录音和通知权限, getString(R.string.倾听))
            else getString(R.string.新增录音权限, getString(R.string.倾听))

        PermissionRepo.requestPex(
            this,
            PermissionType.SING_AUDIO,
            String_recording,
            getString(R.string.不允许),
            getString(R.string.去开启),
            isAddNoticePex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            if (it) {
                if (isAutoOpen) {
                    // The left channel is selected before the session starts, because startState
                    // is 0 at this point.
                    changeVoice(0)
                    loadingPopup.show()
                    Log.d("模型选择", "当前模型选择modelType==" + modelType)
                    viewModel.getServiceContextId(mLxService)
                    if (modelType != 0) {
                        // For any non-zero modelType the basic context id is fetched up front, so
                        // the basic session and basic billing have it available.
                        viewModel.getBasicContextId(basicService)
                    }
                } else {
                    if (isClickLeft) {
                        clickLeft()
                    } else {
                        clickRight()
                    }
                }
            } else {
                // A denial ends auto-open and stops translation fully, so the next click asks for
                // permission again.
                isAutoOpen = false
                stopTranslate()
                getString(R.string.拒绝权限统一提示).toastNative(this)
            }
        }
    }

    /**
     * State machine for the left button: left goes to mute, right goes to left, and mute goes to
     * left. Every path clears isChangLan and isStopRecording, so audio waits for the session in
     * its new direction.
     */
    private fun clickLeft() {
        isClickMediaLeft = true
        isChangLan = false
        isStopRecording = false
        when (startState) {
            //左边变为静音
            MMKVConstant.constant_0 -> {
                ringOrLeftStop = 0
                closeSts()
                // Muting is a full stop: waves, both timers and the record service all end.
                stopTranslate()
                startState = MMKVConstant.constant_2
            }

            //右边变为左边
            MMKVConstant.constant_1 -> {
                PlayAudioUtil.destroy()
                isStartAnimation(false)
                // Right to left keeps the service and timers running. The false arguments only
                // swap the wave animation and the session direction.
                stopTranslate(false)
                startState = MMKVConstant.constant_0
                lastDataDir = 0
                changeVoice(lastDataDir)
                startTranslate(false)
            }

            //静音变为左边
            MMKVConstant.constant_2 -> {
                if (ringOrLeftStop == 1) {
                    isStartAnimation(false)
                    PlayAudioUtil.destroy()
                }
                startState = MMKVConstant.constant_0
                lastDataDir = 0
                changeVoice(lastDataDir)
                // Leaving mute starts with charging, which restarts the idle timer, the quota
                // handling and the record service that muting stopped.
                startTranslate()
            }
        }
    }

    //force 强制右边录音，如果当前左边录音就先暂停左边录音
    internal fun clickRight(force: Boolean = false) {
        // Left goes to right, right goes back to left through clickLeft, and mute goes to right.
        // With force true, a call while already on the right changes nothing.
        isClickMediaLeft = false
        isChangLan = false
        isStopRecording = false
        when (startState) {
            //左边变为右边
            MMKVConstant.constant_0 -> {
                // The left record is updated before switching. Unlike the right-to-left path, this
                // branch restarts with charging, so the idle timer and quota handling restart too.
                viewModel.upDataLastRecord(startState, sessionId, filePath)
                PlayAudioUtil.destroy()
                isStartAnimation(false)
                startState = MMKVConstant.constant_1
                lastDataDir = 1
                changeVoice(lastDataDir)
                startTranslate()
            }

            //右边变为左边
            MMKVConstant.constant_1 -> {
                if (!force) {
                    // Right is marked as the origin, and clickLeft then sees state 1 and switches
                    // to left.
                    ringOrLeftStop = 1
                    stopTranslate(false)
                    lastDataDir = 0
                    clickLeft()
                }
            }

            //静音变为右边
            MMKVConstant.constant_2 -> {
                if (ringOrLeftStop == 0) {
                    PlayAudioUtil.destroy()
                    isStartAnimation(false)
                }
                startState = MMKVConstant.constant_1
                lastDataDir = 1
                changeVoice(lastDataDir)
                startTranslate()
            }
        }
    }


    /**
     * Opens the PCM file once, sets the waves and calls initSts for states 0 and 1; state 2 only
     * sets the flag and opens the file. isCharging false is used for side switches and restarts
     * where the timers and service are already running.
     */
    internal fun startTranslate(isCharging: Boolean = true) {
        isOpenTranslate = true
        startRecord()
        when (startState) {
            MMKVConstant.constant_0 -> {
                speakBtnBinding?.btnLeft?.startWave()
                speakBtnBinding?.btnRight?.stopWave()
                initSts()
            }

            MMKVConstant.constant_1 -> {
                speakBtnBinding?.btnLeft?.stopWave()
                speakBtnBinding?.btnRight?.startWave()
                initSts()
            }
        }
        if (isCharging) {
            startInvalidDownTimer()
            // For basic-code pairs with a non-zero modelType, only modelType 3 starts a local
            // 999-minute timer (59940000 ms); types 1 and 4 wait for SimultaneousTimeEvent. All
            // other cases fetch the quota, and the quota observer starts the timer.
            if ((modelType != 0) && SuiteQuotaUntil.isBasicCode(fromLanData.code, toLanData.code)) {
                //开启基础时长计时
                if (modelType == 3) {
                    totalTime = 999 * 60 * 1000L // 转化为毫秒
                    startQuotaDownTimer()
                }
            } else {
                //初始话高准配额
                viewModel.getQuota(false, mLxService)
            }
            startRecordService(true)
        }
    }

    private fun stopTranslate(isStopWave: Boolean = true) {
        // The flag clear and the record update always happen. The wave, timer and service teardown
        // happens only when isStopWave is true, so a false call allows a quick restart.
        isOpenTranslate = false
        if (isStopWave) {
            speakBtnBinding?.btnRight?.stopWave()
            speakBtnBinding?.btnLeft?.stopWave()
            releaseInvalidDownTimer()
            releaseQuotaDownTimer()
            startRecordService(false)
        }
        viewModel.upDataLastRecord(startState, sessionId, filePath)
    }

    private fun initSts() {
        // A basic session cannot start without a basic id. The id is requested and the method
        // returns, leaving isOpenTranslate true but no session until initSts runs again.
        if (modelType == 3 && basicContextId.isEmpty()) {
            viewModel.getBasicContextId(basicService)
            return
        }
        if (!serviceContextId.isNullOrEmpty()) {
            // With modelType 3 the session is always rebuilt, so it is created with the current
            // parameters.
            if (modelType == 3) {
                stsTranslate?.release()
                stsTranslate = null
            }
            if (stsTranslate == null) {
                // A fresh session is initialised with the current direction, so audio is accepted
                // straight away without waiting for an exchange.
                isChangLan = true
                stsTranslate = BGTTranslate.getTranslate(serviceContextId)
                stsTranslate?.setResultListener(object : StsResultListener() {
                    override fun onState(data: ResultState?) {
                        super.onState(data)
                        if (data == ResultState.exChangSuccess) {
                            isChangLan = true
                        }
                    }

                    override fun onResult(data: StsResult?) {
                        super.onResult(data)
                        data?.let {
                            processSTS(
                                it.source,
                                it.target,
                                (it.type == 1),
                                id = it.id
                            )
                        }
                    }

                    override fun onError(errorCode: String?) {
                        super.onError(errorCode)
                        // On error "1" or "5" while translating, the session is closed and
                        // translation stopped without teardown, and a restart closure is launched.
                        if ((errorCode == "1" || errorCode == "5") && isOpenTranslate) {
                            closeSts()
                            stopTranslate(false)
                            lifecycleScope.launch(block = AsrListenerActivityInitStsOnErrorRestartClosure(this@AsrListenerActivity))

                        }
                    }
                })

                // 设置基础回调
                stsTranslate?.setResultListener(object : ITourStsResultListener() {
                    override fun onState(data: ResultState?) {
                        super.onState(data)
                        if (data == ResultState.exChangSuccess) {
                            isChangLan = true
                        }
                    }

                    override fun onResult(data: ITourStsResult?) {
                        super.onResult(data)
                        Log.d("倾听数据显示", "基础->" + GsonTools().toJson(data))
                        data?.let {
                            // A basic result carries one target text, keyed by the target language
                            // of the current direction: lastDataDir 0 gives toLanData.code,
                            // otherwise fromLanData.code. The partial flag is true when partial
                            // equals "1", and type 1 is passed.
                            val resultMap = if (lastDataDir == 0) mapOf(toLanData.code to data.targetText) else mapOf(fromLanData.code to data.targetText)
                            processSTS(data.source, resultMap, data.partial == "1", 1, data.id.toString())
                        }
                    }

                    override fun onError(errorCode: String?) {
                        super.onError(errorCode)
                        if ((errorCode == "1" || errorCode == "5") && isOpenTranslate) {
                            closeSts()
                            stopTranslate(false)
                            lifecycleScope.launch(block = AsrListenerActivityInitStsOnErrorBasicRestartClosure(this@AsrListenerActivity))
                        }
                    }
                })
                // State 0 initialises left-to-right with direction 0; any other state initialises
                // right-to-left with direction 1. Both pass modelType.
                if (startState == MMKVConstant.constant_0) {
                    // left2Right
                    val startSTSData =
                        buildParams(
                            fromLanData.code,
                            toLanData.code,
                            mLxService, 0,
                            modelType
                        )
                    stsTranslate?.init(startSTSData)
                } else {
                    // right2Left
                    val startSTSData =
                        buildParams(
                            toLanData.code,
                            fromLanData.code,
                            mLxService,
                            1, modelType
                        )
                    stsTranslate?.init(startSTSData)
                }
            } else if (startState == MMKVConstant.constant_0) {
                // An existing session exchanges languages instead of being rebuilt. isChangLan
                // stays false until it reports exChangSuccess.
                stsTranslate?.exChangLan(fromLanData.code, toLanData.code, 0)
            } else {
                stsTranslate?.exChangLan(toLanData.code, fromLanData.code, 1)
            }
        } else {
            // Without a service context id, one is requested. Its observer calls
            // initNaturalResources, which leads back here through startTranslate.
            viewModel.getServiceContextId(mLxService)
        }
    }


    /**
     *   流式的直接释放即可
     */
    private fun closeSts() {
        // The close passes the billing constant. Setting the field to null forces the next initSts
        // to build a new session.
        stsTranslate?.stop()
        stsTranslate?.close(MMKVConstant.MANAGEMENT_BILLING)
        stsTranslate = null
    }

    private fun initTextTranslate() {
        // The session is created once, bound to the serviceContextId current at that moment. init
        // then runs on every call, so typed text goes from the right-side textCode into the
        // left-side textCode.
        if (textTranslate == null) {
            textTranslate = BGTTranslate.getTranslate(serviceContextId)
            textTranslate?.setResultListener(object :
                TextResultListener() {
                override fun onResult(data: TextResult?) {
                    super.onResult(data)
                    data?.let {
                        Log.d("文本翻译", GsonTools().toJson(data))
                        // Only results with both source and target non-empty are saved, as final
                        // right-side records (sourceState 1) under this sessionId.
                        if (it.source.isNotEmpty() && it.target.isNotEmpty()) {
                            val detail = RecordDetail().apply {
                                fromLan = fromLanData.speechCode
                                toLan = toLanData.speechCode
                                // 1.区分记录：设置存储方同传、转写同时选择一种id作为区分
                                sessionId = this@AsrListenerActivity.sessionId
                                partial = false
                                source = it.source
                                target = it.target
                                sourceState = 1
                                progressEnd = System.currentTimeMillis()
                            }
                            viewModel.saveRecordText(detail)
                        }
                    }
                }

                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    // Errors are shown through a closure launched on Main, because the listener
                    // may call back off the main thread.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = AsrListenerActivityInitTextTranslateOnErrorToastClosure(this@AsrListenerActivity)
                    )
                }
            })
        }

        textTranslate?.init(
            buildParams(
                toLanData.textCode,
                fromLanData.textCode,
                LxService.TEXT
            )
        )

    }


    /**
     * 播报音频
     * @param detail 播放的内容
     * @param isClick 是否点击
     */
    internal fun playSingOutVoice(detail: RecordDetail, isClick: Boolean = false) {
        // Any current playback is stopped first. Cached non-empty audio is replayed blocking, on
        // the side given by sourceState. Otherwise a synthesis is requested in that side's target
        // language, and its result comes back through hanTtsResult.
        PlayAudioUtil.destroy()
        asrHelpBeanList.find { it.id == detail.id.toString() }?.let {
            if (it.byteArray?.isNotEmpty() == true) {
                //左 sourceState==0，右 sourceState==1
                if (detail.sourceState == 1) {
                    Log.d("tts翻译动画", "playSingOutVoice==播报--playRightAudio")
                    playRightAudio(it.byteArray!!, true)
                } else {
                    Log.d("tts翻译动画", "playSingOutVoice==播报--playLeftAudio")
                    playLeftAudio(it.byteArray!!, true)
                }
                return
            }
        }
        detail.target?.let {
            viewModel.translateTts(
                it, serviceContextId,
                if ((detail.sourceState == 0)) toLanData else fromLanData,
                detail.sourceState.toString(),
                detail.id.toString()
            )
        }
    }

    /**
     *  播放左边返回的音频
     */
    private fun playLeftAudio(audioByteArray: ByteArray, isBlock: Boolean = false) {
        Log.d("tts翻译动画", "playLeftAudio==AAA;;" + isClickPlayVoicePosition + "；；" + audioByteArray.size)
        // Forwarding pauses unless the audio goes to the headset; empty audio undoes this and
        // stops the animation.
        isStopRecording = !isNeedBroadcast()

        if (audioByteArray.isEmpty()) {
            isStopRecording = false
            isStartAnimation(false)
            return
        }
        //  播放动画
        if (isClickPlayVoicePosition != -1) {
            Log.d("tts翻译动画", "playLeftAudio==BBB;;" + isClickPlayVoicePosition)
            isStartAnimation(true)
        }
        Log.d("playByQueue", "本次总的音频大小-->" + audioByteArray.size)
        // With the pair connected, the left channel is selected before playback.
        if (Condition.isConnectPari()) {
            AudioManageUtil.asrAudioResult(false, 0)
        }
        endPlayAudio(audioByteArray, 0, isBlock)

    }

    /**
     *  播放右边返回的音频
     */
    private fun playRightAudio(audioByteArray: ByteArray, isBlock: Boolean = false) {
        // Right-side playback always pauses forwarding until playback ends or the audio turns out
        // to be empty.
        isStopRecording = true
        if (audioByteArray.isEmpty()) {
            isStopRecording = false
            isStartAnimation(false)
            return
        }

        changeVoice(1)
        AudioManageUtil.asrAudioResult(true, 1)
        // The animation start, the 800 ms wait under the LoginManage device check, and the
        // hand-off to endPlayAudio all run on IO.
        lifecycleScope.launch(Dispatchers.IO) {
            if (isClickPlayVoicePosition != -1) {
                isStartAnimation(true)
            }
            if (LoginManage.isVivoDevice()) {
                delay(800)
            }
            Log.d("playByQueue", "播放内容大小--" + audioByteArray.size)
            if (audioByteArray.isEmpty()) {
                isStopRecording = false
                isStartAnimation(false)
            } else {
                endPlayAudio(audioByteArray, 1, isBlock)
            }
        }

    }


    private fun endPlayAudio(audioByteArray: ByteArray, dir: Int, isBlock: Boolean = false) {
        // Playback is handed to a closure on IO together with isBlock, so the caller does not wait
        // for it.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AsrListenerActivityEndPlayAudioClosure(isBlock, this, audioByteArray, dir)
        )
    }

    internal suspend fun playAudio(audioByteArray: ByteArray, dir: Int) {
        //播报音频
        PlayAudioUtil.playByQueue(audioByteArray, dir, object : PlayAudioUtil.PlayVoiceListener {
            override fun playback(state: Int, direction: Int) {
                // 播报结束
                if (state == 1) {
                    Log.d("音频播报状态","播报结束了 state==" + state + ";;direction==" + direction + "；；" + isClickPlayVoicePosition)
                    if (startState == MMKVConstant.constant_1) {
                        lifecycleScope.launch(block = AsrListenerActivityPlayAudioPlaybackResumeClosure(this@AsrListenerActivity))
                    } else {
                        isStopRecording = false
                    }
                    // 播报结束 停止动画
                    if (isClickPlayVoicePosition != -1) {
                        isStartAnimation(false)
                    }
                }
            }

        })
    }

    /**
     * 切割音频数据
     */
    internal fun splitAudioDataIntoChunks(audioData: ByteArray, chunkSize: Int): Flow<ByteArray> =
        flow(AsrListenerActivitySplitAudioDataIntoChunksClosure(audioData, chunkSize))

    /**
     *  切换播报左右声道
     * @param switchResult 0 实时翻译左边 1实时翻译右边 2其他类型翻译左右
     */
    internal fun changeVoice(switchResult: Int) {
        // The switch is skipped when it would repeat the last one: 0 when the last choice was 0
        // and the speaker is off, or 1 when the last choice was 1, isSpeakerOn(1) holds and the
        // LoginManage device check is false. For example, with switchAudio 0 and the speaker off,
        // a call with 0 returns here and a call with 1 goes on.
        if ((switchResult == 0 && (switchAudio == 0 && !AudioManageUtil.isSpeakerOn())) || (switchResult == 1 && (switchAudio == 1 && AudioManageUtil.isSpeakerOn(
                1
            ) && !LoginManage.isVivoDevice()))
        ) {
            Log.d("检查音频", "和上次切换是一样的--" + AudioManageUtil.isSpeakerOn())
            return
        }
        Log.d(
            "检查音频",
            "开始切换-->" + switchAudio + ";;" + startState + "；；" + switchResult + ";;" + AudioManageUtil.isSpeakerOn()
        )
        // The new choice is stored first, then passed on as a right-side flag together with the
        // current startState.
        switchAudio = switchResult
        AudioManageUtil.asrAudioResult(switchAudio == 1, startState)
    }

    /**
     *   判断是否开始或结束动画
     * @param isStartAn true 开始动画，false结束动画
     */
    private fun isStartAnimation(isStartAn: Boolean) {
        // Starting posts addPlayAnimation at the clicked position. Stopping resets the position
        // synchronously and then posts the stop, so the method can be called from IO. Failures are
        // only printed.
        kotlin.runCatching {
            if (isStartAn) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Log.d("tts翻译动画", "BB isStartAnimation==true;;" + isClickPlayVoicePosition)
                    asrAdapter?.addPlayAnimation(isClickPlayVoicePosition)
                }
            } else {
                isClickPlayVoicePosition = -1
                Log.d("tts翻译动画", "isStartAnimation==false;;" + -1)
                lifecycleScope.launch(Dispatchers.Main) {
                    asrAdapter?.stopAnimation()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun startRecord() {
        // Runs at most once. It opens the append stream and saves the record row with both
        // language codes, the session id, "LISTEN", the service name, the file path, the start
        // time and the screen title.
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val fileDir = File(filesDir.absolutePath, "listener_path")
            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            val asrFile = File(fileDir.absolutePath, "${sessionId}.pcm")
            fileOutputStream = FileOutputStream(asrFile, true)
            filePath = asrFile.absolutePath
            startRecordTime = System.currentTimeMillis()
            viewModel.saveRecord(
                fromLanData.code,
                toLanData.code,
                sessionId,
                "LISTEN",
                mLxService.name,
                filePath!!,
                startRecordTime,
                binding.tvTitle.text.toString()
            )
        }
    }

    private fun processSTS(
        source: String,
        targetMap: Map<String, String>,
        isFinal: Boolean,
        type: Int = 0,
        id: String = ""
    ) {
        // partial is the inverse of isFinal. The id text must parse as a Long, because toLong
        // throws a NumberFormatException on any other text, including the default empty string.
        val detail = RecordDetail().apply {
            fromLan = viewModel.ttsCode(fromLanData)
            toLan = viewModel.ttsCode(toLanData)
            // 1.区分记录：设置存储方同传、转写同时选择一种id作为区分
            sessionId = this@AsrListenerActivity.sessionId
            partial = !isFinal
            this.source = source
            this.id = id.toLong()
            recordID = id.toLong()
        }
        Log.d("倾听","toLanData=="+GsonTools().toJson(toLanData)+";;fromLan==="+GsonTools().toJson(fromLanData))
        // Details are saved only after startRecord has set a start time. The file name is that
        // start time formatted as yyyyMMdd_HH_mm_ss.
        if (startRecordTime > 0) {
            val fileName =  DateUtil.getTimeStr(startRecordTime, "yyyyMMdd_HH_mm_ss")
            viewModel.saveRecordDetail(
                type, detail, targetMap, lastDataDir, fileName, fileText, filePath
            )
        }
    }

    // 是否需要在耳机上播报
    private fun isNeedBroadcast(): Boolean {
        // True only when pair broadcast is enabled, Bluetooth is connected and the media route is
        // a head device.
        return Condition.isPariBroadcast() && Condition.isConnectBluetooth() && MediaRouterManage.isHeadDevice()
    }

    //获取当前录音时的文件时长
    private fun getFileDuring(): Long {
        if (!filePath.isNullOrEmpty()) {
            if (audioFile == null)
                audioFile = File(filePath!!)
            if (audioFile != null && FileConvertUntil.isExistsFile(audioFile!!) && audioFile!!.length() > 0) {
                return (audioFile!!.length() - 44) / 16 / 2
            }
        }
        return 0
    }

    //交换语种
    override fun exchangeLanguage(): Boolean {
        // The language pair is reloaded and the session restarted only when the base-class swap
        // succeeds; the method returns false either way.
        if (super.exchangeLanguage()) {
            viewModel.getPariLan(mLxService)
            upDateLan()
        }
        return false
    }


    // 更新语种变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Only events for this service that carry data are handled. During first run the pair is
        // only reloaded.
        if (event.choice == mLxService.id() && event.data != null) {
            if (KVManage.isFirst(MMKVConstant.ASR_FIRST_DIALOG)) {
                viewModel.getPariLan(mLxService)
                return
            }
            // With a non-zero modelType, no remaining point per isExistPoint and the current pair
            // being a basic-code pair, the current pair is written back to the cache and reloaded,
            // so the new choice does not take effect.
            if ((modelType != 0) && !SuiteQuotaUntil.isExistPoint(modeTips) && SuiteQuotaUntil.isBasicCode(
                    fromLanData.code,
                    toLanData.code
                )
            ) {
                ToastUtil.showLong(this, R.string.高精时长已结束不支持切换)
                //保存还原 fromLanData和toLanData语种
                LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
                LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
                viewModel.getPariLan(mLxService)
                return
            }
            viewModel.getPariLan(mLxService)
            upDateLan()
        }
    }

    private fun upDateLan() {
        // After 200 ms, and only outside first run, a running session restarts without charging
        // and the text session is re-initialised.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            if (!KVManage.isFirst(MMKVConstant.ASR_FIRST_DIALOG)) {
                if (isOpenTranslate) {
                    startTranslate(false)
                }
                initTextTranslate()
            }
        }
    }

    /**
     *  缓存录音（实时的PCM 录音）
     */
    @Subscribe
    fun onRecordServiceEvent(recordServiceEvent: RecordServiceEvent) {
        // Runs on the posting thread, because it has no thread mode set. A failing chunk is only
        // printed, so later chunks are still handled.
        try {
            // Chunks are forwarded only while translating, not paused for playback, and after the
            // direction is settled. Chunks that are dropped are also missing from the PCM file.
            if (recordServiceEvent.byteArray.isNotEmpty() && isOpenTranslate &&
                !isStopRecording && isChangLan
            ) {
                //实时合成
                stsTranslate?.sound2SoundTranslate(recordServiceEvent.byteArray, false)
                if (startState == MMKVConstant.constant_0) {
                    // The level meter follows the active side only; muted or unsettled states show
                    // no level.
                    speakBtnBinding?.btnLeft?.setVolume(
                        SystemUtil.doubleCalculateVolume(
                            recordServiceEvent.byteArray
                        )
                    )
                } else if (startState == MMKVConstant.constant_1) {
                    speakBtnBinding?.btnRight?.setVolume(
                        SystemUtil.doubleCalculateVolume(
                            recordServiceEvent.byteArray
                        )
                    )
                }
                fileOutputStream?.write(recordServiceEvent.byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaButtonEvent(mediaButtonEvent: MediaButtonEvent?) {
        // Acts only while resumed and only for play or pause keys. A local asset is played first,
        // and once it ends the side is switched.
        if (!isPause && (mediaButtonEvent!=null && mediaButtonEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || mediaButtonEvent!=null && mediaButtonEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE)) {
            MediaPlayerAudio.playLocalFile(object : MediaPlayerAudio.PlayCallBack {
                override fun isPlayEnd(isPlay: Boolean) {
                    if (!isPlay) {
                        // If the last click was on the right, state is forced to 1 and clickLeft
                        // moves it to left. If the last click was on the left, state is forced to
                        // 0 and clickRight moves it to right.
                        if (!isClickMediaLeft) {
                            //右边的
                            startState = MMKVConstant.constant_1
                            clickLeft()
                        } else {
                            //左边的
                            startState = MMKVConstant.constant_0
                            clickRight()
                        }

                    }
                }

            }, assets)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent?) {
        Log.d("播放暂停", "-----")
        // Only while translating and paused: playback stops and the screen moves to mute with a
        // full stop.
        if (isOpenTranslate && isPause) {
            PlayAudioUtil.destroy()
            isStartAnimation(false)
            startState = MMKVConstant.constant_2

            closeSts()
            stopTranslate()
        }
    }

    //切换耳机
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(deviceConnect: DeviceConnectEvent) {
        // In face-to-face mode, connecting two devices at once shows a toast and closes the
        // screen.
        if(type=="tws"){
            lifecycleScope.launch{
                if(MediaRouterManage.multiDevice(this@AsrListenerActivity)){
                    getString(R.string.请不要同时连接两个设备).toastNative(this@AsrListenerActivity)
                    finish()
                }
            }
        }

        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()) R.drawable.icon_headset_connect else R.drawable.icon_headset_unconnect
        )
        // After any device change the icon is refreshed and the channel is reset with startState
        // value 2.
        AudioManageUtil.asrAudioResult(false, 2)
    }

    //接受录音推流的剩余时长
    @Subscribe
    fun onSimultaneousTimeEvent(simultaneousTimeEvent: SimultaneousTimeEvent?) {
        // Ignored unless the current pair is a basic-code pair and modelType is 1 or 4.
        if ((SuiteQuotaUntil.isBasicCode(fromLanData.code, toLanData.code))) {
            val suiteTime = simultaneousTimeEvent?.suiteTime
            val availableTime = simultaneousTimeEvent?.availableTime
            Log.d("模型选择", "onSimultaneousTimeEvent==" + suiteTime + ";;" + availableTime)
            if (simultaneousTimeEvent != null && (modelType == 1 || modelType == 4)) {
                if (simultaneousTimeEvent.availableTime > 0) {
                    // Available minutes become milliseconds and are stored for modeTips; for
                    // example, 3 gives a totalTime of 180000. A value of 0 or less switches to
                    // basic.
                    totalTime = simultaneousTimeEvent.availableTime * 60 * 1000L
                    SuiteQuotaUntil.upDataTime(modeTips, modelType, simultaneousTimeEvent.availableTime.toLong())
                    startQuotaDownTimer()
                } else {
                    //余额不足需要回到基础
                    switchBasic()
                }
            }

        }
    }

    //开启录音服务
    private fun startRecordService(isRecord: Boolean) {
        // Repeated calls with the same value send nothing; for example, two calls with true send
        // one start intent.
        if (isStartService == isRecord) return
        isStartService = isRecord
        startService(Intent(this, RecordService::class.java).apply {
            putExtra("isRecord", isRecord)
        })
    }

    //长时间不翻译检测计时器
    private fun startInvalidDownTimer() {
        releaseInvalidDownTimer()
        // Ticks every 10000 ms. The time limit equals the current clock value in milliseconds, so
        // the timer keeps ticking for as long as the screen is used.
        invalidDownTimer = object : CountDownTimer(System.currentTimeMillis(), 10000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val asrTimeBean = MMKVPreferencesUtils.getParcelable(
                        MMKVConstant.SAVE_ASR,
                        AsrTimeBean::class.java
                    )
                    // Translation stops only while it is running and the screen is resumed, once
                    // the saved AsrTimeBean time is at least MMKVConstant.minute_3 old.
                    // releaseInvalidDownTimer refreshes that time on every start and stop.
                    if (isOpenTranslate && !isPause && asrTimeBean != null && (System.currentTimeMillis() - asrTimeBean.time) >= MMKVConstant.minute_3) {
                        invalidTimer = true
                        closeSts()
                        stopTranslate()
                        Log.d("长时间不翻译", "AAAA")
                        showTextTips()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
            }
        }
        invalidDownTimer?.start()
    }
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        // Each callback bills when quotaTime is a whole minute, so at 0, 60000, 120000 and so on,
        // then adds 5000. With a totalTime of 120000, the 24th callback brings quotaTime to
        // 120000, the remaining time drops below 5000, and switchBasic runs. Muted state counts
        // nothing.
        MyTimer.startTimer(this,5000){
            if (startState != MMKVConstant.constant_2) {
                if (quotaTime % 60000 == 0L || quotaTime == 0L) {
                    // Billing uses the basic context when isEligibleBasic holds, and the service
                    // context otherwise.
                    if (SuiteQuotaUntil.isEligibleBasic(
                            fromLanData.code,
                            toLanData.code,
                            modelType
                        )
                    ) {
                        Log.d(
                            "模型选择",
                            "使用了基础同传打点计费 basicContextId==" + basicContextId + " "
                        )
                        ServiceContextManage.managementBilling(
                            basicContextId,
                            mLxService.id(),
                            null
                        )
                    } else {
                        Log.d(
                            "模型选择",
                            "使用了高精同传打点计费 serviceContextId==" + serviceContextId + ";;" + totalTime + ";;" + quotaTime + " "
                        )
                        ServiceContextManage.managementBilling(
                            serviceContextId,
                            mLxService.id(),
                            null
                        )
                    }
                }
                quotaTime += 5000
                Log.d(
                    "模型选择",
                    "开始计时 剩下时间==" + (totalTime - quotaTime) + ";;isPause==" + isPause
                )
                //切换为基础
                if ((totalTime - quotaTime) < 5000) {
                    switchBasic()
                }
            }
        }
    }

    private fun switchBasic() {
        // Only basic-code pairs with a non-zero modelType can fall back. Types 1 and 4 have their
        // stored time cleared, become type 3 and get a new session, which is started if
        // translation was running and fully stopped otherwise. Other pairs get the balance dialog.
        if (modelType != 0 && SuiteQuotaUntil.isBasicCode(
                fromLanData.code,
                toLanData.code
            )
        ) {
            if (modelType == 1 || modelType == 4) {
                ToastUtil.showShort(mContext, R.string.余额不足自动切换提示)
                //将高精的剩余时长置空
                SuiteQuotaUntil.upDataTime(modeTips, modelType, 0)
                modelType = 3
                // 关闭当前连接
                closeSts()
                // 开始新连接
                if (isOpenTranslate) {
                    startTranslate()
                } else {
                    stopTranslate()
                }
            }
        } else {
            handleInsufficientBalance()
        }
    }

    //显示浮窗
    private fun showTextTips() {
        // Confirming with type 1 restarts translation with charging after the idle stop.
        val textTipsDialog = TextTipsDialog.newInstance(TipsType.LONG_TIME_NO_TRANSLATION)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(type: Int) {
                if (type == 1) {
                    startTranslate()
                }
            }
        })
        textTipsDialog.show(supportFragmentManager, "弹窗显示")
    }

    private fun releaseQuotaDownTimer() {
        // Resets the counted time so the next timer starts billing from zero.
        quotaTime = 0L
        MyTimer.stopTimer()
    }

    private fun releaseInvalidDownTimer() {
        // Besides cancelling, it stamps the current time into SAVE_ASR, which becomes the baseline
        // for the next idle check.
        invalidTimer = false
        invalidDownTimer?.cancel()
        invalidDownTimer = null
        MMKVPreferencesUtils.putParcelable(
            MMKVConstant.SAVE_ASR, AsrTimeBean(System.currentTimeMillis(), true)
        )
    }


    override fun onResume() {
        super.onResume()
        // Clears the paused flag and requests music-stream audio focus with a listener that
        // ignores changes.
        isPause = false
        AudioManageUtil.mAudioManager.requestAudioFocus({ focusChange: Int -> }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

    }

    private fun addBluetoothReceiver() {
        // Enables the MediaButtonReceiver2 component and registers it on a media session that
        // handles media buttons and transport controls. Button intents are forwarded to a new
        // receiver instance on the current looper, and the session is activated if it is not
        // active yet.
        val recevierName = MediaButtonReceiver2::class.java.name
        val button = ComponentName(packageName, recevierName)
        packageManager.setComponentEnabledSetting(
            button,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        mediaSession = MediaSessionCompat(this, "mbr", button, null)
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonIntent: Intent?): Boolean {
                MediaButtonReceiver2().onReceive(this@AsrListenerActivity, mediaButtonIntent)
                return true
            }
        }, Handler(Looper.myLooper()!!))
        if (!mediaSession!!.isActive) {
            mediaSession!!.isActive = true
        }
    }

    @Subscribe
    fun onArrearsEvent(arrears: ArrearsEvent) {
        // Runs in lifecycleScope because the event arrives on the posting thread. Premium-eligible
        // pairs only log; all others get the balance dialog.
        lifecycleScope.launch {
            if (modelType != 0 && SuiteQuotaUntil.isBasicCode(
                    fromLanData.code,
                    toLanData.code
                )
            ) {
                Log.d("模型选择", "---ArrearsEvent---" + modelType)
            } else {
                handleInsufficientBalance()
            }
        }
    }

    /**
     * 连接断开时触发这个函数，重新连接
     */
    @Subscribe
    fun failMicrosConnect(dropLink: ReconnectionEvent) {
        // The session is stopped without teardown, and after 1500 ms it is closed. It is restarted
        // only if nothing else restarted translation during the wait.
        if (isOpenTranslate) {
            stopTranslate(false)
            lifecycleScope.launch {
                delay(1500)
                closeSts()
                if (!isOpenTranslate) {
                    startTranslate(false)
                }
            }
        }
    }

    //余额不足
    private fun handleInsufficientBalance() {
        // On Main, translation is stopped fully and the session closed, then a dialog offers
        // recharge or closing through the two closures.
        lifecycleScope.launch(Dispatchers.Main) {
            stopTranslate()
            closeSts()
            DialogUtils.confirm(
                this@AsrListenerActivity,
                getString(R.string.温馨提示),
                getString(R.string.余额不足请先充值),
                R.string.充值,
                R.string.取消,
                onConfirmClick = AsrListenerActivityHandleInsufficientBalanceRechargeClosure(this@AsrListenerActivity),
                onCancelClick = AsrListenerActivityHandleInsufficientBalanceFinishClosure(this@AsrListenerActivity)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        // Audio errors and stop errors only clear the translating state and show a toast. Repeated
        // reconnect failures stop fully outside face-to-face mode. Resource and general failures
        // close the session and launch a restart closure.
        if (event.errorType == ErrorType.ERR_AUDIO) {
            stopTranslate(false)
            getString(R.string.运行内存不足导致录音错误).toastNative(this)

        } else if(event.errorType == ErrorType.ERR_STOP){
            stopTranslate(false)
            ToastUtil.showLong(this,R.string.翻译失败)
        }else if(event.errorType == ErrorType.ERR_RECONNECT_MULTIPLE){
            if(type!="tws"){
                lifecycleScope.launch(Dispatchers.Main) {
                    failNetWork()
                    ToastUtil.showShort(this@AsrListenerActivity, R.string.数据获取失败)
                }
            }


        } else if (event.errorType == ErrorType.ERR_RESOURCES || event.errorType == ErrorType.ERR_FAIL) {
            lifecycleScope.launch(Dispatchers.Main) {
                closeSts()
                stopTranslate(false)
                lifecycleScope.launch(block = AsrListenerActivityStopTranslateFromFloatRestartClosure(event, this@AsrListenerActivity))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, the idle check and media keys are ignored and HideTopMessageEvent can
        // mute.
        isPause = true
    }

    override fun onDestroy() {
        // The media session is released before clearAll tears down audio, sessions and the file.
        // Timers, the isAsr flag and the EventBus registration are cleared after super.onDestroy.
        if (mediaSession != null) {
            mediaSession?.setCallback(null)
            mediaSession?.release()
        }
        clearAll()
        super.onDestroy()
        MyTimer.stopTimer()
        MMKVPreferencesUtils.putBoolean("isAsr", false)
        releaseInvalidDownTimer()
        releaseInvalidDownTimer()
        if (EventBus.getDefault().isRegistered(this@AsrListenerActivity)) {
            EventBus.getDefault().unregister(this@AsrListenerActivity)
        }
    }

    private fun clearAll() {
        // Resets the service id, stops the record service and playback, restores audio, releases
        // both translation sessions and closes the PCM stream; a close failure is ignored.
        Config.serviceId = 0
        stopService(Intent(this, RecordService::class.java))
        PlayAudioUtil.destroy()
        AudioManageUtil.restoreAudio()
        AudioManageUtil.destroyAudioRecord()
        isStartAnimation(false)
        closeSts()
        textTranslate?.close()
        textTranslate?.release()
        textTranslate = null
        kotlin.runCatching { fileOutputStream?.close() }
        fileOutputStream = null
    }

    private fun showTips() {
        // The prompt shows until it is confirmed with type 1, which stores the do-not-show state.
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.FACE_TO_FACE_DIALOGUE)) {
            // 显示对话框
            val textTipsDialog = PromptDialog.newInstance(TipsType.FACE_TO_FACE_DIALOGUE)
            textTipsDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(type: Int) {
                    if (type == 1) {
                        PromptDialog.PromptDialogManager.setDialogState(
                            this@AsrListenerActivity,
                            TipsType.FACE_TO_FACE_DIALOGUE,
                            false
                        )
                    }
                }
            })
            textTipsDialog.show(supportFragmentManager, "不再提示")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disConnect(event: DisconnectEvent) {
        // In face-to-face mode a disconnect closes the screen.
        if (type == "tws") {
            ToastUtil.showLong(this, getString(R.string.尚未连接耳机))
            finish()
        }

    }

    private fun failNetWork() {
        Log.d("翻译过程", "stopTranslate 77")
        stopTranslate()
    }

    //切换高精转基础
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(event: TranslateEvent) {
        // Only value 3 in face-to-face mode rebuilds the session: it stops without teardown, waits
        // 1500 ms, closes the session and restarts without charging.
        if (event.isTranslate == 3) {
            //面对面
            if (type == "tws") {
                Log.d("高精转基础--->", "TranslateEvent")
                stopTranslate(false)
                lifecycleScope.launch {
                    delay(1500)
                    closeSts() //进行流式的释放翻译 closeSts
                    startTranslate(false)
                }
            }

        }
    }


    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        // Runs on the posting thread, so the adapter refresh is sent to Main. Type 0 stops
        // playback when broadcast is off, type 1 resets currentPair, and types 5 to 7 redraw the
        // list.
        val type = event.type
        if (type == MMKVConstant.constant_0) {
            if (!Condition.isPariBroadcast()) {
                PlayAudioUtil.destroy()
            }
        } else if (type == MMKVConstant.constant_1) {
            viewModel.currentPair = Pair("", "")
        } else if (type == MMKVConstant.constant_5 || type == MMKVConstant.constant_6 || type == MMKVConstant.constant_7) {
            lifecycleScope.launch(Dispatchers.Main) {
                asrAdapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(payResultEvent: PayResultEvent) {
        // After a payment the quota is fetched again; the quota observer restarts the timer only
        // while translating and not muted.
        viewModel.getQuota(false, mLxService)
    }

    //退款检测余额，支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(vipRefundEvent: VipRefundEvent) {
        // A refund also re-fetches the quota, so a quota below 1 brings up the balance dialog.
        viewModel.getQuota(false, mLxService)
    }

}
