/*
 * Runs a two-language spoken dialogue screen. Microphone audio arrives as RecordServiceEvent
 * bytes, goes to the ITranslate instance built in initMicro, and is optionally appended to a
 * per-session PCM file. Each recognition result becomes a RecordDetail that the view model saves;
 * listRecordDetail then drives either one list or a top/bottom pair of lists, depending on
 * modeType. Finished results can be voiced through the view model's TTS flow and PlayAudioUtil,
 * and isStopRecording holds back microphone input while that playback runs. Billing depends on the
 * quota minutes from the view model and a 5000 ms MyTimer countdown, and many EventBus subscribers
 * stop, restart or hand the session to the floating capture service.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityBilingualBinding
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.MediaButtonEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.events.VipRefundEvent
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.FloatClickStartListenerEvent
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.listen.AutoHelpBean
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.service.MediaButtonReceiver2
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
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

@AndroidEntryPoint
class BilingualActivity : Hilt_BilingualActivity<ActivityBilingualBinding>() {
    /**
     * Counts consecutive recognizer errors "1" or "5" that arrive while recording. The third such
     * error stops the session for good, and any other error code resets the count to zero.
     */
    private var errorCount = 0
    private var filePath: String? = null
    private var audioFile: File? = null
    /**
     * Built once per activity instance from the MQTT uid and the creation time. It keys the view
     * model's records, the PCM file name, the export request and the float service intent, so
     * every record of one screen visit shares it.
     */
    private var sessionId: String = MQTTHelper.uid + "_" + System.currentTimeMillis()
    /**
     * releaseQuotaDownTimer sets this to true and the first timer tick sets it back to false.
     * While it is true, the next final result in sendResultToServer restarts the countdown.
     */
    private var isValQuotaTime = false  //是否进行额度计算
    /**
     * Milliseconds already counted by the quota timer. Each tick adds 5000, and
     * releaseQuotaDownTimer resets it to 0.
     */
    private var quotaTime = 0L
    /**
     * Available time in milliseconds, taken from the quota in minutes. For example, 3 minutes
     * gives 3 * 60 * 1000 = 180000.
     */
    private var totalTime = 0L

    /**
     * Becomes true the first time the single list's content is found taller than the view. It is
     * never set back, so later calls to moveBottom keep stackFromEnd on.
     */
    private var isStackFromEnd = false
    /**
     * True while translated audio is being synthesized or played. While it is set, recognizer
     * results are ignored, microphone bytes are neither sent nor saved, and item play clicks are
     * refused.
     */
    private var isStopRecording = false

    //标志是否保存了录音
    private var hasSaveRecord = false
    /**
     * Spinner popup that init builds once for exports. This class only assigns it and never shows
     * it.
     */
    private var loadingPopup: LoadingPopupView? = null

    /**
     * The recognizer and translator instance. stopAudio(false) keeps it and its listener so
     * initMicro can reuse it, while stopAudio(true) and onDestroy drop it.
     */
    private var microSoftTranslation: ITranslate? = null
    /**
     * Append stream for the session PCM file. startRecord opens it at most once, and onDestroy
     * closes it.
     */
    private var fileOutputStream: FileOutputStream? = null
    /**
     * Set when the user picks an export format. The exportFileResult observer acts only when this
     * is true, so a value that was already posted does not trigger a share.
     */
    private var exportRequested = false

    private lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * The top list is laid out in reverse, so scrolling it to the last index shows the newest
     * entry at the bottom edge of the reversed list.
     */
    private var managerTopLayoutManager: LinearLayoutManager? = null
    private var managerBottomLayoutManager: LinearLayoutManager? = null
    internal var autoDialogueTopAdapter: AutoDialogueAdapter? = null
    internal var autoDialogueBottomAdapter: AutoDialogueAdapter? = null

    internal val viewModel: AutoDialogueViewModel by viewModels()
    /**
     * Cache of synthesized audio, filled from TTS_END results. Item play clicks look it up by id
     * and direction so a clip can be replayed without asking for TTS again.
     */
    private var autoHelpBean: MutableList<AutoHelpBean> = arrayListOf()
    /**
     * Stays empty until initTTsServiceID gets a non-empty id. While it is empty, play clicks and
     * targetResult ask for the id again instead of synthesizing.
     */
    private var ttsServiceContentID = ""
    /**
     * Holds the adapter position and side (0 = source text, 1 = translation) of a manually started
     * playback. Pair(-1, -1) means none, and isStartAnimation(false) restores that value.
     */
    internal var clickPosition: Pair<Int, Int> = Pair(-1, -1)

    var line = 0

    companion object {
        /**
         * Puts the "type" and "autoTypeHear" extras on the intent. The code shown in this class
         * never reads them back.
         */
        fun startPage(context: Context, type: String, autoTypeHear: Boolean) {
            val intent = Intent(context, BilingualActivity::class.java)
                .putExtra("type", type)
                .putExtra("autoTypeHear", autoTypeHear)
            context.startActivity(intent)
        }
    }

    /**
     * Sets the window background before inflating the view binding, and turns off the base class's
     * language and top layouts for this screen.
     */
    override fun createBinding(): ActivityBilingualBinding {
        window.setBackgroundDrawableResource(R.color.bg_color)
        hasLayoutLanguage = false
        hasLayoutTop = false
        return ActivityBilingualBinding.inflate(layoutInflater)
    }

    private var currentLxService: LxService = LxService.BILINGUAL

    /**
     * Creates three lists that share one item type: the single-screen list, the reversed top list
     * and the bottom list used when modeType is 1. Each list gets its own layout manager and a
     * DiffDemoCallback, and item animation is turned off.
     */
    private fun initRecycleView() {
        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout
        binding.rcv.animation = null
        autoDialogueAdapter =
            AutoDialogueAdapter(true)
        autoDialogueAdapter?.setDiffCallback(DiffDemoCallback())
        binding.rcv.adapter = autoDialogueAdapter

        // The recorder switch decides whether onRecordServiceEvent writes bytes to the PCM file.
        // liveSettingUpdateEvent refreshes it when setting constant_3 changes.
        needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)

        managerTopLayoutManager = LinearLayoutManager(this)
        managerTopLayoutManager!!.reverseLayout = true
        binding.rcvTop.layoutManager = managerTopLayoutManager
        binding.rcvTop.animation = null
        autoDialogueTopAdapter =
            AutoDialogueAdapter(true, true)

        autoDialogueTopAdapter?.setDiffCallback(DiffDemoCallback())
        binding.rcvTop.adapter = autoDialogueTopAdapter

        managerBottomLayoutManager = LinearLayoutManager(this)
        binding.rcvBottom.layoutManager = managerBottomLayoutManager
        binding.rcvBottom.animation = null
        autoDialogueBottomAdapter =
            AutoDialogueAdapter(true)
        autoDialogueBottomAdapter?.setDiffCallback(DiffDemoCallback())
        binding.rcvBottom.adapter = autoDialogueBottomAdapter
    }

    /**
     * The order of calls matters. The adapters must exist before initListener attaches click
     * handlers to them through safe calls, and getShareData must set fromLanData before
     * initTTsServiceID uses it in its callback.
     */
    override fun init() {
        // The view model's mLxServer is given HEADSET_ASR, while the activity and the view model's
        // currentLxService use BILINGUAL_DIALOGUE.
        viewModel.mLxServer = LxService.HEADSET_ASR
        viewModel.sessionId = sessionId

        binding.ivSpeak.visibility = View.VISIBLE
        binding.ivSpeak.isSelected = (MMKVPreferencesUtils.getBoolean(MMKVConstant.SPEAKER_MODEL, true))

        currentLxService = LxService.BILINGUAL_DIALOGUE
        viewModel.currentLxService = LxService.BILINGUAL_DIALOGUE

        mLxService = LxService.BILINGUAL_DIALOGUE

        // The layout mode is saved under the "bilingual" key: 0 shows a single list with language
        // labels, and 1 shows the split top/bottom layer. The default is 0.
        modeType = MMKVPreferencesUtils.getInt("bilingual", 0)

        binding.layer.visibility = if (modeType == 0) View.GONE else View.VISIBLE
        binding.rcv.visibility = if (modeType == 0) View.VISIBLE else View.GONE
        binding.tvFrom.visibility = if (modeType == 0) View.VISIBLE else View.GONE
        binding.tvTo.visibility = if (modeType == 0) View.VISIBLE else View.GONE
        binding.viewBg.visibility = if (modeType == 0) View.VISIBLE else View.GONE
        // Registration is checked first so that a second init does not register twice, because
        // EventBus rejects duplicate registrations.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.正在导出),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        AudioManageUtil.restoreAudio()
        addBluetoothReceiver()

        // Clears any leftover file at the auto-dialogue TTS path before this session starts
        // producing audio.
        viewModel.deleteFile(filesDir.absolutePath + "/tts_auto_dialogue_path")
        initRecycleView()
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        getShareData()
        initTTsServiceID()
        initListener()
        initObserver()
        AudioManageUtil.asrAudioResult(true, 1)
    }

    /**
     * Loads the language pair cached under the service id plus "FROM"/"TO". If a side is missing
     * it falls back to English and Chinese defaults. Both sides are written back so later screens
     * find them, and the labels are refreshed. The method finishes the activity if mLxService is
     * null.
     */
    private fun getShareData() {

        if (mLxService == null) {
            finish()
            return
        }

        fromLanData = (LanCacheUtils.getInstance()
            .getItemByTag("${mLxService.id()}FROM"))

        toLanData = (LanCacheUtils.getInstance()
            .getItemByTag("${mLxService.id()}TO"))
        if (fromLanData == null) {
            fromLanData =
                (LanCacheUtils.getInstance()
                    .getDefaultAutoDialogueFrom(getString(R.string.english)))
        }
        if (toLanData == null) {
            toLanData =
                (LanCacheUtils.getInstance()
                    .getDefaultAutoDialogueTo(getString(R.string.chinese)))
        }
        LanCacheUtils.getInstance()
            .saveItemByTag(
                fromLanData,
                ("${mLxService.id()}FROM")
            )
        LanCacheUtils.getInstance()
            .saveItemByTag(
                toLanData,
                ("${mLxService.id()}TO")
            )
        setLanguageTextContent()
    }

    private fun setLanguageTextContent() {
        binding.tvFrom.text = fromLanData.name
        binding.tvTo.text = toLanData.name

        binding.tvFromLine.text = fromLanData.name
        binding.tvToLine.text = toLanData.name
    }

    private fun initTTsServiceID() {
        ServiceContextManage.getServiceContextId(
            MQTTHelper.uid,
            LxService.TTS,
            "",
            object : IContextListener {
                override fun onResult(serviceContextID: String) {
                    Log.d("playAudio", "获取--ServiceContextID=$serviceContextID")
                    // The TTS flow is set up only when a non-empty context id arrives and
                    // fromLanData is set. onError does nothing, so later play clicks call this
                    // method again while the id is still empty.
                    if (serviceContextID.isNotEmpty() && fromLanData != null) {
                        ttsServiceContentID = serviceContextID
                        viewModel.initFlowTts(
                            ttsServiceContentID,
                            fromLanData,
                            buildLocalTtsParams("", viewModel.ttsCode(fromLanData))
                        )
                    }
                }

                override fun onError(code: String) {

                }

            }
        )
    }

    /**
     * Connects the view-model outputs to the UI, then sends the first requests: the service
     * context id, the trial duration, the function data and the records of this session. The
     * records come back through listRecordDetail.
     */
    private fun initObserver() {
        viewModel.exportFileResult.observe(this) {
            if (!exportRequested) return@observe
            exportRequested = false
            if (it != null && it.exists() && it.isFile) {
                shareFile(it)
            } else {
                ToastUtil.showLong(this, R.string.分享文件不存在)
            }
        }
        viewModel.mServiceContextId.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            serviceContextId = it
        }


        // An empty or null list leaves allList unchanged, so the screen keeps showing the previous
        // records. changeMode(false) then only redraws the lists for the current mode.
        viewModel.listRecordDetail.observe(this) { list ->
            Log.d("翻译过程", "刷新界面看看list大小 --->  " + list.size)

            if (!list.isNullOrEmpty()) {
                allList.clear()
                allList.addAll(list)
            }
            changeMode(isChange = false)

        }

        // A quota below 1 minute shows the recharge dialog right away. Otherwise, during
        // recording, the countdown starts only if more than 59000 ms remain. For example, a quota
        // of 1 minute gives 60000 - 0 > 59000, so the timer starts.
        viewModel.quota.observe(this) {
            totalTime = it * 60 * 1000
            if (it < 1L) {
                handleInsufficientBalance()
                return@observe
            }
            Log.d("TranslateAPI", "it==$it")
            if (isStartAudio) {
                Log.d("悬浮窗", "开始计费 hasCaptured")
                if (totalTime - quotaTime > 59000L) {
                    startQuotaDownTimer()
                } else {
                    handleInsufficientBalance()
                }
            }
        }
        viewModel.errorCodeTips.observe(this) {
            // The error toast runs in a main-thread coroutine, and the play animation and
            // isStopRecording are reset right away.
            lifecycleScope.launch(Dispatchers.Main, block = BilingualActivityInitObserverErrorToastClosure(this, it))
            isStartAnimation(false)
        }
        // TTS_ERR releases the playback lock. TTS_END keeps the lock set and plays only what
        // follows the first 640 bytes. For example, a 2000-byte result keeps bytes 640 to 1999
        // (1360 bytes). A result of 640 bytes or fewer is dropped and the lock is released.
        viewModel.hanTtsResult.observe(this) { data ->
            Log.d("双语播报-->", "data?.ttsCode:" + data?.ttsCode)
            when (data?.ttsCode) {
                TranslateCode.TTS_ERR -> {
                    isStopRecording = false
                }

                TranslateCode.TTS_END -> {
                    isStopRecording = true
                    Log.d("当前音频", "合成成功开始播报；；" + data.target.size)
                    AudioManageUtil.asrAudioResult(true, 1)
                    if (data.target.size > 640) {
                        val byteArray = data.target.copyOfRange(640, data.target.size)
                        autoHelpBean.add(AutoHelpBean(data.text, data.dir, byteArray))
                        endPlayAudio(byteArray, data.dir, false)
                    } else {
                        //内容还是太短了，丢弃了，等下一个
                        isStopRecording = false
                    }
                }

                else -> {}
            }
        }
        // When the first duration entry has free consumption above zero, a trial tip is shown with
        // that value. A null result means the request failed, so a network toast is shown instead.
        viewModel.isDuration.observe(this) {
            if (it != null) {
                if (it[0].freeConsume > 0) {
                    showTipsText(TipsType.TRIAL_DURATION, it[0].freeConsume)
                }
            } else {
                ToastUtil.showLong(this, R.string.网络异常)
            }
        }

        viewModel.getServiceContextId(currentLxService)
        viewModel.getDuration(currentLxService.id())
        viewModel.addFunctionData()

        viewModel.getRecordDetail(sessionId)

    }

    internal var isShow = false
    /**
     * Stops recognition completely and shows the recharge dialog. Confirming opens the pay screen,
     * and cancelling finishes this activity. isShow is true only while the dialog is open.
     */
    internal fun handleInsufficientBalance() {
        stopAudio(true)
        isShow = true
        DialogUtils.confirm(
            this,
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            R.string.充值, R.string.取消, onConfirmClick = {
                isShow = false
                startActivity(Intent(this@BilingualActivity, MyAccountPayActivity::class.java))
            },
            onCancelClick = {
                isShow = false
                finish()
            }
        )
    }

    private var attachPopup: AttachListPopupView? = null
    private var isPause = false
    /**
     * Connects the toolbar, the language labels, the scroll tracking, the record toggle, the mode
     * switch and the play buttons of all three adapters.
     */
    private fun initListener() {

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSpeak.setOnClickListener {
            it.isSelected = !it.isSelected
            MMKVPreferencesUtils.putBoolean(MMKVConstant.SPEAKER_MODEL, it.isSelected)
        }

        binding.ivSettings.clickNoRepeat {
            val ss = arrayOf(
                getString(R.string.清空),
                getString(R.string.字体),
                getString(R.string.导出)
            )
            // A popup that is already open is not built a second time. The list offers clear, font
            // and export, and each branch matches the chosen text against the same string
            // resources.
            if (attachPopup?.isShow == true) {
                return@clickNoRepeat
            }
            attachPopup = XPopup.Builder(this).atView(binding.ivSettings)
                .asAttachList(ss, null
                ) { position, text ->
                    when (ss[position]) {
                        getString(R.string.清空) -> {
                            DialogUtils.confirm(
                                this,
                                getString(R.string.温馨提示), getString(R.string.清空所有的对话记录),
                                onConfirmClick = BilingualActivityInitListenerClearAllClosure(this)
                            )

                        }

                        getString(R.string.导出) -> {
                            attachPopup?.smartDismiss()
                            showMenuPopup()
                        }

                        getString(R.string.字体) -> {
                            attachPopup?.smartDismiss()
                            changFontDialog()
                        }

                        getString(R.string.设置) -> {
                            attachPopup?.smartDismiss()
                            startActivity(
                                Intent(this, LiveSettingsActivity::class.java)
                                    .putExtra("isTips", true)
                                    .putExtra("isCrossApp", false)
                            )
                        }

                        getString(R.string.开启悬浮窗) -> {
                            openCanDrawOverlays.launch(
                                PermissionUtil.getInstance().jumpCanDraw(this)
                            )
                        }
                    }
                }

            attachPopup?.show()
        }
        // Dragging marks the list as user-scrolled and shows the jump-to-bottom tag in single
        // mode. When scrolling settles on the last item, auto-scroll resumes and the tag is
        // hidden.
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragRecyclerView = true
                    binding.ivBottomTag.visibility =
                        if (modeType == 0) View.VISIBLE else View.GONE
                } else {
                    if (isLastItem()) {
                        isDragRecyclerView = false
                        binding.ivBottomTag.visibility = View.GONE
                    } else {
                        isDragRecyclerView = true
                        binding.ivBottomTag.visibility =
                            if (modeType == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        })
        // Without a service context id, this click only requests one and returns. The next click
        // can then start. Network and fast-click checks come before the permission request, which
        // starts or stops recording.
        binding.ivOpenTranslate.setOnClickListener { view ->
            if (serviceContextId.isNullOrEmpty()) {
                viewModel.getServiceContextId(currentLxService)
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showShort(this, R.string.网络异常)
                return@setOnClickListener
            }
            if (fastClick()) return@setOnClickListener
            Log.d("翻译过程", "----initListener---")
            questAudio()

        }


        // Clears the user-scrolled state, reloads this session's records and scrolls all lists to
        // their ends.
        binding.ivBottomTag.setOnClickListener {
            binding.ivBottomTag.visibility = View.GONE
            isDragRecyclerView = false
            viewModel.getRecordDetail(sessionId)
            moveBottom()
        }
        binding.tvFrom.setOnClickListener {
            changeLanguageFrom()
        }
        binding.tvTo.setOnClickListener {
            changeLanguageTo()
        }
        binding.tvFromLine.setOnClickListener {
            changeLanguageFrom()
        }
        binding.tvToLine.setOnClickListener {
            changeLanguageTo()
        }
        // Swaps the two languages through the base class, then refreshes all four language labels.
        binding.ivSwitch.setOnClickListener {
            exchangeLanguage()
            setLanguageTextContent()
        }
        // In the single list, a play click is refused while another manual playback is marked in
        // clickPosition or while playback holds isStopRecording. The top and bottom lists check
        // only isStopRecording.
        autoDialogueAdapter?.setOnItemChildClickListener { adapter, view, i ->

            if (fastClick()) return@setOnItemChildClickListener
            if (clickPosition.first != -1 || isStopRecording) {
                ToastUtil.showLong(this@BilingualActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.ivPlayVideoFrom, R.id.ivPlayVideoTo -> {
                    // Side 0 plays the item's source text in the from-speech code, and side 1
                    // plays its translation in the to-speech code.
                    clickPosition = Pair(
                        i,
                        if (view.id == R.id.ivPlayVideoFrom) {
                            0
                        } else {
                            1
                        }
                    )
                    isStartAnimation(true)
                    isStopRecording = true
                    val item = autoDialogueAdapter?.getItem(i)
                    PlayAudioUtil.destroy()
                    // Cached audio with the same id and side is replayed without TTS. A missing
                    // item id is compared as the text "null". If nothing is cached and no TTS
                    // context id exists yet, the id is requested, a failure toast is shown and the
                    // animation is reset.
                    autoHelpBean.find {
                        it.id == item?.id?.toString() ?: "null" && it.dir == clickPosition.second.toString()
                    }?.apply {
                        if (byteArray?.isNotEmpty() == true) {
                            endPlayAudio(byteArray!!, clickPosition.second.toString(), true)
                            return@setOnItemChildClickListener
                        }
                    }
                    if (ttsServiceContentID.isEmpty()) {
                        initTTsServiceID()
                        getString(R.string.语音播报失败).toastNative(this@BilingualActivity)
                        isStartAnimation(false)
                        return@setOnItemChildClickListener
                    }
                    val lan = if (clickPosition.second == 0) {
                        item?.fromLanSpeechCode
                    } else {
                        item?.toLanSpeechCode
                    }
                    Log.d("流式tts", "lan==" + lan)
                    viewModel.translateTts(
                        if (clickPosition.second == 0) {
                            item?.source
                        } else {
                            item?.target
                        },
                        lan,
                        clickPosition.second.toString(),
                        item?.id.toString(),
                        BilingualActivityInitListenerTtsClosure(this)
                    )


                    return@setOnItemChildClickListener
                }
            }
        }
        // Works like the single-list handler, but the animation is started with type 1 for the top
        // list.
        autoDialogueTopAdapter?.setOnItemChildClickListener { adapter, view, i ->
            if (fastClick()) return@setOnItemChildClickListener
            if (isStopRecording) {
                ToastUtil.showLong(this@BilingualActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.ivPlayVideoFrom, R.id.ivPlayVideoTo -> {
                    clickPosition = Pair(
                        i,
                        if (view.id == R.id.ivPlayVideoFrom) {
                            0
                        } else {
                            1
                        }
                    )
                    isStartAnimation(true, 1)
                    isStopRecording = true
                    val item = autoDialogueTopAdapter?.getItem(i)
                    PlayAudioUtil.destroy()
                    autoHelpBean.find {
                        it.id == item?.id?.toString()
                            ?: "null" && it.dir == clickPosition.second.toString()
                    }?.apply {
                        if (byteArray?.isNotEmpty() == true) {
                            endPlayAudio(byteArray!!, clickPosition.second.toString(), true)
                            return@setOnItemChildClickListener
                        }
                    }
                    if (ttsServiceContentID.isEmpty()) {
                        initTTsServiceID()
                        getString(R.string.语音播报失败).toastNative(this@BilingualActivity)
                        isStartAnimation(false)
                        return@setOnItemChildClickListener
                    }
                    val lan = if (clickPosition.second == 0) {
                        item?.fromLanSpeechCode
                    } else {
                        item?.toLanSpeechCode
                    }
                    Log.d("流式tts", "lan==" + lan)
                    viewModel.translateTts(
                        if (clickPosition.second == 0) {
                            item?.source
                        } else {
                            item?.target
                        },
                        lan,
                        clickPosition.second.toString(),
                        item?.id.toString(),
                        BilingualActivityInitListenerTopTtsClosure(this)
                    )
                    return@setOnItemChildClickListener
                }
            }
        }
        // Works like the single-list handler, but the animation is started with type 2 for the
        // bottom list.
        autoDialogueBottomAdapter?.setOnItemChildClickListener { adapter, view, i ->

            if (fastClick()) return@setOnItemChildClickListener
            if (isStopRecording) {
                ToastUtil.showLong(this@BilingualActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.ivPlayVideoFrom, R.id.ivPlayVideoTo -> {
                    clickPosition = Pair(
                        i,
                        if (view.id == R.id.ivPlayVideoFrom) {
                            0
                        } else {
                            1
                        }
                    )
                    isStartAnimation(true, 2)
                    isStopRecording = true
                    val item = autoDialogueBottomAdapter?.getItem(i)
                    PlayAudioUtil.destroy()
                    autoHelpBean.find {
                        it.id == item?.id?.toString() ?: "null" && it.dir == clickPosition.second.toString()
                    }?.apply {
                        if (byteArray?.isNotEmpty() == true) {
                            endPlayAudio(byteArray!!, clickPosition.second.toString(), true)
                            return@setOnItemChildClickListener
                        }
                    }
                    if (ttsServiceContentID.isEmpty()) {
                        initTTsServiceID()
                        getString(R.string.语音播报失败).toastNative(this@BilingualActivity)
                        isStartAnimation(false)
                        return@setOnItemChildClickListener
                    }
                    val lan = if (clickPosition.second == 0) {
                        item?.fromLanSpeechCode
                    } else {
                        item?.toLanSpeechCode
                    }
                    Log.d("流式tts", "lan==" + lan + ";;lickPosition.second:" + clickPosition.second.toString())
                    viewModel.translateTts(
                        if (clickPosition.second == 0) {
                            item?.source
                        } else {
                            item?.target
                        },
                        lan,
                        clickPosition.second.toString(),
                        item?.id.toString(),
                        BilingualActivityInitListenerBottomTtsClosure(this)
                    )


                    return@setOnItemChildClickListener
                }
            }
        }

        // The mode icon shows the selected state for single mode (0). The click toggles the mode
        // with changeMode(true) and updates the icon to match.
        var drawableId = if (modeType == 0) {
            R.drawable.icon_change_mode_select
        } else {
            R.drawable.icon_change_mode_unselect

        }
        binding.ivChangeMode.visibility = View.VISIBLE
        binding.ivChangeMode.setImageResource(drawableId)
        binding.ivChangeMode.setOnClickListener {

            changeMode(true)

            drawableId = if (modeType == 0) {
                R.drawable.icon_change_mode_select
            } else {
                R.drawable.icon_change_mode_unselect

            }
            binding.ivChangeMode.setImageResource(drawableId)
        }


    }

    private var changFontDialog: ChangFontDialog? = null
    /**
     * Closes a font dialog that is already visible before showing a new instance, so only one
     * stays on screen.
     */
    private fun changFontDialog() {
        if (changFontDialog != null && changFontDialog!!.isVisible) {
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(false)
        changFontDialog?.show(supportFragmentManager, "显示修改字体大小")
    }

    /**
     * The full record list of this session, copied from listRecordDetail. changeMode splits or
     * diffs it into the adapters.
     */
    private var allList: MutableList<RecordDetail> = arrayListOf()
    private var needRecord = true

    //悬浮窗开启申请
    private val openCanDrawOverlays = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    internal var isDragRecyclerView: Boolean = false
    var autoDialogueAdapter: AutoDialogueAdapter? = null

    private var modeType = 1
    /**
     * With isChange, modeType is toggled, the visibility is changed and the value is saved.
     * Without it, only the visibility of the list and layer is reapplied. The data is then pushed
     * to the lists for the current mode.
     */
    private fun changeMode(isChange: Boolean) {
        if (isChange) {
            if (modeType == 0) {
                modeType = 1
                binding.layer.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
                binding.tvFrom.visibility = View.GONE
                binding.tvTo.visibility = View.GONE
                binding.viewBg.visibility = View.GONE

            } else {
                modeType = 0
                binding.tvFrom.visibility = View.VISIBLE
                binding.tvTo.visibility = View.VISIBLE
                binding.viewBg.visibility = View.VISIBLE
                binding.layer.visibility = View.GONE
                binding.rcv.visibility = View.VISIBLE
            }
            MMKVPreferencesUtils.putInt("bilingual", modeType)
        } else {
            if (modeType == 0) {
                binding.layer.visibility = View.GONE
                binding.rcv.visibility = View.VISIBLE
            } else {
                binding.layer.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            }

        }


        if (modeType == 1) {
            val mListTop = mutableListOf<RecordDetail>()
            val mListBottom = mutableListOf<RecordDetail>()
            binding.ivBottomTag.visibility = View.GONE
            // Records with sourceState 0 go to the top list and 1 to the bottom list. Any other
            // value is left out of both. Each list then scrolls to its last index.
            allList.forEach {
                if (it.sourceState == 1) {
                    mListBottom.add(it)
                } else if (it.sourceState == 0) {
                    mListTop.add(it)
                }
            }

            autoDialogueTopAdapter?.apply {
                setList(mListTop)
                managerTopLayoutManager?.scrollToPosition(itemCount - 1)
            }
            autoDialogueBottomAdapter?.apply {
                setList(mListBottom)
                managerBottomLayoutManager?.scrollToPosition(itemCount - 1)
            }
            Log.d("翻译过程", "双屏刷新界面成功了")
        } else {
            autoDialogueAdapter?.apply {
                // The diff update scrolls to the bottom after it commits, unless the user has
                // dragged the list away. The last row is also marked as changed so that a partial
                // result growing in place is redrawn.
                setDiffNewData(allList) {
                    if (!isDragRecyclerView) {
                        moveBottom()
                    }
                }
                notifyItemChanged(allList.size - 1)
                Log.d("翻译过程", "单屏刷新界面成功了")
            }

        }
    }

    /**
     * Offers txt, pdf and srt sharing. The chosen position is sent as the format index, together
     * with this session and the arHistory folder. The file comes back through exportFileResult.
     */
    private fun showMenuPopup() {
        val menuItems = mutableListOf<String>()
        menuItems.add(getString(R.string.分享文本) + "(.txt)")
        menuItems.add(getString(R.string.分享文本) + "(.pdf)")
        menuItems.add(getString(R.string.分享文本) + "(.srt)")

        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(
            binding.ivSettings,
            menuItems
        ) { adapter, view, itemPosition ->

            exportRequested = true
            viewModel.export(
                "HEADSET_ASR",
                itemPosition,
                sessionId,
                filesDir.toString() + "/arHistory"
            )
        }

    }

    /**
     * Shares the file through the app's FileProvider authority with a read grant. The MIME type is
     * application/pdf for a .pdf extension and text/plain otherwise. Assigning flags replaces
     * earlier ones, so the read grant is added again after NEW_TASK.
     */
    private fun shareFile(file: File) {
        if (FileConvertUntil.isExistsFile(file)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    file
                )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = if (file.extension.equals("pdf", true)) "application/pdf" else "text/plain"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtil.showLong(
                    mContext,
                    String.format(getString(R.string.历史记录目录), file.absolutePath)
                )
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The speaker toggle's selected state, saved as SPEAKER_MODEL, decides whether final
     * translations are voiced.
     */
    private fun isAddTts(): Boolean {
        return binding.ivSpeak.isSelected
    }

    /**
     * Hides the jump tag and clears the drag state. It scrolls the single list only in mode 0 and
     * the split lists only when they hold more than one item. Any exception is printed instead of
     * thrown.
     */
    internal fun moveBottom() {
        try {
            isDragRecyclerView = false
            binding.ivBottomTag.visibility = View.GONE
            autoDialogueAdapter?.apply {
                if (itemCount > 0 && modeType == 0) {
                    // Example: a content range of 2400 px in a 1800 px list turns stackFromEnd on,
                    // so short conversations stay top-aligned while longer ones stay anchored at
                    // the bottom.
                    if (!isStackFromEnd) {
                        val measuredHeight = binding.rcv.height
                        val totalHeight = binding.rcv.computeVerticalScrollRange()
                        isStackFromEnd = totalHeight > measuredHeight
                        Log.d("滑动位置", "totalHeight==" + totalHeight + ";;" + measuredHeight + "；；")
                    }
                    managerLinearLayout.scrollToPosition(itemCount - 1)
                    managerLinearLayout.stackFromEnd = isStackFromEnd
                }
            }
            autoDialogueTopAdapter?.apply {
                if (itemCount > 1) {
                    managerTopLayoutManager?.scrollToPosition(itemCount - 1)
                }
            }
            autoDialogueBottomAdapter?.apply {
                if (itemCount > 1) {
                    managerBottomLayoutManager?.scrollToPosition(itemCount - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when the last visible position is at or past the final adapter index. An empty list
     * gives -1 >= -1, which is true.
     */
    private fun isLastItem(): Boolean {
        return managerLinearLayout.findLastVisibleItemPosition() >= managerLinearLayout.itemCount - 1
    }


    /**
     * Builds the translator and its listener only once and reuses them after stopAudio(false).
     * init is called on every start. For zh-HK to zh-CN, the code and text-code pairs are passed
     * in reverse order.
     */
    private fun initMicro() {
        if (microSoftTranslation == null) {
            microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
            microSoftTranslation?.setResultListener(object : StsResultListener() {
                override fun onResult(data: StsResult) {
                    super.onResult(data)
                    // Results that arrive while translated audio is playing are dropped, so only
                    // live speech becomes a record.
                    if (isStopRecording) {
                        return
                    }
                    val source = data.source
                    val target = data.target
                    val type = data.type
                    val tempSpeechCode = data.toLanSpeechCode
                    // A blank speech code in a result falls back to the current target language.
                    // The first non-null value in the target map becomes the translation, and type
                    // 1 marks a final result.
                    val lastSpeechCode = if (tempSpeechCode.isNullOrBlank()) {
                        toLanData.code
                    } else {
                        data.toLanSpeechCode
                    }
                    val tempTarget = target.values.firstOrNull { it != null }

                    Log.d(
                        "是否final--->",
                        "type ===$type ;;lastSpeechCode == $lastSpeechCode;;source == $source;;data.id == ${data.id};;target == $tempTarget"
                    )
                    sendResultToServer(
                        source = source,
                        target = tempTarget,
                        toLanSpeechCode = lastSpeechCode!!,
                        isFinal = (type == 1),
                        id = data.id.toString()
                    )
                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    Log.d("开始log-->", "Stt onState==" + state.ordinal)
                    // START marks recording as active and opens the connection. The quota observer
                    // uses isStartAudio to decide whether to bill.
                    if (state == ResultState.START) {
                        Log.d("TranslateAPI", "Stt-->开始连接  START")
                        isStartAudio = true
                        microSoftTranslation?.connect()
                    }
                }

                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    //发起连接出错时可重新发起
                    if ((errorCode == "1" || errorCode == "5") && isStartAudio) {
                        // With errorCount at 0, the first two such errors each stop the session
                        // partially and run a restart closure. The third stops it completely and
                        // resets the count.
                        errorCount += 1
                        if (errorCount >= 3) {
                            stopAudio(true)
                            errorCount = 0
                        } else {
                            stopAudio(false)
                            lifecycleScope.launch(block = BilingualActivityInitMicroOnErrorRestartClosure(this@BilingualActivity))
                        }
                    } else {
                        errorCount = 0
                        Log.d(TAG, "onError: $errorCode")
                    }

                }


            })
        }
        microSoftTranslation?.init(
            if (fromLanData.code == "zh-HK" && toLanData.code == "zh-CN") {
                buildParamsAuto(
                    toLanData.code,
                    fromLanData.code,
                    toLanData.code,
                    fromLanData.code,
                    toLanData.textCode,
                    fromLanData.textCode,
                    currentLxService,
                    "SIMULTANEOUS"
                )
            } else {
                buildParamsAuto(
                    fromLanData.code,
                    toLanData.code,
                    fromLanData.code,
                    toLanData.code,
                    fromLanData.textCode,
                    toLanData.textCode,
                    currentLxService,
                    "SIMULTANEOUS"
                )

            }
        )
    }

    var temporaryTarget = ""
    /**
     * Turns one recognizer result into a RecordDetail for the view model. Nothing is saved unless
     * recording is active, and the save callback passes direction, text and id on to targetResult
     * for voicing.
     */
    private fun sendResultToServer(
        source: String?,
        target: String?,
        toLanSpeechCode: String,
        isFinal: Boolean, id: String
    ) {
        // The countdown starts on the first final result after a release, so billing time begins
        // with actual speech, not with the press of the start button.
        if (isValQuotaTime && isStartAudio && isFinal) {
            startQuotaDownTimer()
        }
        val item = RecordDetail().apply {
            this.fromLan = viewModel.ttsCode(fromLanData)
            this.toLan = viewModel.ttsCode(toLanData)
            this.sessionId = this@BilingualActivity.sessionId
            this.partial = !isFinal
            this.source = source
            // A blank translation is stored as "...". The id must be numeric, because toLong
            // parses it.
            this.target = if (target.isNullOrBlank()) "..." else target
            this.id = id.toLong()
            this.lxService = "BILINGUAL_DIALOGUE"
            // The end position is the current PCM file length turned into time through
            // getFileDuring.
            this.progressEnd = getFileDuring()
            // If the result's target speech code equals the to-language, the speaker used the
            // from-language. Otherwise the two codes are swapped. For example, from en-US to
            // zh-CN: a target of zh-CN stores en-US→zh-CN, and a target of en-US stores
            // zh-CN→en-US.
            this.fromLanSpeechCode = if (toLanSpeechCode == toLanData.code) {
                fromLanData.code
            } else {
                toLanData.code
            }
            this.toLanSpeechCode = if (toLanSpeechCode == toLanData.code) {
                toLanData.code
            } else {
                fromLanData.code
            }
            // A target code equal to, or contained in, the to-language code or text code gives
            // state 0 (top list). Anything else gives 1 (bottom list). In the en-US/zh-CN example,
            // "zh" and "zh-CN" both give 0, and "en-US" gives 1.
            this.sourceState = if (toLanSpeechCode == toLanData.code || toLanData.code.contains(toLanSpeechCode) ||
                toLanData.textCode.contains(toLanSpeechCode)
            ) {
                0
            } else {
                1
            }

        }
        if (isStartAudio) {
            Log.d("双语对话-->", "成功进入保存")

            viewModel.saveRecordDetail(true, item) { dir, text, id ->
                targetResult(
                    dir = dir,
                    target = text,
                    id = id
                )
            }
        }
    }

    /**
     * Voices a saved translation only when the speaker toggle is on and the text is not empty.
     * Direction "0" is spoken in the to-language and any other value in the from-language. A
     * missing TTS context id is requested instead of speaking, and isStopAudio skips synthesis.
     */
    private fun targetResult(dir: String?, target: String?, id: String?, isStopAudio: Boolean = false) {
        if (isAddTts()) {
            //进行合成播报
            if (target == null || target.isEmpty()) return

            if (ttsServiceContentID.isEmpty()) {
                initTTsServiceID()
            } else {
                if (isStopAudio) return
                viewModel.translateTts(
                    target,
                    ttsServiceContentID,
                    if (dir == "0") {
                        toLanData
                    } else {
                        fromLanData
                    },
                    "1",
                    id.toString()
                )
            }
        }
    }


/**录音逻辑*/

    internal var isStartAudio = false

    /**
     * Asks for the audio permission, with different wording from Android 13 on. If it is granted,
     * the call toggles between startAudio and stopAudio. If it is refused, only a toast is shown.
     */
    private fun questAudio() {

        PermissionRepo.requestPex(
            this,
            PermissionType.SING_AUDIO,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String.format(
                    getString(R.string.录音和通知权限),
                    binding.tvTitle.text.toString()
                )
            } else {
                String.format(
                    getString(R.string.新增录音权限),
                    binding.tvTitle.text.toString()
                )
            },
            getString(R.string.不允许),
            getString(R.string.去开启),
            false,
            false,
            true
        ) { allGranted ->
            if (allGranted) {
                if (!isStartAudio) {
                    startAudio()
                } else {
                    stopAudio()
                }
            } else {
                ToastUtil.showLong(this@BilingualActivity, R.string.拒绝权限统一提示)
            }
        }
    }

    /**
     * Refuses identical languages and pairs whose codes share the same prefix before the hyphen.
     * For example, en-US with en-GB is rejected, while pairs that involve zh-CN or zh-HK pass the
     * check. Then it opens the PCM file, starts recognition and, when charging, starts the record
     * service and requests the quota.
     */
    internal fun startAudio(isCharging: Boolean = true) {
        Log.d(
            "playAudio",
            "initMicro初始化语言---" + fromLanData.code + ";;" + toLanData.code +
                    ";;" + fromLanData.textCode + ";;" + toLanData.textCode
        )
        if (fromLanData.code == toLanData.code) {
            ToastUtil.showLong(this@BilingualActivity, R.string.不支持该语言对)
            return
        }
        if ((indexCode(fromLanData.code) == indexCode(toLanData.code)) &&
            fromLanData.code != "zh-HK" && toLanData.code != "zh-CN" &&
            fromLanData.code != "zh-CN" && toLanData.code != "zh-HK"
        ) {
            ToastUtil.showLong(this@BilingualActivity, R.string.不支持该语言对)
            return
        }
        startRecord()
        isStartAudio = true
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close)
        binding.speakViewCir.startSpeak()
        initMicro()
        // Restarts after a language change or a reconnect pass false, so the record service stays
        // as it was and no new quota check runs.
        if (isCharging) {
            startRecordService(true)
            viewModel.getQuota(false, currentLxService)
        }
    }

    /**
     * With isStopWave false, only the recognizer is stopped, so a restart can follow quickly. With
     * true, the instance is dropped, the quota timer is reset, the UI and record service are
     * stopped, and the last record gets its end time. Its translation may be passed to
     * targetResult, which skips synthesis in this case.
     */
    private fun stopAudio(isStopWave: Boolean = true) {
        isStartAudio = false
        microSoftTranslation?.apply {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
            if (isStopWave) {
                microSoftTranslation = null
            }
        }
        if (isStopWave) {
            releaseQuotaDownTimer()
            binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
            binding.speakViewCir.stopSpeak()
            startRecordService(false)
            temporaryTarget = ""
            //为了记录时间
            viewModel.upDataLastRecord(
                sessionId,
                getFileDuring()
            ) { dir, text, id ->
                targetResult(
                    dir = dir,
                    target = text,
                    id = id,
                    isStopAudio = isStopWave
                )
            }
        }
    }

    /**
     * Runs at most once per activity instance, because hasSaveRecord stays true. The file
     * listener_path/<sessionId>.pcm is opened in append mode, and the session record is registered
     * with its path.
     */
    private fun startRecord() {
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val pathFile =
                File(filesDir.absolutePath, "listener_path")
            if (!pathFile.exists()) {
                pathFile.mkdir()
            }
            val file = File(
                pathFile.absolutePath,
                "$sessionId.pcm"
            )
            fileOutputStream = FileOutputStream(file, true)
            filePath = file.absolutePath
            viewModel.saveRecord(
                fromLanData.code,
                if (toLanData == null) "" else toLanData.code,
                sessionId,
                System.currentTimeMillis(),
                getString(R.string.双语对话),
                "",
                file.absolutePath,
                true
            )
        }
    }


    /**
     * Derives a duration from the PCM file size: (length - 44) / 16 / 2. For example, 32044 bytes
     * gives 32000 / 16 / 2 = 1000. A missing or empty file gives 0, and the File object is cached
     * after the first call.
     */
    private fun getFileDuring(): Long {
        if (filePath.isNullOrEmpty()) return 0L
        if (audioFile == null) {
            audioFile = File(filePath!!)
        }
        val file = audioFile
        return if (file != null && FileConvertUntil.isExistsFile(file) && file.length() > 0) {
            (file.length() - 44) / 16 / 2
        } else {
            0
        }
    }


    private val translateFinal = "..."

    private fun upTextUI(
        source: String,
        target: String,
        isFinal: Boolean
    ) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BilingualActivityUpTextUIClosure(target, source, isFinal, this)
        )
    }

    private var isStartService = false

    /**
     * The call is skipped when the record service is already in the requested state.
     * isStartService also controls whether captured bytes are forwarded in onRecordServiceEvent.
     */
    private fun startRecordService(isRecord: Boolean) {
        if (isStartService == isRecord) return
        isStartService = isRecord
        startService(
            Intent(
                this,
                RecordService::class.java
            ).putExtra("isRecord", isRecord)
        )

    }

    /**
     * Restarts the countdown from 0. Each tick adds 5000 ms and calls perMinute when the count
     * before the tick is a multiple of 60000, that is on ticks 1, 13, 25 and so on. For example,
     * with totalTime 180000, the tick that reaches 180000 leaves 0 < 5000 and stops recording.
     */
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        MyTimer.startTimer(this, 5000) {
            isValQuotaTime = false
            //通知后台对额度进行扣减
            if (quotaTime % 60000 == 0L || quotaTime == 0L) {
                //每1分钟扣除的同传时长
                microSoftTranslation?.perMinute()
            }
            quotaTime += 5000
            Log.d("TranslateAPI", "开始计时 剩下时间==${totalTime - quotaTime};;isPause==$isPause")

            if (totalTime - quotaTime < 5000) {
                stopAudio()
                // The recharge dialog is shown only in the foreground. While paused, recording
                // just stops.
                if (!isPause) {
                    handleInsufficientBalance()
                }
            }
        }
    }

    private fun releaseQuotaDownTimer() {
        isValQuotaTime = true
        quotaTime = 0L
        MyTimer.stopTimer()
    }

    /**
     * Only events for this service's id apply. While recording, a source text with a line break
     * causes a partial stop and a save of the last record. The chosen side is then updated, and on
     * the FROM side an optional to-language may come with it. Playback is cleared, and recognition
     * restarts after 1500 ms if the new pair is valid.
     */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        if (event.choice == mLxService.id()) {
            if (event.data == null) {
                return
            }
            var isReSpeak = false
            if (isStartAudio && binding.tvToTranslateSource.text.toString().contains("\n")) {
                isReSpeak = true
                stopAudio(false)
                binding.tvToTranslateSource.text = getString(R.string.对话中)
                temporaryTarget = ""
                viewModel.upDataLastRecord(sessionId, getFileDuring())
            }
            if (event.type == "FROM") {
                this.fromLanData = event.data
                if (event.toData != null) {
                    this.toLanData = event.toData
                }
            } else if (event.type == "TO") {
                this.toLanData = event.data
            }
            PlayAudioUtil.destroy()
            isStopRecording = false
            setLanguageTextContent()
            // isReSpeak is needed because stopAudio(false) has already cleared isStartAudio. An
            // invalid new pair leads to a full stop with a toast instead of a restart.
            lifecycleScope.launch {
                if (isStartAudio || isReSpeak) {
                    if (fromLanData.code == toLanData.code) {
                        ToastUtil.showLong(this@BilingualActivity, R.string.不支持该语言对)
                        stopAudio()
                        return@launch
                    }
                    if (((indexCode(fromLanData.code) == indexCode(toLanData.code)) &&
                                fromLanData.code != "zh-HK" && toLanData.code != "zh-CN" &&
                                fromLanData.code != "zh-CN" && toLanData.code != "zh-HK")
                    ) {
                        ToastUtil.showLong(this@BilingualActivity, R.string.不支持该语言对)
                        stopAudio()
                        return@launch

                    }
                    delay(1500)
                    startAudio(false)
                }
            }
        }
    }

    /**
     * Only isTranslate value 3 leads to a partial stop followed by a delayed restart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(event: TranslateEvent) {
        if (event.isTranslate == 3) {
            Log.d("高精转基础--->", "TranslateEvent")
            val wasStartAudio = isStartAudio
            stopAudio(false)
            lifecycleScope.launch {
                // The recording state is taken before stopAudio(false) above clears isStartAudio,
                // so recognition restarts only if it was running.
                if (wasStartAudio) {
                    delay(1500)
                    startAudio(false)
                }
            }
        }
    }


    /**
     * Each non-empty capture chunk restarts the speaking animation. It is sent to the translator
     * and saved only while the record service is on and no playback holds isStopRecording. The
     * file write also requires the recorder setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        try {
            if (event.byteArray.isNotEmpty()) {
                binding.speakViewCir.startSpeak()
            }
            if (isStartService && !isStopRecording && event.byteArray.isNotEmpty()) {
                microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                if (needRecord) {
                    fileOutputStream?.write(event.byteArray)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops recognition partially and, after 1200 ms, starts it again without a new charge. The
     * check skips the restart if something else has started recording in the meantime.
     */
    @Subscribe
    fun failMicrosConnect(event: ReconnectionEvent) {
        if (isStartAudio) {
            Log.d("翻译过程", "stopTranslate  因为翻译过程 listener 为null的情况，重启一下")
            stopAudio(false)
            lifecycleScope.launch {
                delay(1200)
                if (!isStartAudio) {
                    startAudio(false)
                }
            }
        }
    }

    /**
     * Handles float-service messages: two of them stop recording and the float service, one only
     * ends the float service, one shows the balance dialog, one shows an error toast and finishes,
     * and one stops everything, including the record service.
     */
    @Subscribe
    fun onFinishCallEvent(event: FloatServiceEvent) {
        when (event.msg) {
            "关闭", "切换到同传界面,暂停翻译" -> {
                stopAudio()
                isStarFloatService = false
                stopService(Intent(this, FloatCaptureService::class.java))
                moveBottom()
            }

            "切换到同传界面,继续翻译" -> {
                destroyServer()
                isStarFloatService = false
                moveBottom()
            }

            "余额不足" -> {
                lifecycleScope.launch {
                    handleInsufficientBalance()
                }
            }

            "未知错误" -> {
                lifecycleScope.launch {
                    ToastUtil.showLong(this@BilingualActivity, R.string.未知错误)
                    delay(850)
                    finish()
                }
            }

            "录音初始化失败" -> {
                Log.d("翻译过程", "stopTranslate 录音初始化失败")
                stopAudio()
                destroyServer()
                isStarFloatService = false
                stopService(Intent(this, RecordService::class.java))
                moveBottom()
            }
        }

    }

    /**
     * Stops only FloatCaptureService and leaves isStarFloatService for the caller to reset.
     */
    private fun destroyServer() {
        stopService(Intent(this, FloatCaptureService::class.java))
    }

    /**
     * 悬浮窗的错误接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        // No network, an audio error and repeated reconnect failures all go through failNetWork.
        // The audio and reconnect cases also show their own toast.
        if (!Config.availableNetwork) {
            failNetWork()
        } else if (event.errorType == ErrorType.ERR_AUDIO) {
            failNetWork()
            getString(R.string.运行内存不足导致录音错误).toastNative(this)
        } else if (event.errorType == ErrorType.ERR_RECONNECT_MULTIPLE) {
            lifecycleScope.launch(Dispatchers.Main) {
                failNetWork()
                ToastUtil.showShort(this@BilingualActivity, R.string.数据获取失败)
            }
        }
    }

    /**
     * Set when the float window starts recording, so that the next ChargingEvent, rather than the
     * quota observer, supplies the total time.
     */
    private var isStartClickFloat = false

    private fun isCanDraw() = PermissionUtil.getInstance().isCanDrawOverlays(this)

    /**
     * A stop request stops everything. A start request begins a charged session only if none is
     * running, and marks it as started from the float window.
     */
    @Subscribe
    fun startFloatServer(event: FloatClickStartListenerEvent) {
        Log.d("悬浮窗", "event==" + event.isStopState)
        if (event.isStopState) {
            Log.d("翻译过程", "stopTranslate 66")
            stopAudio()
        } else {
            if (!isStartAudio) {
                isStartClickFloat = true
                Log.d("悬浮窗", "AAA")
                startAudio(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargingEvent(event: ChargingEvent) {
        try {
            if (isStartAudio && isStartClickFloat) {
                isStartClickFloat = false
                // The event's total time is in minutes. A null value throws and is caught below.
                // For example, 2 minutes gives 120000 ms, which is more than 59000, so the
                // countdown starts.
                totalTime = event.totalTime!! * 60 * 1000
                Log.d("时间长", "onChargingEvent totalTime==$totalTime")
                if (totalTime - quotaTime > 59000L) {
                    startQuotaDownTimer()
                } else {
                    handleInsufficientBalance()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops recording completely. While paused, it restarts the float window when the network is
     * back, and in all paused cases it posts FloatServiceTimeEvent(-1).
     */
    private fun failNetWork() {
        stopAudio()
        if (isPause) {
            Log.d("悬浮窗-->", "FloatWindow--failNetWork()")
            if (Config.availableNetwork) {
                startFloatWindowService(false)
            }
            EventBus.getDefault().post(FloatServiceTimeEvent(-1))
        }

    }


    /**
     * Paused screens ignore the event. Otherwise the balance dialog appears after 850 ms on the
     * main thread.
     */
    @Subscribe
    fun onArrearsEvent(event: ArrearsEvent) {
        lifecycleScope.launch {
            if (isPause) {
                return@launch
            }
            delay(850)
            withContext(Dispatchers.Main, BilingualActivityOnArrearsEventHandleBalanceClosure(this@BilingualActivity))
        }
    }

    /**
     * 蓝牙耳机切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaButtonEvent(event: MediaButtonEvent?) {
        // Only play or pause keys in the foreground count. A local sound is played first, and
        // recording is toggled with charging once the callback reports the sound is no longer
        // playing.
        if ((event?.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                    || event?.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) && !isPause
        ) {
            MediaPlayerAudio.playLocalFile(object : MediaPlayerAudio.PlayCallBack {
                override fun isPlayEnd(isPlay: Boolean) {
                    if (!isPlay) {
                        Log.d("蓝牙设备", "---- 控制当前的播报---")

                        if (isStartAudio) {
                            stopAudio(true)
                        } else {
                            startAudio(true)
                        }
                    }
                }
            }, assets)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent?) {

        // When the screen is paused during recording, the session moves to the float window if
        // overlays are allowed, and recording stops otherwise. When paused while idle, the quota
        // timer is reset.
        if (isStartAudio && isPause) {
            if (isCanDraw()) {
                startFloatWindowService()
            } else {
                stopAudio()
            }
        } else if (isPause) {
            releaseQuotaDownTimer()
        }
    }

    private var isStarFloatService: Boolean = false
    /**
     * Does nothing without the overlay permission. The float service receives the session id, the
     * service name, the network state and the type tag, and isStarFloatService records that it was
     * started.
     */
    private fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
        if (isCanDraw()) {
            val intent = Intent(this, FloatCaptureService::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("mLxService", currentLxService.name)
            intent.putExtra("isConnectNet", isConnectNet)
            intent.putExtra("isType", "bili")
            startService(intent)
            isStarFloatService = true
        }
    }


    private var mediaSession: MediaSessionCompat? = null

    /**
     * 添加蓝牙耳机事件监听器
     */
    private fun addBluetoothReceiver() {
        // The media button receiver component is enabled before the session uses it, and
        // DONT_KILL_APP keeps the process alive while the setting changes.
        val eventReceiver = ComponentName(packageName, MediaButtonReceiver2::class.java.name)
        packageManager.setComponentEnabledSetting(
            eventReceiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Every media button intent the session receives is passed to a new MediaButtonReceiver2
        // and reported as handled. The callback runs on the current thread's looper, so this must
        // be called from a thread that has one.
        mediaSession = MediaSessionCompat(this, "mbr", eventReceiver, null).apply {

            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(
            object : MediaSessionCompat.Callback() {
                override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                    MediaButtonReceiver2().onReceive(this@BilingualActivity, mediaButtonEvent)
                    return true
                }
            }, Handler(Looper.myLooper()!!))
            if (!isActive) {
                isActive = true
            }
        }
    }

    /**
     * Requests music audio focus, scrolls the lists to the end and ends a float service that this
     * screen started, because the screen is visible again.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        AudioManageUtil.mAudioManager.requestAudioFocus({}, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        moveBottom()
        if (isStarFloatService) {
            destroyServer()
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * Stops recognition and the quota timer and closes the PCM stream before the base teardown.
     * The media session, services and EventBus registration are released too, so late events do
     * not reach a destroyed activity.
     */
    override fun onDestroy() {
        stopAudio()
        runCatching { fileOutputStream?.close() }
        fileOutputStream = null
        MyTimer.stopTimer()
        binding.speakViewCir.stopSpeak()
        microSoftTranslation?.apply {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
        }
        PlayAudioUtil.destroy()
        AudioManageUtil.restoreAudio()
        microSoftTranslation = null
        mediaSession?.apply {
            setCallback(null)
            release()
        }
        super.onDestroy()
        stopService(Intent(this, FloatCaptureService::class.java))
        isStarFloatService = false
        stopService(Intent(this, RecordService::class.java))
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Shows the trial or tip dialog for the given type, and the time value is passed on to the
     * dialog.
     */
    private fun showTipsText(tipsType: TipsType, time: Int = 0) {
        val tipsDialog = TextTipsDialog.newInstanceTips(tipsType, time)
        tipsDialog.setDialogParams(true)
        tipsDialog.setClickTipsSureListener(BilingualActivityShowTipsTextClosure(tipsDialog))
        tipsDialog.show(supportFragmentManager, "购买月套餐提示")
    }

    /**
     * Playback preparation runs on the IO dispatcher. isBlock is true for replays started by a
     * click and false for clips produced automatically by TTS_END.
     */
    private fun endPlayAudio(
        audioByteArray: ByteArray,
        dir: String,
        isBlock: Boolean = false,
    ) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BilingualActivityEndPlayAudioClosure(isBlock, this, audioByteArray, dir)
        )
    }

    /**
     * Returns a cold flow built from the given bytes and chunk size. Nothing runs until it is
     * collected.
     */
    internal fun splitAudioDataIntoChunks(audioData: ByteArray, chunkSize: Int): Flow<ByteArray> =
        flow(BilingualActivitySplitAudioDataIntoChunksClosure(audioData, chunkSize))

    /**
     * Adds the clip to PlayAudioUtil's queue in the given direction, which must be a numeric
     * string such as "0" or "1".
     */
    internal suspend fun playAudio(audioByteArray: ByteArray, dir: String) {
        PlayAudioUtil.playByQueue(audioByteArray, dir.toInt(), object : PlayAudioUtil.PlayVoiceListener {
            override fun playback(state: Int, direction: Int) {
                // Playback state 1 releases the isStopRecording lock, with a delayed closure if it
                // was set, and stops the play animation when a manual click started it.
                if (state == 1) {
                    Log.d(
                        "音频播报状态",
                        "播报结束了 state==$state;;direction==$direction"
                    )
                    if (isStopRecording) {
                        lifecycleScope.launch(block = BilingualActivityPlayAudioPlaybackDelayClosure())
                    }
                    isStopRecording = false
                    if (clickPosition.first != -1) {
                        isStartAnimation(false)
                    }
                }
            }
        })
    }

    /**
     * true starts the play animation on the list given by type (0 single, 1 top, 2 bottom). false
     * clears clickPosition and the playback lock and stops the animations on all three adapters.
     * Exceptions are printed, not thrown.
     */
    internal fun isStartAnimation(isStartAn: Boolean, type: Int = 0) {
        runCatching {
            Log.d("tts翻译动画", "isStartAn==$isStartAn;;${clickPosition.first};;type==$type")
            if (isStartAn) {
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = BilingualActivityIsStartAnimationAddPlayClosure(type, this)
                )
            } else {
                clickPosition = Pair(-1, -1)
                isStopRecording = false
                lifecycleScope.launch(Dispatchers.Main) {
                    autoDialogueAdapter?.stopAnimation()
                    autoDialogueTopAdapter?.stopAnimation()
                    autoDialogueBottomAdapter?.stopAnimation()
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Setting changes: constant_0 stops playback unless pair broadcast is on, constant_1 resets
     * the view model's current pair, constant_3 reloads the recorder switch, and constants 5 to 7
     * redraw every list.
     */
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        when (event.type) {
            MMKVConstant.constant_0 -> {
                if (!Condition.isPariBroadcast()) {
                    PlayAudioUtil.destroy()
                }
            }

            MMKVConstant.constant_1 -> {
                viewModel.currentPair = Pair("", "")
            }

            MMKVConstant.constant_3 -> {
                needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
            }

            MMKVConstant.constant_5, MMKVConstant.constant_6, MMKVConstant.constant_7 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    autoDialogueAdapter?.notifyDataSetChanged()
                    autoDialogueTopAdapter?.notifyDataSetChanged()
                    autoDialogueBottomAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Both payment and refund events request the quota again. The quota observer then recomputes
     * totalTime and, during recording, restarts billing or shows the recharge dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: PayResultEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        viewModel.getQuota(false, currentLxService)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: VipRefundEvent) {
        viewModel.getQuota(false, currentLxService)
    }

    /**
     * Returns the part of a language code before its first hyphen. For example, "en-US" gives
     * "en". Callers pass codes that contain a hyphen.
     */
    private fun indexCode(code: String): String {
        return code.substring(0, code.indexOf("-"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent?) {
    }

}
