/*
 * Runs an offline speech screen in one of two modes chosen by the "isAsr" intent extra: speech
 * recognition only, or speech translation with optional spoken output. Tapping the record button
 * asks for audio permission, then has the view model check the offline resources; its
 * isCheckResource result either starts a session or offers a download prompt. A started session
 * opens a per-visit PCM file, creates the matching engine and starts RecordService, whose audio
 * arrives as EventBus events that are fed to the engine and appended to the file. Engine results
 * reach onBaseResult: text results are saved through the view model, which republishes
 * listRecordDetail to refresh the list, and TTS audio is queued and played one clip at a time. The
 * engine fields, sessionId and the isOpenTranslate, hasSaveRecord and isDragRecyclerView flags are
 * shared state that must stay consistent between start, stop and destroy.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityOfflineTranscribeBinding
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog.PromptDialogManager
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineTranscribeAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineTranscribeViewModels
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TtsResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import velmevel.offline.translate.GoogleStsOffline
import velmevel.offline.translate.OfflineAsr
import velmevel.offline.translate.OfflineSts
import velmevel.offline.translate.OfflineTts

@AndroidEntryPoint
class OfflineTranscribeActivity :
    Hilt_OfflineTranscribeActivity<ActivityOfflineTranscribeBinding>() {
    /**
     * View model observed in initObserver: it reports the resource check, the loading flag and the
     * saved record list for this session.
     */
    val viewMode: OfflineTranscribeViewModels by viewModels()
    /**
     * Device id supplied by the delegate; it is only passed to isActivation when an engine reports
     * the START state.
     */
    private val androId: String by GetAndroidIdDelegate()

    private var adapter: OfflineTranscribeAdapter? = null

    /**
     * True while the user has scrolled away from the end; while it is set, new record lists are
     * not applied, so the list stays frozen until dataBottoming runs or a scroll reaches the last
     * item again.
     */
    private var isDragRecyclerView: Boolean = false
    /**
     * Decides what the record button does in openTranslate: false checks resources and starts,
     * true stops.
     */
    private var isOpenTranslate: Boolean = false
    private var isAsr: Boolean = false
    /**
     * The from and to language choices loaded by getShareData; the to choice stays null in ASR
     * mode unless it was set earlier.
     */
    private var fromOfflineLanData: OfflineLanData? = null
    private var toOfflineLanData: OfflineLanData? = null

    /**
     * Set in init from isAsr and passed to the language utilities, every BaseRequest and the
     * download page, so saved language choices are kept per mode.
     */
    private var tzService: TzService = TzService.LIVE_OFFLINE

    /**
     * Engines are created lazily by the init methods and set back to null when they are released
     * in stopTranslate or onDestroy.
     */
    private var offlineSts: OfflineSts? = null
    private var offlineTts: OfflineTts? = null
    private var googleStsOffline: GoogleStsOffline? = null
    private var offlineAsr: OfflineAsr? = null

    private var startRecordTime: Long = -1
    private var filePath: String? = null
    /**
     * Fixed once per activity instance as a millisecond timestamp; it names the PCM file and keys
     * the saved record and its details, so every start and stop within one visit shares one
     * session and one file.
     */
    private var sessionId: String = "${System.currentTimeMillis()}"
    private var audioFile: File? = null
    private var fileOutputStream: FileOutputStream? = null
    private var isStartService: Boolean = false
    /**
     * Guards playAudio so that only one TTS clip plays at a time.
     */
    private var isPlay = false
    /**
     * Set by the first startRecord and never cleared, so the record is created only once per
     * visit; it also gates whether incoming audio is sent to an engine.
     */
    private var hasSaveRecord: Boolean = false
    private lateinit var managerLinearLayout: LinearLayoutManager

    private lateinit var loadingPopup: LoadingPopupView

    private var changFontDialog: ChangFontDialog? = null

    /**
     * The flags set here show the language layout and hide the top layout for this screen.
     */
    override fun createBinding() =
        ActivityOfflineTranscribeBinding.inflate(layoutInflater).apply {
            hasLayoutLanguage = true
            hasLayoutTop = false
        }

    /**
     * isAsr and tzService must be set before getShareData and the adapter are built. loadingPopup
     * must be assigned before initObserver, because the isShowLoading observer uses this lateinit
     * field.
     */
    override fun init() {
        isAsr = intent.getBooleanExtra("isAsr", false)
        tzService = if (isAsr) TzService.ASR_OFFLINE else TzService.LIVE_OFFLINE
        binding.tvTitle.text = if (isAsr) getString(R.string.离线语音识别) else getString(R.string.离线同传)
        binding.ivHeadsetTag.visibility = if (isAsr) View.GONE else View.VISIBLE
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()
            ) R.drawable.icon_headset_connect
            else R.drawable.icon_headset_unconnect
        )
        binding.tvAsrFrom.visibility = if (isAsr) View.VISIBLE else View.GONE
        languageBinding.layerLanguage.visibility = if (isAsr) View.GONE else View.VISIBLE
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.准备离线环境),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        viewMode.setFileZipPath(filesDir.absolutePath)
        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout
        binding.rcv.animation = null
        adapter = OfflineTranscribeAdapter(null, isAsr)
        adapter?.setDiffCallback(DiffDemoCallback())
        binding.rcv.adapter = adapter
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        // Bluetooth SCO is switched off when the screen opens; see changBluetoothVoice.
        changBluetoothVoice()
        getShareData()
        initObserver()
        initListener()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reloads the saved languages for the current tzService, passing the localized English or
     * Chinese name as the second argument. It runs again after a language change or swap so the
     * labels match the stored choice. In ASR mode only the from language is read and shown in
     * tvAsrFrom.
     */
    private fun getShareData() {
        fromOfflineLanData = OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
        if (!isAsr) {
            toOfflineLanData = OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))
            languageBinding.tvFrom.text = fromOfflineLanData?.name
            languageBinding.tvTo.text = toOfflineLanData?.name
        } else {
            binding.tvAsrFrom.text = fromOfflineLanData?.name
        }
    }

    private fun initObserver() {
        // true starts a session; false or null shows the download prompt.
        viewMode.isCheckResource.observe(this) {
            if (it == true) {
                startTranslate()
            } else {
                showTips()
            }
        }
        viewMode.isShowLoading.observe(this) {
            if (it == true) loadingPopup.show() else loadingPopup.smartDismiss()
        }

        // 有新翻译 存记录时； 刷新显示；
        viewMode.listRecordDetail.observe(this) {
            // Nothing happens for a null or empty list, or while the user is dragging. The first
            // scroll uses the item count from before the diff; moveBottom runs after the diff is
            // applied and scrolls to the new last item.
            if (!it.isNullOrEmpty()) {
                adapter?.apply {
                    if (!isDragRecyclerView) {
                        // 增加记录 更新最后一个元素；
                        managerLinearLayout.scrollToPosition(itemCount - 1)
                        this.setDiffNewData(it.toMutableList()) {
                            moveBottom()
                        }
                    }
                }
            }
        }
    }

    /**
     * Always clears the drag flag. It scrolls and hides the bottom tag only when there are at
     * least two items, so with zero or one item the tag keeps its current visibility.
     */
    private fun moveBottom() {
        try {
            isDragRecyclerView = false
            adapter?.let {
                if (it.itemCount > 1) {
                    managerLinearLayout.scrollToPosition(it.itemCount - 1)
                    binding.ivBottomTag.isVisible = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Besides scrolling, this reloads the session's details, so updates skipped while dragging
     * come back through the listRecordDetail observer.
     */
    private fun dataBottoming() {
        binding.ivBottomTag.isVisible = false
        isDragRecyclerView = false
        adapter?.let { managerLinearLayout.scrollToPosition(it.itemCount - 1) }
        viewMode.getRecordDetail(sessionId)
    }

    /**
     * Example: with 10 items and position 9 last visible, 9 >= 9 gives true. With an empty list,
     * -1 >= -1 also gives true.
     */
    private fun isLastItem(): Boolean {
        val findLastVisibleItemPosition = managerLinearLayout.findLastVisibleItemPosition()
        return findLastVisibleItemPosition >= managerLinearLayout.itemCount - 1
    }

    private fun initListener() {
        // In translation mode the tips icon opens the interpreting tip; in ASR mode it opens the
        // speech-recognition tip.
        if (!isAsr) binding.ivTips.setOnClickListener { showTip() } else binding.ivTips.setOnClickListener { showVoice() }
        //监听列表滑
        binding.rcv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isDragRecyclerView = true
                        binding.ivBottomTag.isVisible = true
                    }

                    else -> {
                        // On idle or settling, the drag flag is cleared only if the end of the
                        // list is visible again; otherwise new records stay held back.
                        if (isLastItem()) {
                            isDragRecyclerView = false
                            binding.ivBottomTag.isVisible = false
                        }
                    }
                }
            }
        })
        // 底部显示 点击；回到底部；
        binding.ivBottomTag.setOnClickListener { dataBottoming() }
        // 点击蓝牙标签
        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this, binding.ivHeadsetTag, false, true)
        }
        // 开启 关闭 录制；
        binding.ivOpenTranslate.setOnClickListener {
            // Without audio permission, an explanation dialog is shown first. On Android 13
            // (TIRAMISU) and later a different message string is used, filled with the current
            // mode's title.
            if (!PermissionUtils.checkSingAudio(this)) {
                val message: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String.format(getString(R.string.录音和通知权限), if (isAsr) getString(R.string.离线语音识别) else getString(R.string.离线同传))
                } else {
                    String.format(getString(R.string.新增录音权限), if (isAsr) getString(R.string.离线语音识别) else getString(R.string.离线同传))
                }
                val confirmDialog = XPopup.Builder(this)
                    .atView(binding.rcv)
                    .watchView(binding.rcv)
                    .asConfirm(
                        getString(R.string.申请权限标题提示),
                        message,
                        getString(R.string.不允许),
                        getString(R.string.去开启),
                        {
                            // 获取权限
                            if (!MMKVPreferencesUtils.getBoolean("pex_OfflineTranslate", false)) {
                                MMKVPreferencesUtils.putBoolean("pex_OfflineTranslate", true)
                                openTranslate()
                            } else {
                                PermissionUtil.getInstance().jumpPermissionPage(this)
                            }
                        },
                        {
                            // 拒绝权限
                        },
                        false
                    )
                confirmDialog.show()
            } else {
                openTranslate()
            }
        }
        // 选择 from 离线包
        binding.tvAsrFrom.setOnClickListener {
            // The picker is told which slot is being chosen ("0" for from, "1" for to) along with
            // the current label; its result is handled by selectLanResult.
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(this, tzService, "0", binding.tvAsrFrom.text.toString())
            )
        }
        //选择 to 离线包
        languageBinding.tvTo.setOnClickListener {
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(this, tzService, "1", languageBinding.tvTo.text.toString())
            )
        }
        //选择 from 离线包
        languageBinding.tvFrom.setOnClickListener {
            selectLanResult.launch(
                OfflineDownActivity.bindIntent(this, tzService, "0", languageBinding.tvFrom.text.toString())
            )
        }
        // 切换 from to 语言
        languageBinding.ivSwitch.setOnClickListener {
            // A swap is allowed only when the to language passes isYouDaoResources. It writes the
            // to language into slot 0 and the from language into slot 1, reloads the labels and
            // stops any running session. Both language fields must be non-null here, or the !!
            // throws.
            if (OfflineLanUtils.isYouDaoResources(toOfflineLanData?.code)) {
                //都支持 互切;
                OfflineLanUtils.saveOffline(tzService, 0, toOfflineLanData!!)
                OfflineLanUtils.saveOffline(tzService, 1, fromOfflineLanData!!)
                getShareData()
                stopTranslate()
            } else {
                ToastUtil.showLong(this, R.string.不支持切换)
            }
        }
        //设置
        binding.ivSettings.setOnClickListener {
            changFontDialog()
        }
    }

    /**
     * Dismisses a visible instance first so that only one font dialog is shown at a time.
     */
    private fun changFontDialog() {
        if (changFontDialog?.isVisible == true) {
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(isAsr)
        changFontDialog?.show(supportFragmentManager, "显示修改字体大小")
    }

    /**
     * Requests the nearby-device permission and, if it is granted, refreshes the headset icon from
     * the current connection state; if it is denied, a toast is shown.
     */
    private fun initAddBluetooth() {
        val reason = getString(R.string.附件设备位置权限)
        PermissionRepo.requestPex(
            this,
            permissionType = PermissionType.NEAR_DEVICE,
            tipsContent = reason,
            cancelText = getString(R.string.不允许),
            sureStr = getString(R.string.去开启)
        ) { hasPex ->
            if (hasPex) {
                binding.ivHeadsetTag.setImageResource(
                    if (Condition.isConnectPari()
                    ) R.drawable.icon_headset_connect
                    else R.drawable.icon_headset_unconnect
                )
            } else {
                val string = getString(R.string.拒绝权限统一提示)
                string.toastNative(this)
            }
        }
    }


    // 申请录音权限后 检查离线资源 开启或关闭识别；
    private fun openTranslate() {
        // After permission is granted, the button acts as a toggle based on isOpenTranslate;
        // starting happens later, when the view model's resource check reports true.
        PermissionUtils.requestSingAudio(this, object : PermissionListener {
            override fun permissionResult(isSuccess: Boolean) {
                if (isSuccess) {
                    if (!isOpenTranslate) {
                        viewMode.checkResource(isAsr, fromOfflineLanData?.code, toOfflineLanData?.code)
                    } else {
                        stopTranslate()
                    }
                } else {
                    ToastUtil.showLong(this@OfflineTranscribeActivity, R.string.拒绝权限统一提示)
                }
            }
        })
    }


    /**
     * startRecord runs before the service starts, so the output stream and hasSaveRecord are
     * already in place when the first audio event arrives.
     */
    private fun startTranslate() {
        isOpenTranslate = true
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close)
        binding.speakViewCir.startSpeak()
        startRecord()
        if (isAsr) initTranslateAsr() else initTranslate()
        startRecordService(true)
    }


    /**
     * Runs in lifecycleScope. It stops the record service and releases only the engines of the
     * current mode; the TTS engine and the PCM stream stay open, so a later start within the same
     * visit reuses them and appends to the same file.
     */
    private fun stopTranslate() = lifecycleScope.launch {
        isOpenTranslate = false
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        binding.speakViewCir.stopSpeak()
        startRecordService(false)
        if (isAsr) {
            offlineAsr?.releaseTranslator()
            offlineAsr = null
        } else {
            offlineSts?.releaseTranslator()
            googleStsOffline?.releaseTranslator()
            offlineSts = null
            googleStsOffline = null
        }
    }


    /**
     * The same isLanguageVs(false, to, from) check decides routing in onRecordServiceEvent, so
     * audio goes to whichever engine was set up here. TTS is set up in both cases.
     */
    private fun initTranslate() {
        // 初始化 sts tts;
        if (OfflineLanUtils.isLanguageVs(false, toOfflineLanData?.code, fromOfflineLanData?.code)) {
            // 初始化有道的语音；
            initSts()
        } else {
            // 初始化 googleSts();
            initGoogleSts()
        }
        initTTS()
    }

    /**
     * Reuses an existing ASR engine; in this mode lanTo may be null because getShareData does not
     * load a to language.
     */
    private fun initTranslateAsr() {
        lifecycleScope.launch {
            // 创建 asr;
            if (offlineAsr == null) {
                offlineAsr = OfflineAsr()
            }
            val baseRequest = BaseRequest().apply {
                this.lanFrom = fromOfflineLanData?.code
                this.lanTo = toOfflineLanData?.code
                this.tzService = this@OfflineTranscribeActivity.tzService
                this.userId = Constant.userId
                // Every engine receives the same yd_offline directory under filesDir as its
                // resource path.
                this.offlinePath = "${filesDir.absolutePath}/yd_offline"
            }
            offlineAsr?.initTranslate(baseRequest, OfflineTranscribeActivityInitTranslateAsrResultClosure(this@OfflineTranscribeActivity))
        }
    }

    private fun initSts() {
        lifecycleScope.launch {
            // 创建 sts;
            if (offlineSts == null) {
                offlineSts = OfflineSts()
            }
            val baseRequest = BaseRequest().apply {
                this.lanFrom = fromOfflineLanData?.code
                this.lanTo = toOfflineLanData?.code
                this.tzService = this@OfflineTranscribeActivity.tzService
                this.userId = Constant.userId
                this.offlinePath = "${filesDir.absolutePath}/yd_offline"
            }
            // 初始化；
            offlineSts?.initTranslate(baseRequest, OfflineTranscribeActivityInitStsResultClosure(this@OfflineTranscribeActivity))
        }
    }

    // 初始化Google Sts
    private fun initGoogleSts() {
        lifecycleScope.launch {
            // 创建 googleSts;
            if (googleStsOffline == null) {
                googleStsOffline = GoogleStsOffline()
            }
            val baseRequest = BaseRequest().apply {
                this.lanFrom = fromOfflineLanData?.code
                this.lanTo = toOfflineLanData?.code
                this.tzService = this@OfflineTranscribeActivity.tzService
                this.offlinePath = "${filesDir.absolutePath}/yd_offline"
                this.userId = Constant.userId
            }
            googleStsOffline?.initTranslate(baseRequest, OfflineTranscribeActivityInitGoogleStsResultClosure(this@OfflineTranscribeActivity))
        }
    }


    /**
     * TTS is set up only when the to language passes isYouDaoResources and realBroadcast is true;
     * otherwise offlineTts stays null and null is passed on to saveRecordDetail.
     */
    private fun initTTS() {
        if (OfflineLanUtils.isYouDaoResources(toOfflineLanData?.code)) {
            if (Condition.realBroadcast()) {
                lifecycleScope.launch {
                    // tts 语音
                    if (offlineTts == null) {
                        offlineTts = OfflineTts()
                    }
                    val baseRequest = BaseRequest().apply {
                        this.lanFrom = fromOfflineLanData?.code
                        this.lanTo = toOfflineLanData?.code
                        this.tzService = this@OfflineTranscribeActivity.tzService
                        this.userId = Constant.userId
                        this.offlinePath = "${filesDir.absolutePath}/yd_offline"
                    }
                    offlineTts?.initTranslate(baseRequest, OfflineTranscribeActivityInitTTSResultClosure(this@OfflineTranscribeActivity))
                }
            }
        }
    }

    /**
     * Routes each engine result by type; a BaseResult subtype not listed here is ignored. Text
     * results are saved under sessionId with the current duration from getFileDuring, the TTS
     * engine, and a speak flag that is true only when realBroadcast holds and a head device is
     * connected. The from language must be set, or the !! throws.
     */
    internal fun onBaseResult(result: BaseResult) {
        when (result) {
            is StsResult, is AsrResult -> {
                viewMode.saveRecordDetail(
                    result,
                    sessionId, getFileDuring(),
                    offlineTts,
                    fromOfflineLanData?.code!!,
                    isSupport() && AudioManageUtil.isHeadDevice()
                )
            }

            is TtsResult -> {
                processTtsResult(result)
            }

            is ErrorResult -> {
                processErrorResult(result)
            }

            is StateResult -> {
                processStateResult(result)
            }
        }
    }

    // 处理 tts 返回结果
    private fun processTtsResult(result: TtsResult) {
        // The clip is queued on the main thread so that the queue and isPlay are always handled on
        // one thread.
        lifecycleScope.launch(Dispatchers.Main) {
            ttsContent.offer(result.audio)
            playAudio()
        }
    }

    // 播放语音
    private fun playAudio() {
        // Playback is chained: each clip's callback with state 1 clears isPlay and calls this
        // again for the next clip. An empty queue ends the chain, and any other state leaves
        // isPlay set.
        if (ttsContent.isEmpty()) {
            return
        }
        if (!isPlay) {
            isPlay = true
            PlayVoiceUtil.getInstance().playVoiceSpeed(
                ttsContent.poll(),
                object : PlayVoiceListener {
                    override fun playback(state: Int) {
                        if (state == 1) {
                            isPlay = false
                            playAudio()
                        }
                    }
                })
        }
    }


    private fun processErrorResult(result: ErrorResult) {
        // The error is handled in its own block launched on the main thread.
        lifecycleScope.launch(Dispatchers.Main, block = OfflineTranscribeActivityProcessErrorResultClosure(result))
    }

    private fun processStateResult(result: StateResult) {
        // Only TranslateState.START triggers activation with the device id; every other state is
        // ignored.
        when (result.state) {
            TranslateState.START -> {
                //激活
                viewMode.isActivation(androId)
            }

            else -> {}
        }
    }

    private fun isSupport(): Boolean {
        return Condition.realBroadcast()
    }

    // 切换 蓝牙 扬声器
    private fun changBluetoothVoice() {
        // Stops Bluetooth SCO and turns its flag off, so audio is not routed over the SCO link.
        val mAudioManager: AudioManager = AudioManageUtil.mAudioManager
        //关闭蓝牙SCO
        mAudioManager.stopBluetoothSco()
        //关闭SCO
        mAudioManager.isBluetoothScoOn = false
    }

    /**
     * Only click type 1 opens the download page for the current tzService; any other type just
     * closes the prompt.
     */
    private fun showTips() {
        TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE)
            .apply {
                setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
                    override fun clickSure(clickType: Int) {
                        when (clickType) {
                            1 -> OfflineDownActivity.startPage(this@OfflineTranscribeActivity, tzService)
                        }
                    }
                })
            }.show(supportFragmentManager, "下载离线包提示")
    }

    //开始录音存储文件；
    private fun startRecord() {
        // Runs only on the first start of a visit. It creates filesDir/Constant.FILE_PATH, with
        // mkdir making just that one level, and opens sessionId.pcm in append mode. It then
        // registers the record with the view model, passing the file and both language codes.
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val externalFilesDir = File(filesDir.absolutePath, Constant.FILE_PATH)
            if (!externalFilesDir.exists()) externalFilesDir.mkdir()
            val mFile = File(externalFilesDir.absolutePath, "$sessionId.pcm")
            fileOutputStream = FileOutputStream(mFile, true)
            filePath = mFile.absolutePath
            startRecordTime = System.currentTimeMillis()
            viewMode.saveRecord(
                sessionId,
                fromOfflineLanData?.code,
                toOfflineLanData?.code,
                mFile, tzService
            )
        }
    }

    //获取录音时长；
    private fun getFileDuring(): Long {
        // The File object is cached on first use, but its length is read on every call. Example:
        // 32044 bytes gives (32044 - 44) / 16 / 2 = 32000 / 16 / 2 = 1000, using integer division.
        // A missing or empty file, or no path, returns 0.
        filePath?.takeIf { it.isNotEmpty() }?.let {
            if (audioFile == null) {
                audioFile = File(it)
            }
            audioFile?.let { file ->
                if (file.exists() && file.isFile && file.length() > 0) {
                    return (file.length() - 44) / 16 / 2
                }
            }
        }
        return 0
    }

    // 启动 停止 录音服务；
    private fun startRecordService(isRecord: Boolean) {
        // Calls with the same value as the current state do nothing, so repeated start or stop
        // calls do not resend the intent; the service reads the isRecord extra.
        if (isStartService == isRecord) return
        isStartService = isRecord
        startService(Intent(this, RecordService::class.java).putExtra("isRecord", isRecord))
    }

    //录音数据回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        // Empty buffers are ignored. Audio is sent to an engine only after the first startRecord,
        // and through safe calls, so when the engine is null the bytes are only appended to the
        // file. Exceptions are caught so that a failed write or engine call does not propagate
        // into EventBus.
        try {
            if (event.byteArray.isNotEmpty()) {
                if (hasSaveRecord) {
                    if (isAsr) {
                        offlineAsr?.translateAsr("", event.byteArray)
                    } else {
                        if (OfflineLanUtils.isLanguageVs(false, toOfflineLanData?.code, fromOfflineLanData?.code)) {
                            offlineSts?.translateSts("", event.byteArray)
                        } else {
                            googleStsOffline?.translateSts("", event.byteArray)
                        }
                    }
                    binding.speakViewCir.startSpeak()
                }
                fileOutputStream?.write(event.byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopCaptureTranslateEvent(event: StopCaptureTranslateEvent) {
        // Only an ERR_AUDIO error ends the session; other error types are ignored here.
        if (event.errorType == ErrorType.ERR_AUDIO) {
            stopTranslate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onHideTopMessageEvent(event: HideTopMessageEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onDeviceConnectEvent(event: DeviceConnectEvent) {
        // Refreshes the headset icon whenever a device connection event arrives.
        binding.ivHeadsetTag.setImageResource(
            if (Condition.isConnectPari()
            ) R.drawable.icon_headset_connect
            else R.drawable.icon_headset_unconnect
        )
    }

    override fun onDestroy() {
        // The service is stopped first so no more audio events arrive. The engines are captured in
        // a list before their fields are cleared, then released in a new main-thread scope,
        // because lifecycleScope is cancelled on destroy. The stream is closed and EventBus is
        // unregistered last.
        stopService(Intent(this, RecordService::class.java))
        val engines = listOfNotNull(offlineAsr, offlineSts, googleStsOffline, offlineTts)
        CoroutineScope(Dispatchers.Main).launch { engines.forEach { it.releaseTranslator() } }
        offlineAsr = null
        offlineSts = null
        googleStsOffline = null
        offlineTts = null
        try {
            fileOutputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fileOutputStream = null
        super.onDestroy()
        AudioManageUtil.restoreAudio()
        PlayVoiceUtil.getInstance().destoryPlay()
        binding.speakViewCir.stopSpeak()
        EventBus.getDefault().unregister(this)
    }

    private fun showTip() {
        //进入到离线同传时，按需显示tips提示
        if (PromptDialogManager.shouldShowDialog(TipsType.Offline_Simultaneous_Interpreting)) {
            val dialog = PromptDialog.newInstance(TipsType.Offline_Simultaneous_Interpreting)
            dialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    when (clickType) {
                        1 -> {
                            PromptDialogManager.setDialogState(
                                this@OfflineTranscribeActivity,
                                TipsType.Offline_Simultaneous_Interpreting,
                                false
                            )
                        }
                    }
                }
            })
            dialog.show(supportFragmentManager, "不再提示")
        }
    }

    private fun showVoice() {
        //进入到离线语音识别时，按需显示tips提示
        if (PromptDialogManager.shouldShowDialog(TipsType.OFFLINE_SPEECH_RECOGNITION)) {
            val dialog = PromptDialog.newInstance(TipsType.OFFLINE_SPEECH_RECOGNITION)
            dialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    when (clickType) {
                        1 -> {
                            PromptDialogManager.setDialogState(
                                this@OfflineTranscribeActivity,
                                TipsType.OFFLINE_SPEECH_RECOGNITION,
                                false
                            )
                        }
                    }
                }
            })
            dialog.show(supportFragmentManager, "不再提示")

        }

    }

    /**
     * This subscriber uses EventBus's default posting thread, so it runs on the poster's thread;
     * that is why the UI refresh is launched on Main. Type constant_0 stops playback when
     * isPariBroadcast is false, constant_1 does nothing, and types 5 to 7 redraw every list item.
     */
    @Subscribe
    fun liveSettingUpdateEvent(liveSettingUpdateEvent: LiveSettingUpdateEvent) {
        when (liveSettingUpdateEvent.type) {
            MMKVConstant.constant_0 -> {
                if (!Condition.isPariBroadcast()) {
                    PlayVoiceUtil.getInstance().destoryPlay()
                }
            }

            MMKVConstant.constant_1 -> {
            }

            MMKVConstant.constant_5,
            MMKVConstant.constant_6,
            MMKVConstant.constant_7,
                -> {
                // 刷新ui
                lifecycleScope.launch(Dispatchers.Main) { adapter?.notifyDataSetChanged() }
            }
        }
    }

    companion object {
        /**
         * The only extra needed is "isAsr", which selects the mode in init.
         */
        fun startPage(context: Context, isAsr: Boolean) {
            val intent = Intent(context, OfflineTranscribeActivity::class.java)
                .putExtra("isAsr", isAsr)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as registerForActivityResult requires. Labels are reloaded and the session is stopped only
     * on RESULT_OK with the boolean extra "data" set to true, so the next start uses the new
     * languages.
     */
    private val selectLanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val data = it.data
                if (data != null && data.getBooleanExtra("data", false)) {
                    getShareData()
                    stopTranslate()
                }
            }
        }

    /**
     * Holds TTS clips waiting to be played; it is filled by processTtsResult and drained one clip
     * at a time by playAudio.
     */
    private val ttsContent = ConcurrentLinkedQueue<ByteArray>()
}
