/*
 * Runs a two-language live dialogue screen: audio from the phone microphone (RecordService events)
 * or from cross-app capture (AudioCaptureService events) is streamed into an ITranslate instance,
 * and each result becomes a RecordDetail row that AutoDialogueViewModel saves and that is shown in
 * one list or in a top/bottom split. Starting goes questAudio → startAudio → initMicro. stopAudio
 * has a soft form, which keeps services, timer and translator object for quick restarts, and a
 * full form, which tears them down. A 5-second MyTimer counts quota used against the minutes
 * delivered by viewModel.quota, while rows can be replayed through streaming TTS with the
 * isStopRecording flag dropping captured audio during playback on non-head devices. EventBus
 * events from services, the floating window, settings and payment drive restarts, stops and
 * refreshes.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.MimeTypeMap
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
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityAutoDialogueBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.MediaButtonEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.events.VipRefundEvent
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.FloatClickStartListenerEvent
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.model.AudioEvent
import com.mirevel.baiguotong.modules.capture.services.AudioCaptureService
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
import java.util.concurrent.atomic.AtomicReference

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
 * Hosts the screen and also serves as the CaptureBottomXPopup listener, so the popup's start,
 * language and capture-source buttons reach the same logic as the on-screen controls.
 */
@AndroidEntryPoint
class AutoDialogueActivity : Hilt_AutoDialogueActivity<ActivityAutoDialogueBinding>(), CaptureBottomXPopup.BottomSheetListener {
    companion object {
        /**
         * A type of "tws" selects two-earphone mode, and any other value selects BILINGUAL mode
         * with its single/split lists. autoTypeHear only matters for tws, where true picks
         * HEADSET_ASR_FREE.
         */
        fun startPage(context: Context, type: String, autoTypeHear: Boolean) {
            context.startActivity(Intent(context, AutoDialogueActivity::class.java).putExtra("type", type).putExtra("autoTypeHear", autoTypeHear))
        }
    }

    /**
     * True while TTS playback runs through a non-head audio device. While it is set, both audio
     * event handlers drop captured bytes and the translator result listener ignores results. It is
     * cleared when playback ends, on TTS error, or when the row animation is stopped.
     */
    private var isStopRecording = false
    /**
     * True while the insufficient-balance dialog is open.
     */
    internal var isShow = false
    /**
     * Whether captured bytes are also appended to the session PCM file. It is read from the
     * open_recorder key when the lists are set up and re-read on a settings event of type 3.
     */
    private var needRecord = true

    private var audioFile: File? = null
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Counts consecutive translator errors with code "1" or "5" during a session; the third one
     * forces a full stop and resets it.
     */
    private var errorCount = 0
    private var bottomXPopup: CaptureBottomXPopup? = null

    /**
     * 0 shows the single rcv list and 1 shows the split layer with rcvTop and rcvBottom. The value
     * starts at 1 and is loaded from AUTO_DIALOGUE_ORIENTATION only in non-tws mode, so tws always
     * uses the split view.
     */
    private var modeType = 1
    internal var autoDialogueTopAdapter: AutoDialogueAdapter? = null
    internal var autoDialogueBottomAdapter: AutoDialogueAdapter? = null
    var autoDialogueAdapter: AutoDialogueAdapter? = null
    private var managerTopLayoutManager: LinearLayoutManager? = null
    private var managerBottomLayoutManager: LinearLayoutManager? = null
    private lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * Latched the first time the list content grows taller than rcv; from then on moveBottom keeps
     * stackFromEnd on.
     */
    private var isStackFromEnd = false
    internal val viewModel by viewModels<AutoDialogueViewModel>()
    private val hotVm by viewModels<HotWordsViewModel>()
    private var autoType: String? = null
    private var autoTypeHear = true
    private var attachPopup: AttachListPopupView? = null
    /**
     * Synthesized audio cached per record and side. The row tap handlers search it before
     * requesting TTS again, so replaying a row makes no service call. Entries are only added,
     * never removed, for the life of the screen.
     */
    private var autoHelpBean: MutableList<AutoHelpBean> = arrayListOf()
    /**
     * Empty until initTTsServiceID receives a context id. Every TTS path checks for empty and
     * re-requests the id instead of speaking.
     */
    private var ttsServiceContentID = ""
    private var fileOutputStream: FileOutputStream? = null
    private var filePath: String? = null
    /**
     * Set when the user picks an export format, so exportFileResult values that arrive without a
     * pending request are ignored.
     */
    private var exportRequested = false
    /**
     * Makes startRecord create the PCM file and save the session record only once per screen,
     * across any number of start/stop cycles.
     */
    private var hasSaveRecord = false
    private val translateFinal = "..."
    /**
     * Built once per activity instance from the MQTT uid and the creation time in milliseconds. It
     * names the PCM file and groups every RecordDetail, export and record update of this screen.
     */
    private var sessionId = "${MQTTHelper.uid}_${System.currentTimeMillis()}"
    var line = 0

    /**
     * (row position, side) of the row whose audio was tapped, with side 0 for source and 1 for
     * target; (-1, -1) means no row. The main list refuses new taps while first is not -1.
     */
    internal var clickPosition: Pair<Int, Int> = Pair(-1, -1)
    /**
     * Shared by startRecordService and startAudioCaptureService. It holds the last requested
     * record state, so a repeated call with the same value sends no intent. The audio handlers
     * forward bytes only while it is true.
     */
    private var isStartService = false
    private var currentLxService: LxService = LxService.BILINGUAL

    /**
     * True while the user has scrolled away from the newest row; list refreshes then skip
     * auto-scrolling.
     */
    internal var isDragRecyclerView = false
    /**
     * True from startAudio (or the translator's START state) until stopAudio. It gates billing,
     * result saving and the start/stop toggle.
     */
    internal var isStartAudio = false
    private var isStarFloatService = false
    /**
     * Mirrors onPause/onResume. Background behaviour (floating window, balance dialog, arrears
     * handling) depends on it.
     */
    private var isPause = false
    private var loadingPopup: LoadingPopupView? = null

    /**
     * Sets the window background and clears the base class flags hasLayoutLanguage and
     * hasLayoutTop before inflating the layout.
     */
    override fun createBinding(): ActivityAutoDialogueBinding {
        window.setBackgroundDrawableResource(R.color.bg_color)
        hasLayoutLanguage = false
        hasLayoutTop = false
        return ActivityAutoDialogueBinding.inflate(layoutInflater)
    }

    /**
     * Builds three lists that share one adapter type: rcv for the single view, rcvTop with
     * reverseLayout so position 0 sits at the bottom edge and later rows stack upward, and
     * rcvBottom growing downward. Each adapter gets the tws flag at construction, and in non-tws
     * mode its type field is set to true. This must run before initListener, which attaches tap
     * listeners through nullable adapter references and would attach nothing if they were still
     * null.
     */
    private fun initRecycleView() {
        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout
        binding.rcv.animation = null
        autoDialogueAdapter = AutoDialogueAdapter(autoType == "tws").apply {
            setDiffCallback(DiffDemoCallback())
        }
        binding.rcv.adapter = autoDialogueAdapter
        if (autoType != "tws")
            autoDialogueAdapter?.type = true
        needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
        managerTopLayoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        binding.rcvTop.layoutManager = managerTopLayoutManager
        binding.rcvTop.animation = null
        autoDialogueTopAdapter = AutoDialogueAdapter(autoType == "tws", true).apply { setDiffCallback(DiffDemoCallback()) }
        binding.rcvTop.adapter = autoDialogueTopAdapter
        if (autoType != "tws")
            autoDialogueTopAdapter?.type = true
        managerBottomLayoutManager = LinearLayoutManager(this)
        binding.rcvBottom.layoutManager = managerBottomLayoutManager
        binding.rcvBottom.animation = null
        autoDialogueBottomAdapter = AutoDialogueAdapter(autoType == "tws").apply { setDiffCallback(DiffDemoCallback()) }
        binding.rcvBottom.adapter = autoDialogueBottomAdapter
        if (autoType != "tws")
            autoDialogueBottomAdapter?.type = true
    }

    /**
     * Dismisses a still-visible previous font dialog before showing a new one, so only one is
     * visible at a time.
     */
    private fun changFontDialog() {
        changFontDialog?.run {
            if (isVisible)
                dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(false).apply {
            show(supportFragmentManager, "显示修改字体大小")
        }
    }

    private var changFontDialog: ChangFontDialog? = null

    /**
     * 读取缓存的From和To语言，没有则使用默认语言
     */
    private fun getShareData() {
        // Languages are cached under tags built from mLxService's id. init sets mLxService to
        // HEADSET_ASR in every mode, so all modes of this screen share one from/to pair. A null
        // service ends the screen before anything is read.
        if (mLxService == null) {
            finish()
            return
        }
        fromLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService?.id()}FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService?.id()}TO")
        // Missing cached languages fall back to defaults resolved from the english and chinese
        // string resources. Both values are written back, so later reads hit the cache.
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
        }
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService?.id()}FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService?.id()}TO")
        setLanguageTextContent()
    }

    private fun setLanguageTextContent() {
        binding.tvFrom.text = fromLanData.name
        binding.tvTo.text = toLanData.name
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this@AutoDialogueActivity, binding.ivHeadsetTag)
        }
        // The menu offers 清空, 字体 and 导出 in tws mode and 设置, 字体 and 开启悬浮窗 otherwise. A choice is
        // matched by its localized title text, and a tap while the menu is already showing is
        // ignored.
        binding.ivSettings.clickNoRepeat {
            val titlesID = if (autoType == "tws") {
                arrayOf(getString(R.string.清空), getString(R.string.字体), getString(R.string.导出))
            } else arrayOf(getString(R.string.设置), getString(R.string.字体), getString(R.string.开启悬浮窗))
            if (attachPopup?.isShow == true) return@clickNoRepeat
            attachPopup = XPopup.Builder(this@AutoDialogueActivity)
                .atView(binding.ivSettings)
                .asAttachList(titlesID, null) { position, _ ->
                    when (titlesID[position]) {
                        getString(R.string.清空) -> {
                            // Clearing happens only if the user confirms; the work is done in the
                            // confirm closure.
                            DialogUtils.confirm(
                                this@AutoDialogueActivity,
                                getString(R.string.温馨提示),
                                getString(R.string.清空所有的对话记录),
                                onConfirmClick = AutoDialogueActivityInitListenerClearAllClosure(this@AutoDialogueActivity)
                            )
                        }

                        getString(R.string.导出) -> {
                            attachPopup?.smartDismiss()
                            // The export entry closes this menu and opens the file-format menu.
                            showMenuPopup()
                        }

                        getString(R.string.字体) -> {
                            attachPopup?.smartDismiss()
                            changFontDialog()
                        }

                        getString(R.string.设置) -> {
                            attachPopup?.smartDismiss()
                            startActivity(Intent(this@AutoDialogueActivity, LiveSettingsActivity::class.java).putExtra("isTips", true).putExtra("isCrossApp", false))
                        }

                        getString(R.string.开启悬浮窗) -> {
                            // Opens the overlay permission screen. The result lands in
                            // openCanDrawOverlays, which continues to questAudio only when
                            // cross-app mode is on.
                            openCanDrawOverlays.launch(PermissionUtil.getInstance().jumpCanDraw(this@AutoDialogueActivity))
                        }
                    }
                }
            attachPopup?.show()
        }
        // Decides whether new rows auto-scroll. Any drag, or settling anywhere above the last row,
        // marks the list as user-scrolled. In single-list mode only, it also shows ivBottomTag as
        // a jump-to-bottom control.
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {//滑动监听
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {//拖动屏幕
                        isDragRecyclerView = true

                        binding.ivBottomTag.visibility = if (modeType == 0) View.VISIBLE else View.GONE
                    }

                    else -> {//其他状态判断列表是否滑动到底部
                        if (!isLastItem()) {//没滑动到底部
                            isDragRecyclerView = true
                            binding.ivBottomTag.visibility = if (modeType == 0) View.VISIBLE else View.GONE
                        } else { //滑动到底部
                            isDragRecyclerView = false
                            binding.ivBottomTag.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Start/stop button. Without a service context id it only re-requests one and returns, so
        // the user must tap again after mServiceContextId arrives. The network, double-tap and
        // overlay checks follow in that order. In cross-app mode without overlay permission it
        // shows an explanation instead of starting.
        binding.ivOpenTranslate.setOnClickListener {
            if (serviceContextId.isNullOrEmpty()) {//如果没有获取到contextID重新获取一下
                viewModel.getServiceContextId(currentLxService)
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showShort(this, R.string.网络异常)
                return@setOnClickListener
            }
            if (fastClick()) return@setOnClickListener
            Log.d("翻译过程","----initListener---")
            if (!PermissionUtil.getInstance().isCanDrawOverlays(this) && isCrossApp) {
                crossApp()
                return@setOnClickListener
            }
            questAudio()
        }
        // Jump to bottom: clears the user-scrolled state and reloads this session's records from
        // the view model before scrolling.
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
        // Replay tap on a main-list row. It is refused while another row is tracked in
        // clickPosition or while capture is blocked. Otherwise it records the row and side, starts
        // the animation, blocks capture for non-head output and stops current playback. It then
        // replays cached audio if there is any. If no TTS context id exists yet, it re-requests
        // one and reports failure. Otherwise it asks for streaming TTS of the source or target
        // text in that side's speech code.
        autoDialogueAdapter?.setOnItemChildClickListener { _, view, position ->
            if (fastClick()) return@setOnItemChildClickListener
            if (clickPosition.first != -1 || isStopRecording) {
                ToastUtil.showLong(this@AutoDialogueActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.ivPlayVideoFrom || view.id == R.id.ivPlayVideoTo) {
                clickPosition = Pair(position, if (view.id == R.id.ivPlayVideoFrom) 0 else 1)
                isStartAnimation(true)
                // Capture is blocked only for non-head output devices; the playback end listener
                // in playAudio clears the block again.
                isStopRecording = !AudioManageUtil.isHeadDevice()
                val item = autoDialogueAdapter?.getItem(position)

                PlayAudioUtil.destroy()
                // Cache hit: the entry is matched by record id and side, and its audio plays
                // without contacting the TTS service.
                autoHelpBean.firstOrNull { it.id == item?.id.toString() && it.dir == clickPosition.second.toString() }?.let {
                    if (it.byteArray?.isNotEmpty() == true) {
                        endPlayAudio(it.byteArray!!, clickPosition.second.toString(), true)
                        return@setOnItemChildClickListener
                    }
                }
                if (ttsServiceContentID.isEmpty()) {
                    initTTsServiceID()
                    getString(R.string.语音播报失败).toastNative(this)
                    isStartAnimation(false)
                    return@setOnItemChildClickListener
                }
                val lan = if (clickPosition.second == 0) item?.fromLanSpeechCode else item?.toLanSpeechCode
                Log.d("流式tts", "lan==$lan")
                viewModel.translateTts(
                    if (clickPosition.second == 0) item?.source else item?.target,
                    lan,
                    clickPosition.second.toString(),
                    item?.id.toString(),
                    AutoDialogueActivityInitListenerTtsClosure(this)
                )
                return@setOnItemChildClickListener
            }
        }
        // Same replay flow for the top list, except that only isStopRecording refuses a tap and
        // animation type 1 is passed.
        autoDialogueTopAdapter?.setOnItemChildClickListener { _, view, position ->
            if (fastClick()) return@setOnItemChildClickListener
            if (isStopRecording) {
                ToastUtil.showLong(this@AutoDialogueActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.ivPlayVideoFrom || view.id == R.id.ivPlayVideoTo) {
                clickPosition = Pair(position, if (view.id == R.id.ivPlayVideoFrom) 0 else 1)
                isStartAnimation(true, 1)
                isStopRecording = !AudioManageUtil.isHeadDevice()
                val item = autoDialogueTopAdapter?.getItem(position)
                PlayAudioUtil.destroy()
                autoHelpBean.firstOrNull { it.id == item?.id.toString() && it.dir == clickPosition.second.toString() }?.let {
                    if (it.byteArray?.isNotEmpty() == true) {
                        endPlayAudio(it.byteArray!!, clickPosition.second.toString(), true)
                        return@setOnItemChildClickListener
                    }
                }
                if (ttsServiceContentID.isEmpty()) {
                    initTTsServiceID()
                    getString(R.string.语音播报失败).toastNative(this)
                    isStartAnimation(false)
                    return@setOnItemChildClickListener
                }
                val lan = if (clickPosition.second == 0) item?.fromLanSpeechCode else item?.toLanSpeechCode
                Log.d("流式tts", "lan==$lan")
                viewModel.translateTts(
                    if (clickPosition.second == 0) item?.source else item?.target,
                    lan,
                    clickPosition.second.toString(),
                    item?.id.toString(),
                    AutoDialogueActivityInitListenerTopTtsClosure(this)
                )
                return@setOnItemChildClickListener
            }
        }
        // Same replay flow for the bottom list, with animation type 2.
        autoDialogueBottomAdapter?.setOnItemChildClickListener { _, view, position ->
            if (fastClick()) return@setOnItemChildClickListener
            if (isStopRecording) {
                ToastUtil.showLong(this@AutoDialogueActivity, R.string.正在播报译文)
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.ivPlayVideoFrom || view.id == R.id.ivPlayVideoTo) {
                clickPosition = Pair(position, if (view.id == R.id.ivPlayVideoFrom) 0 else 1)
                isStartAnimation(true, 2)
                isStopRecording = !AudioManageUtil.isHeadDevice()
                val item = autoDialogueBottomAdapter?.getItem(position)
                PlayAudioUtil.destroy()
                autoHelpBean.firstOrNull { it.id == item?.id.toString() && it.dir == clickPosition.second.toString() }?.let {
                    if (it.byteArray?.isNotEmpty() == true) {
                        endPlayAudio(it.byteArray!!, clickPosition.second.toString(), true)
                        return@setOnItemChildClickListener
                    }
                }
                if (ttsServiceContentID.isEmpty()) {
                    initTTsServiceID()
                    getString(R.string.语音播报失败).toastNative(this)
                    isStartAnimation(false)
                    return@setOnItemChildClickListener
                }
                val lan = if (clickPosition.second == 0) item?.fromLanSpeechCode else item?.toLanSpeechCode
                Log.d("流式tts", "lan==$lan;;lickPosition.second:${clickPosition.second.toString()}")
                viewModel.translateTts(
                    if (clickPosition.second == 0) item?.source else item?.target,
                    lan,
                    clickPosition.second.toString(),
                    item?.id.toString(),
                    AutoDialogueActivityInitListenerBottomTtsClosure(this)
                )
                return@setOnItemChildClickListener
            }
        }
        // The mode switch exists only outside tws. The icon is re-read after changeMode because
        // that call flips modeType.
        if (autoType == "tws") {//双耳机
            binding.ivChangeMode.visibility = View.GONE
        } else {//同传
            binding.ivChangeMode.visibility = View.VISIBLE
            binding.ivChangeMode.setImageResource(if (modeType == 0) R.drawable.icon_change_mode_select else R.drawable.icon_change_mode_unselect)
            binding.ivChangeMode.setOnClickListener {
                changeMode(true)
                binding.ivChangeMode.setImageResource(if (modeType == 0) R.drawable.icon_change_mode_select else R.drawable.icon_change_mode_unselect)
            }
        }
    }

    /**
     * With isChange, flips modeType and stores it under AUTO_DIALOGUE_ORIENTATION. Without it,
     * only reapplies visibility for the current mode, always using the split layer in tws. Either
     * way it then refills the visible lists from allList. Example: in split view a record with
     * sourceState 1 goes to rcvTop, one with 0 goes to rcvBottom, and any other value goes to
     * neither split list, although the single list would still show it.
     */
    private fun changeMode(isChange: Boolean) {
        Log.d("翻译过程", "刷新界面modeType=$modeType,autoType=$autoType")
        if (isChange) {
            if (modeType == 0) {
                modeType = 1
                binding.layer.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            } else {
                modeType = 0
                binding.layer.visibility = View.GONE
                binding.rcv.visibility = View.VISIBLE
            }
            MMKVPreferencesUtils.putInt("AUTO_DIALOGUE_ORIENTATION", modeType)
        } else {
            if (autoType == "tws") {
                binding.layer.visibility = View.VISIBLE
                binding.rcv.visibility = View.GONE
            } else {
                if (modeType == 0) {
                    binding.layer.visibility = View.GONE
                    binding.rcv.visibility = View.VISIBLE
                } else {
                    binding.layer.visibility = View.VISIBLE
                    binding.rcv.visibility = View.GONE
                }
            }
        }
        // Split view partitions allList by sourceState, which sendResultToServer derives from the
        // recognized speech language.
        if (modeType == 1) {
            val topList = mutableListOf<RecordDetail>()
            val bottomList = mutableListOf<RecordDetail>()
            binding.ivBottomTag.visibility = View.GONE
            for (ls in allList) {
                if (ls.sourceState == 1) {
                    topList.add(ls)
                } else if (ls.sourceState == 0) {
                    bottomList.add(ls)
                }
            }
            if (autoDialogueTopAdapter != null) {
                autoDialogueTopAdapter?.setList(topList)
                // Scrolling to itemCount - 1 brings up the last row; with rcvTop's reverseLayout
                // that row is at the top edge.
                managerTopLayoutManager?.scrollToPosition((autoDialogueTopAdapter?.itemCount ?: 0) - 1)
            }
            if (autoDialogueBottomAdapter != null) {
                autoDialogueBottomAdapter?.setList(bottomList)
                managerBottomLayoutManager?.scrollToPosition((autoDialogueBottomAdapter?.itemCount ?: 0) - 1)
            }
            Log.d("翻译过程", "双屏刷新界面成功了")
        } else {
            // The single view diffs against allList and scrolls only after the diff is applied,
            // and only if the user has not scrolled away.
            autoDialogueAdapter?.apply {
                setDiffNewData(allList) {
                    if (!isDragRecyclerView) moveBottom()
                }
                notifyItemChanged(allList.size - 1)
                Log.d("翻译过程", "单屏刷新界面成功了")
            }
        }
    }


    /**
     * Offers txt, pdf and srt in that order. The chosen index (0, 1 or 2) goes straight to
     * viewModel.export together with files/arHistory as the directory argument, and the answer
     * comes back through exportFileResult.
     */
    private fun showMenuPopup() {
        val mTitle = mutableListOf<String>()
        mTitle += (getString(R.string.分享文本) + "(.txt)")
        mTitle += (getString(R.string.分享文本) + "(.pdf)")
        mTitle += (getString(R.string.分享文本) + "(.srt)")
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(binding.ivSettings, mTitle) { _, _, position ->
            exportRequested = true
            viewModel.export("HEADSET_ASR", position, sessionId, "${filesDir.toString()}/arHistory")
        }
    }

    private fun shareFile(file: File) {
        if (FileConvertUntil.isExistsFile(file)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", file))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
            // The toast shows the file's absolute path through the 历史记录目录 format string.
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtil.showLong(mContext, String.format(getString(R.string.历史记录目录), file.absolutePath))
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Continues a start only if overlay permission is now granted and cross-app mode has been
     * chosen.
     */
    private val openCanDrawOverlays = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (isCanDraw() && isCrossApp) {
            questAudio()
        }
    }

    /**
     * Order matters here. Service types are set before getShareData, which uses mLxService for
     * cache tags and finishes the screen when it is null. The lists are built before initListener
     * attaches tap listeners. initObserver runs last, so every observer is registered before the
     * first requests it sends.
     */
    override fun init() {
        mLxService = LxService.HEADSET_ASR
        autoType = intent?.getStringExtra("type")
        // A missing extra counts as false.
        autoTypeHear = intent?.getBooleanExtra("autoTypeHear", false) == true
        Log.d("双耳机对话--->", "autoType===$autoType;;;autoTypeHear===$autoTypeHear;;;currentLxService===$currentLxService")
        viewModel.mLxServer = LxService.HEADSET_ASR
        viewModel.sessionId = sessionId
        // In tws, autoTypeHear picks HEADSET_ASR_FREE over HEADSET_ASR and the split layer is
        // always shown. Other types use BILINGUAL, restore the stored layout and load the hot-word
        // field list that opens the bottom popup.
        if (autoType == "tws") {
            binding.tvTitle.setText(R.string.双耳机对话)
            if (autoTypeHear) {
                currentLxService = LxService.HEADSET_ASR_FREE
                viewModel.currentLxService = LxService.HEADSET_ASR_FREE
            } else {
                currentLxService = LxService.HEADSET_ASR
                viewModel.currentLxService = LxService.HEADSET_ASR
            }
            binding.layer.visibility = View.VISIBLE
            binding.rcv.visibility = View.GONE
        } else {
            // manager is assigned only here, so the cross-app consent path in questAudio relies on
            // this branch having run.
            manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            currentLxService = LxService.BILINGUAL
            viewModel.currentLxService = LxService.BILINGUAL
            modeType = MMKVPreferencesUtils.getInt("AUTO_DIALOGUE_ORIENTATION", 0)
            binding.layer.visibility = if (modeType == 0) View.GONE else View.VISIBLE
            binding.rcv.visibility = if (modeType == 0) View.VISIBLE else View.GONE
            hotVm.getSystemFileList()
        }
        getShareData()//读取语言设置
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true) //与centerView配置，是否相对于点击的View居中，false表示以Window中心居中
            .dismissOnTouchOutside(false) //是否点击外部区域
            .dismissOnBackPressed(true) //是否监听实体返回按键
            .asLoading(getString(R.string.正在导出), R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)

        AudioManageUtil.restoreAudio()
        addBluetoothReceiver()
        // Deletes tts_auto_dialogue_path under filesDir before this session produces any TTS
        // audio.
        viewModel.deleteFile(filesDir.absolutePath + "/tts_auto_dialogue_path")
        initRecycleView()
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        binding.ivHeadsetTag.setImageResource(if (Condition.isConnectPari()) R.drawable.icon_headset_connect else R.drawable.icon_headset_unconnect)

        initTTsServiceID()
        initListener()
        initObserver()
    }

    /**
     * Asynchronously requests a TTS service context id. A non-empty id is stored and used to set
     * up streaming TTS in fromLanData's TTS code. An empty id, a null fromLanData or an error
     * leaves ttsServiceContentID empty, so the next TTS attempt calls this method again.
     */
    private fun initTTsServiceID() {
        ServiceContextManage.getServiceContextId(MQTTHelper.uid, LxService.TTS, "", object : IContextListener {
            override fun onResult(serviceContextID: String) {
                Log.d("playAudio", "获取--ServiceContextID=$serviceContextID")
                if (serviceContextID.isNotEmpty() && fromLanData != null) {
                    ttsServiceContentID = serviceContextID
                    viewModel.initFlowTts(ttsServiceContentID, fromLanData, buildLocalTtsParams("", viewModel.ttsCode(fromLanData)))
                }
            }

            override fun onError(code: String) {
            }
        })
    }

    /**
     * Set by a floating-window start so the next ChargingEvent is taken as that start's quota.
     */
    private var isStartClickFloat = false
    /**
     * The latest full record list of this session and the source for both layouts.
     */
    private var allList = mutableListOf<RecordDetail>()
    private fun initObserver() {
        // The bottom popup opens only once hot-word fields arrive non-empty; init requests them
        // only in non-tws mode.
        hotVm.systemFieldList.observe(this) { res ->
            if (res?.isNotEmpty() == true)
                showBottomDialog(res)
        }
        // A result that exists and is a regular file is shared; anything else, including null,
        // shows the not-found toast.
        viewModel.exportFileResult.observe(this) {
            if (!exportRequested) return@observe
            exportRequested = false
            if (it?.exists() == true && it.isFile) {
                shareFile(it)
            } else {
                ToastUtil.showLong(this@AutoDialogueActivity, R.string.分享文件不存在)
            }
        }
        viewModel.mServiceContextId.observe(this) {
            if (!it.isNullOrEmpty()) {
                serviceContextId = it
            }
        }


        // An empty result leaves allList as it was, but the view is still refreshed.
        viewModel.listRecordDetail.observe(this) {
            Log.d("翻译过程", "刷新界面看看list大小 --->  ${it.size}")
            if (it.isNotEmpty()) {
                allList.clear()
                allList.addAll(it)
            }
            changeMode(false)
        }
        // Quota arrives in minutes and becomes totalTime in ms; for example, 3 gives 180000. Below
        // one minute the balance dialog opens. While a session is running, more than 59 s left
        // (totalTime - quotaTime > 59000) starts the countdown, and anything less opens the
        // dialog. Example: quota 1 with quotaTime 0 gives 60000 > 59000, so the timer starts.
        viewModel.quota.observe(this) {
            totalTime = it * 60 * 1000
            if (it < 1) {
                handleInsufficientBalance()
                return@observe
            }
            Log.d("TranslateAPI", "it==$it")
            if (isStartAudio) {
                Log.d("悬浮窗", "开始计费 hasCaptured")
                if (!((totalTime - quotaTime) > (1000 * 59))) {
                    handleInsufficientBalance()
                } else {
                    startQuotaDownTimer()
                }
            }
        }
        // Shows the error toast on the main thread and stops any row animation.
        viewModel.errorCodeTips.observe(this) {
            lifecycleScope.launch(Dispatchers.Main, block = AutoDialogueActivityInitObserverErrorToastClosure(this, it))
            isStartAnimation(false)
        }

        // TTS_ERR releases capture. TTS_END blocks capture for non-head output and drops the first
        // 640 bytes of the result; the rest is cached for replays and queued for playback. A
        // result of 640 bytes or less plays nothing and releases capture.
        viewModel.hanTtsResult.observe(this) { res ->
            Log.d("双语播报-->", "data?.ttsCode:${res?.ttsCode}")
            when (res?.ttsCode) {
                TranslateCode.TTS_ERR -> {
                    isStopRecording = false
                }

                TranslateCode.TTS_END -> {
                    if (res != null) {
                        if (!AudioManageUtil.isHeadDevice()) isStopRecording = true
                        Log.d("当前音频", "合成成功开始播报；；${res.target.size}")
                        if (res.target.size > 640) {
                            val byteArray1 = res.target.copyOfRange(640, res.target.size)
                            autoHelpBean.add(AutoHelpBean(res.text, res.dir, byteArray1))
                            endPlayAudio(byteArray1, res.dir, false)
                        } else isStopRecording = false
                    }
                }

                else -> {}
            }
        }
        // A non-null list shows the trial-duration tip when its first entry's freeConsume is above
        // zero. A null value shows the network toast.
        viewModel.isDuration.observe(this) {
            if (it != null && it.get(0).freeConsume > 0) {
                showTipsText(TipsType.TRIAL_DURATION, it[0].freeConsume)
            }
            if (it == null) {
                ToastUtil.showLong(this@AutoDialogueActivity,R.string.网络异常)
            }
        }
        // Initial requests: service context id, duration for the current service, function data
        // and this session's records.
        viewModel.getServiceContextId(currentLxService)
        viewModel.getDuration(currentLxService.id())
        viewModel.addFunctionData()
        viewModel.getRecordDetail(sessionId)
    }

    /**
     * Does a full stop, then shows a dialog, with isShow true while it is up. Confirm opens the
     * payment screen and leaves this one stopped; cancel closes this screen.
     */
    internal fun handleInsufficientBalance() {
        stopAudio(true)
        isShow = true
        DialogUtils.confirm(this, getString(R.string.温馨提示), getString(R.string.余额不足请先充值), confirmText = R.string.充值, cancelText = R.string.取消, onConfirmClick = {
            isShow = false
            startActivity(Intent(this, MyAccountPayActivity::class.java))
        }, onCancelClick = {
            isShow = false
            finish()
        })
    }

    /**
     * Scrolls every list to its last row and clears the user-scrolled state. The single list is
     * handled only in mode 0 and when it is non-empty. Its stackFromEnd turns on the first time
     * the content height exceeds rcv's height and then stays on. The split lists scroll only when
     * they hold more than one row. Exceptions are printed and swallowed.
     */
    internal fun moveBottom() {
        try {
            isDragRecyclerView = false
            binding.ivBottomTag.visibility = View.GONE
            if (autoDialogueAdapter != null && (autoDialogueAdapter?.itemCount ?: 0) > 0 && modeType == 0) {
                if (!isStackFromEnd) {
                    val height = binding.rcv.height
                    val totalHeight = binding.rcv.computeVerticalScrollRange()
                    isStackFromEnd = totalHeight > height
                    Log.d("滑动位置", "totalHeight==$totalHeight;;$height；；")
                }
                managerLinearLayout.scrollToPosition((autoDialogueAdapter?.itemCount ?: 0) - 1)
                managerLinearLayout.stackFromEnd = isStackFromEnd
            }
            if ((autoDialogueTopAdapter?.itemCount ?: 0) > 1) {
                managerTopLayoutManager?.scrollToPosition((autoDialogueTopAdapter?.itemCount ?: 0) - 1)
            }
            if ((autoDialogueBottomAdapter?.itemCount ?: 0) > 1) {
                managerBottomLayoutManager?.scrollToPosition((autoDialogueBottomAdapter?.itemCount ?: 0) - 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 是否滑动到底部
     */
    private fun isLastItem(): Boolean {
        // True when the last visible position reaches the final row. For an empty list,
        // findLastVisibleItemPosition gives -1 and itemCount - 1 is also -1, so that also counts
        // as being at the bottom.
        val lastPosition = managerLinearLayout.findLastVisibleItemPosition()
        return lastPosition >= managerLinearLayout.itemCount - 1
    }

    /**
     * Translator instance created lazily by initMicro. A soft stop keeps it, so the next initMicro
     * only re-inits it; a full stop drops it.
     */
    private var microSoftTranslation: ITranslate? = null
    /**
     * Creates the translator for the current serviceContextId once and attaches the result
     * listener. Every call then re-inits it with the current from/to codes, so language changes
     * take effect on soft restarts.
     */
    private fun initMicro() {
        if (microSoftTranslation == null) {
            microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
            microSoftTranslation?.setResultListener(object : StsResultListener() {
                override fun onResult(data: StsResult) {
                    super.onResult(data)
                    // Results are ignored while playback is blocking capture.
                    if (isStopRecording) return
                    val type = data.type
                    // A blank result speech code falls back to toLanData's code. The first
                    // non-null target value is used as the translation, and type 1 marks the
                    // result as final.
                    val lastSpeechCode = data.toLanSpeechCode?.takeIf { la -> !la.isBlank() } ?: toLanData.code
                    Log.d("是否final--->", "type ===$type ;;lastSpeechCode == $lastSpeechCode")
                    sendResultToServer(
                        data.source,
                        data.target.values.firstOrNull { dt -> dt != null },
                        lastSpeechCode!!,
                        type == 1,
                        data.id.toString()
                    )
                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    Log.d("开始log-->", "Stt onState==${state.ordinal}")
                    when (state) {
                        // START sets isStartAudio and connects; other states are only logged.
                        ResultState.START -> {//服务器端准备接受事件
                            Log.d("TranslateAPI", "Stt-->开始连接  START")
                            isStartAudio = true
                            microSoftTranslation?.connect()
                        }

                        else -> {

                        }
                    }
                }

                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    // With code "1" or "5" while running, the first and second occurrences do a
                    // soft stop and run the restart closure, and the third does a full stop and
                    // resets the count. Example: 1, 5, 1 in a row ends the session, while 1, then
                    // another code, then 5 restarts both times because the other code resets the
                    // count.
                    if ((errorCode == "1" || errorCode == "5") && isStartAudio) {
                        errorCount++
                        if (errorCount >= 3) {
                            stopAudio(true)
                            errorCount = 0
                        } else {
                            stopAudio(false)
                            lifecycleScope.launch(block = AutoDialogueActivityInitMicroOnErrorRestartClosure(this@AutoDialogueActivity))
                        }
                    } else {
                        errorCount = 0
                        Log.d(TAG, "onError: $errorCode")
                    }
                }
            })
        }
        Log.d("playAudio", "initMicro初始化语言---${fromLanData.code};;${toLanData.code};;${fromLanData.textCode};;${toLanData.textCode}")
        microSoftTranslation?.init(buildParamsAuto(fromLanData.code, toLanData.code, fromLanData.code, toLanData.code, fromLanData.textCode, toLanData.textCode, currentLxService, "SIMULTANEOUS"))
    }

    /**
     * Kotlin binds && tighter than ||, so this reads as (tws without autoTypeHear, or a head
     * device with realBroadcast on) and not cross-app. Example: tws with autoTypeHear false and
     * not cross-app gives true with or without a headset; cross-app always gives false.
     */
    private fun isAddTts(): Boolean {
        return (!autoTypeHear && autoType == "tws" || AudioManageUtil.isHeadDevice() && Condition.realBroadcast()) && !isCrossApp
    }

    /**
     * Speaks a saved translation when isAddTts holds and the text is non-empty. Without a TTS
     * context id it only re-requests one, so this text is not spoken. isStopAudio true skips
     * speaking; a full stop passes true, so finalizing the last record on stop never starts TTS.
     * dir "0" speaks in toLanData and any other dir in fromLanData.
     */
    private fun targetResult(dir: String?, text: String?, id: String?, isStopAudio: Boolean = false) {
        if (isAddTts() && (text?.length ?: 0) > 0) {
            if (ttsServiceContentID.isEmpty()) {
                initTTsServiceID()
            } else {
                if (isStopAudio)
                    return
                viewModel.translateTts(
                    text,
                    ttsServiceContentID,
                    if (dir == "0") toLanData else fromLanData,
                    "1",
                    id.toString()
                )
            }
        }
    }

    var temporaryTarget = ""

    private var isCrossApp = false
    /**
     * Requests recording permission, with a different prompt from API 33 on, then toggles. A
     * running session stops. A stopped session either asks for screen-capture consent (cross-app
     * with no stored projection result yet) or starts directly, moving the app to the background
     * in cross-app mode. A denial only shows a toast.
     */
    private fun questAudio() {
        var askTipe = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askTipe = String.format(getString(R.string.录音和通知权限), binding.tvTitle.text.toString())
        } else {
            askTipe = String.format(getString(R.string.新增录音权限), binding.tvTitle.text.toString())
        }
        PermissionRepo.requestPex(this, PermissionType.SING_AUDIO, askTipe, getString(R.string.不允许), getString(R.string.去开启), false, false, true) {
            if (it) {
                if (!isStartAudio) {
                    // isAudioCaptureServiceResume becomes true after the first granted consent, so
                    // later starts reuse the stored resultCode and data.
                    if (isCrossApp && !isAudioCaptureServiceResume) {
                        startMediaProjection.launch(manager.createScreenCaptureIntent())
                    } else {
                        startAudio()
                        if (isCrossApp) {
                            moveTaskToBack(true)
                        }
                    }
                } else {
                    stopAudio()
                }
            } else ToastUtil.showLong(this, R.string.拒绝权限统一提示)
        }
    }

    /**
     * isCharging true is a fresh start: it shows the status label, starts the capture service for
     * the current source and fetches quota, whose observer starts the countdown. Restarts after
     * language changes or errors pass false, which keeps the existing service and timer and only
     * re-initializes the translator. startRecord runs first but creates the file only once.
     */
    internal fun startAudio(isCharging: Boolean = true) {
        startRecord()
        isStartAudio = true
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close)
        binding.speakViewCir.startSpeak()
        initMicro()
        if (isCharging) {
            showLayerUI(true)
            if (isCrossApp) {
                startAudioCaptureService(true)
            } else {
                startRecordService(true)
            }
            viewModel.getQuota(false, currentLxService)
        }
    }

    /**
     * isStopWave false is a soft stop: the translator is stopped and closed but kept, and
     * services, timer, icon and label stay as they are. True also drops the translator, resets the
     * quota timer, stops the capture service and hides the label. It then finalizes the last
     * record with the current recording duration and passes isStopWave on, so no TTS starts for
     * that record.
     */
    private fun stopAudio(isStopWave: Boolean = true) {
        isStartAudio = false
        microSoftTranslation?.let {
            it.stop()
            it.close(MMKVConstant.MANAGEMENT_BILLING)
            if (isStopWave) {
                microSoftTranslation = null
            }
        }
        if (isStopWave) {
            releaseQuotaDownTimer()
            binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
            binding.speakViewCir.stopSpeak()

            if (isCrossApp) {
                startAudioCaptureService(false)
            } else {
                startRecordService(false)
            }

            showLayerUI(false)
            temporaryTarget = ""
            viewModel.upDataLastRecord(sessionId, getFileDuring()) { dir, text, id ->
                targetResult(dir, text, id, isStopWave)
            }
        }
    }

    /**
     * Turns one translator result into a RecordDetail and displays it, with the speech code
     * deciding the direction. Example: from code X, to code Y. A result with code Y gives
     * fromLanSpeechCode X, toLanSpeechCode Y and sourceState 0 (bottom list). A result with code X
     * swaps the codes and gives sourceState 1 (top list), unless Y's code or textCode contains X.
     * Rows are saved only while running and with a real translation, and the save callback may
     * speak it.
     */
    private fun sendResultToServer(source: String?, target: String?, toLanSpeechCode: String, isFinal: Boolean, id: String) {
        // isValQuotaTime stays true from a timer reset until the first tick, so each final result
        // in the first 5 s after a reset restarts the countdown from zero.
        if (isValQuotaTime && isStartAudio && isFinal) {
            startQuotaDownTimer()
        }
        val detail = RecordDetail()
        detail.apply {
            fromLan = viewModel.ttsCode(fromLanData)
            toLan = viewModel.ttsCode(toLanData)
            this.sessionId = this@AutoDialogueActivity.sessionId
            this.partial = !isFinal
            this.source = source
            // A blank or null translation is stored as "...", and that value also keeps the row
            // from being saved below.
            this.target = target?.takeIf { it.isNotBlank() } ?: "..."
            this.id = id.toLong()
            this.lxService = if (autoType == "tws" && !autoTypeHear) "HEADSET_ASR" else if (autoType == "tws" && autoTypeHear) "HEADSET_ASR_FREE" else "BILINGUAL"
            this.progressEnd = getFileDuring()
            this.fromLanSpeechCode = (if (toLanSpeechCode == toLanData.code) fromLanData else toLanData).code
            this.toLanSpeechCode = (if (toLanSpeechCode == toLanData.code) toLanData else fromLanData).code
            this.sourceState = if (toLanSpeechCode==toLanData.code||
                toLanData.code.contains(toLanSpeechCode)||
                toLanData.textCode.contains(toLanSpeechCode)
            ) 0 else 1
            upTextUI(this.source, target, isFinal)
            Log.d("是否开启播报-->", isAddTts().toString())
            if (isStartAudio && this.target != "...") {
                viewModel.saveRecordDetail(false, this) { dir, text, recordId ->
                    targetResult(dir, text, recordId)
                }
            }
        }
    }

    /**
     * Its body runs once per screen. It creates listener_path under filesDir if needed, opens
     * sessionId.pcm in append mode for the audio handlers, and saves the session record with both
     * language codes, the start time, a title chosen by mode and the file path.
     */
    private fun startRecord() {
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val filePathDir = File(filesDir.absolutePath, "listener_path")
            if (!filePathDir.exists()) {
                filePathDir.mkdir()
            }
            val file = File(filePathDir.absolutePath, "$sessionId.pcm")
            fileOutputStream = FileOutputStream(file, true)
            filePath = file.absolutePath
            val fromCode = fromLanData.code
            val toCode = if (toLanData == null) "" else toLanData.code
            val title = getString(if (autoType == "tws") R.string.双耳机对话 else R.string.双语同传)
            viewModel.saveRecord(fromCode, toCode, sessionId, System.currentTimeMillis(), title, autoType, file.absolutePath)
        }
    }

    /**
     * 获取录音时长
     */
    private fun getFileDuring(): Long {
        // Duration from file size as (length - 44) / 16 / 2 in integer arithmetic. Example: a
        // 32044-byte file gives 32000 / 16 / 2 = 1000. No path, a missing file or an empty file
        // gives 0.
        if (!filePath.isNullOrEmpty()) {
            if (audioFile == null) audioFile = File(filePath!!)
            audioFile?.let {
                if (FileConvertUntil.isExistsFile(it) && it.length() > 0) {
                    return (it.length() - 44) / 16 / 2
                }
            }
        }
        return 0L
    }

    /**
     * Shows the label with the 对话中 text, or hides it and resets its text to translateFinal. Each
     * branch acts only when the visibility actually changes, so repeated calls leave the current
     * text alone.
     */
    private fun showLayerUI(isShowUI: Boolean) {
        if (isShowUI) {
            if (binding.tvToTranslateSource.visibility != View.VISIBLE) {
                binding.tvToTranslateSource.visibility = View.VISIBLE
                binding.tvToTranslateSource.text = getString(R.string.对话中)
            }
        } else {
            if (binding.tvToTranslateSource.visibility == View.VISIBLE) {
                binding.tvToTranslateSource.visibility = View.GONE
                binding.tvToTranslateSource.text = translateFinal
            }
        }
    }

    /**
     * Applies the text update on the main dispatcher, whichever thread calls this method.
     */
    private fun upTextUI(source: String?, target: String?, isFinal: Boolean) {
        lifecycleScope.launch(Dispatchers.Main, block = AutoDialogueActivityUpTextUIClosure(target, source, isFinal, this))
    }

    /**
     * Sends RecordService the new record state only when it differs from isStartService.
     */
    private fun startRecordService(isRecord: Boolean) {
        Log.d("开启同传方式", "手机音频 isRecord==${isRecord}")
        if (isStartService != isRecord) {
            isStartService = isRecord
            startService(Intent(this, RecordService::class.java).putExtra("isRecord", isRecord))
        }
    }

    private var isAudioCaptureServiceResume = false
    /**
     * Uses the same change-only guard and shares isStartService. The stored media projection
     * resultCode and data go with the intent, and from Android O the service is started as a
     * foreground service.
     */
    private fun startAudioCaptureService(isRecord: Boolean) {
        Log.d("开启同传方式", "跨应用音频 isRecord==${isRecord}")
        if (isStartService != isRecord) {
            isStartService = isRecord
            val intent = Intent(this, AudioCaptureService::class.java).putExtra("isRecord", isRecord).putExtra("resultCode", resultCode).putExtra("data", intentCoded)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    private lateinit var manager: MediaProjectionManager
    private var resultCode = 0
    private var intentCoded: Intent? = null
    /**
     * Keeps the granted result for AudioCaptureService, marks consent as held, starts a charged
     * session and moves the app to the background. A cancelled prompt leaves translation off.
     */
    private val startMediaProjection = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            if (it.data != null) {
                resultCode = it.resultCode
                intentCoded = it.data
                isAudioCaptureServiceResume = true
                Log.d("翻译过程", "startMediaProjection  --开始启动翻译 计费")
                startAudio()
                moveTaskToBack(true)
            }
        } else {
            isStartAudio = false
        }
    }
    /**
     * Milliseconds counted by the timer since its last reset.
     */
    private var quotaTime = 0L
    private var isValQuotaTime = false
    /**
     * Quota in ms, computed as minutes * 60 * 1000.
     */
    private var totalTime = 0L

    /**
     * Restarts a repeating 5000 ms MyTimer with quotaTime back at zero. perMinute fires on ticks
     * where quotaTime is a multiple of 60000 before the addition, that is the 1st, 13th, 25th tick
     * and so on. The session stops once less than 5000 ms remain. Example: with totalTime 120000
     * it stops on the 24th tick, when quotaTime reaches 120000, and the balance dialog opens only
     * if the screen is not paused.
     */
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        MyTimer.startTimer(this@AutoDialogueActivity, 5000) {
            isValQuotaTime = false
            if (quotaTime % 60000 == 0L || quotaTime == 0L) {
                microSoftTranslation?.perMinute()
            }
            quotaTime += 5000
            Log.d("TranslateAPI", "开始计时 剩下时间==${totalTime - quotaTime};;isPause==$isPause")
            if (totalTime - quotaTime < 5000) {
                stopAudio()
                if (!isPause)
                    handleInsufficientBalance()
            }
        }
    }

    /**
     * Stops the timer, zeroes the used time and sets isValQuotaTime, so early final results may
     * restart the countdown.
     */
    private fun releaseQuotaDownTimer() {
        isValQuotaTime = true
        quotaTime = 0L
        MyTimer.stopTimer()
    }

    /**
     * Runs on the posting thread and handles only closed-picker events for this screen's service
     * id that carry data. If a session is running and the label holds a line break, it soft-stops,
     * resets the label and finalizes the last record. After updating the languages and any open
     * popup, it stops playback and releases capture. If a session was running or was just stopped,
     * it restarts without charging after 1500 ms.
     */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        if (!event.isShow && event.choice == mLxService?.id() && event.data != null) {
            // Holder for whether this event stopped a session, read later inside the coroutine.
            val isStart = AtomicReference<Boolean?>(false)
            if (isStartAudio && binding.tvToTranslateSource.text.toString().contains("\n")) {
                isStart.set(true)
                stopAudio(false)
                binding.tvToTranslateSource.text = getString(R.string.对话中)
                temporaryTarget = ""
                viewModel.upDataLastRecord(sessionId, getFileDuring())
            }
            if (event.type == "FROM") {
                fromLanData = event.data
                if (event.toData != null) {
                    toLanData = event.toData
                }
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            bottomXPopup?.run {
                if (isShow) {
                    setLanguage(fromLanData.name, toLanData.name, fromLanData.code, toLanData.code)
                }
            }
            PlayAudioUtil.destroy()
            isStopRecording = false
            setLanguageTextContent()
            lifecycleScope.launch {
                if (isStartAudio || isStart.get() == true) {
                    delay(1500)
                    startAudio(false)
                }
            }

        }
    }

    /**
     *  高精转基础时，停止后重新开启识别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(event: TranslateEvent) {
        // Acts only on isTranslate 3 in tws mode: a soft stop, then a restart after 1500 ms with
        // the re-initialized translator if a session was running.
        if (event.isTranslate == 3 && autoType == "tws") {
            Log.d("高精转基础--->", "TranslateEvent")
            val isStart = isStartAudio
            stopAudio(false)
            lifecycleScope.launch {
                if (isStart) {
                    delay(1500)
                    startAudio(false)
                }
            }
        }
    }

    /**
     * Microphone audio from RecordService. Any non-empty chunk animates the wave view, but it
     * reaches the translator and the PCM file only while the service is marked started and
     * playback is not blocking capture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        try {
            if (event.byteArray.isNotEmpty()) {
                binding.speakViewCir.startSpeak()
                if (isStartService && !isStopRecording) {
                    microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                    if (needRecord) {
                        fileOutputStream?.write(event.byteArray)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same path for cross-app audio, delivered on the posting thread.
     */
    @Subscribe
    fun onAudioEvent(event: AudioEvent) {
        try {
            if (event.byteArray.isNotEmpty()) {
                binding.speakViewCir.startSpeak()
                if (isStartService && !isStopRecording) {
                    microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                    if (needRecord) {
                        fileOutputStream?.write(event.byteArray)
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e("音频数据", "onAudioEvent e==${ex.message}")
            ex.printStackTrace()
        }
    }

    /**
     * Soft stop, then after 1200 ms a restart without charging, unless a session has already been
     * restarted by then.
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
     * Dispatches on the exact message text; unknown texts do nothing. The first three branches do
     * a full stop and stop the floating service, and the first also stops RecordService. The
     * fourth opens the balance dialog. The fifth shows a toast and finishes after 850 ms. The last
     * only removes the floating service and leaves translation running.
     */
    @Subscribe
    fun onFinishCallEvent(event: FloatServiceEvent) {
        when (event.msg) {
            "录音初始化失败" -> {
                Log.d("翻译过程", "stopTranslate 录音初始化失败")
                stopAudio()
                destroyServer()
                isStarFloatService = false
                stopService(Intent(this, RecordService::class.java))
                moveBottom()
            }

            "关闭" -> {
                stopAudio()
                isStarFloatService = false
                stopService(Intent(this, FloatCaptureService::class.java))
                moveBottom()
            }

            "切换到同传界面,暂停翻译" -> {
                stopAudio()
                isStarFloatService = false
                stopService(Intent(this, FloatCaptureService::class.java))
                moveBottom()
            }

            "余额不足" -> {
                lifecycleScope.launch {
                    handleInsufficientBalance()
                }
            }


            "未知错误" -> {
                lifecycleScope.launch {
                    ToastUtil.showLong(this@AutoDialogueActivity, R.string.未知错误)
                    delay(850)
                    finish()
                }
            }

            "切换到同传界面,继续翻译" -> {
                destroyServer()
                isStarFloatService = false
                moveBottom()
            }
        }
    }

    private fun destroyServer() {
        val intent = Intent(this, FloatCaptureService::class.java)
        stopService(intent)
    }

    /**
     * No network takes precedence. Otherwise audio errors and repeated reconnect failures stop
     * through failNetWork with a toast, and other error types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        if (!Config.availableNetwork) {
            failNetWork()
        } else if (event.errorType == ErrorType.ERR_AUDIO) {
            failNetWork()
            getString(R.string.运行内存不足导致录音错误).toastNative(this)
        } else if (event.errorType == ErrorType.ERR_RECONNECT_MULTIPLE) {
            lifecycleScope.launch(Dispatchers.Main) {
                failNetWork()
                ToastUtil.showShort(this@AutoDialogueActivity, R.string.数据获取失败)
            }
        }
    }

    /**
     * Start/stop from the floating window. A start from there is charged and sets
     * isStartClickFloat, so the next ChargingEvent supplies its quota.
     */
    @Subscribe
    fun startFloatServer(event: FloatClickStartListenerEvent) {
        Log.d("悬浮窗", "event==${event.isStopState}")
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

    /**
     * Only the first charging event after a floating-window start is used. It sets totalTime from
     * minutes and either opens the balance dialog (59 s or less left) or starts the countdown. A
     * null totalTime throws inside the try and is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargingEvent(event: ChargingEvent) {
        try {
            if (isStartAudio && isStartClickFloat) {
                isStartClickFloat = false
                totalTime = event.totalTime!! * 60 * 1000
                Log.d("时间长", "onChargingEvent totalTime==$totalTime")
                if (!((totalTime - quotaTime) > (1000 * 59))) {
                    handleInsufficientBalance()
                } else {
                    startQuotaDownTimer()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Full stop. If the screen is in the background, it re-launches the floating window with
     * isConnectNet false when the network is available and posts a FloatServiceTimeEvent of -1.
     */
    private fun failNetWork() {
        stopAudio()
        if (isPause) {
            Log.d("悬浮窗-->", "FloatWindow--failNetWork()")
            if (Config.availableNetwork) {
                startFloatWindowService(false)
            }
            EventBus.getDefault().post(FloatServiceTimeEvent(-1L))
        }
    }

    /**
     * Ignored while paused. Otherwise it waits 850 ms and runs the balance-handling closure on the
     * main thread.
     */
    @Subscribe
    fun onArrearsEvent(event: ArrearsEvent) {
        lifecycleScope.launch {
            if (isPause) return@launch
            delay(850)
            withContext(Dispatchers.Main, AutoDialogueActivityOnArrearsEventHandleBalanceClosure(this@AutoDialogueActivity))
        }
    }

    /**
     * In the foreground, play or pause from a media button plays a local asset sound. Only when
     * that sound ends does it toggle the session, with a charged start or a full stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaButtonEvent(event: MediaButtonEvent?) {
        if (event?.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || event?.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (!isPause) {
                MediaPlayerAudio.playLocalFile(object : MediaPlayerAudio.PlayCallBack {
                    override fun isPlayEnd(isPlaying: Boolean) {
                        if (!isPlaying) {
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
    }

    private fun isCanDraw(): Boolean {
        return PermissionUtil.getInstance().isCanDrawOverlays(this@AutoDialogueActivity)
    }

    /**
     * In the background, a running session moves to the floating window when overlays are allowed
     * and stops otherwise; with no session running, only the timer is reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(event: HideTopMessageEvent?) {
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

    /**
     * Passes the session id, service name, network flag and type to FloatCaptureService, only with
     * overlay permission, and marks it so onResume removes it again.
     */
    private fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
        if (isCanDraw()) {
            val intent = Intent(this, FloatCaptureService::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("mLxService", currentLxService.name)
            intent.putExtra("isConnectNet", isConnectNet)
            intent.putExtra("isType", "Auto")
            startService(intent)
            isStarFloatService = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent?) {
        binding.ivHeadsetTag.setImageResource(if (Condition.isConnectPari()) R.drawable.icon_headset_connect else R.drawable.icon_headset_unconnect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disconnect(event: DisconnectEvent) {
        // Only in autoTypeHear mode does a headset disconnect close the screen.
        if (autoTypeHear) {
            ToastUtil.showLong(this, getString(R.string.尚未连接耳机))
            finish()
        }
    }

    /**
     * Enables the MediaButtonReceiver2 component and opens an active MediaSessionCompat that
     * handles media buttons and transport controls. Each button intent goes to a new
     * MediaButtonReceiver2 and is reported as consumed. Callbacks run on the calling thread's
     * looper, and the session is released in onDestroy.
     */
    private fun addBluetoothReceiver() {
        val componentName = ComponentName(packageName, MediaButtonReceiver2::class.java.name)
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        mediaSession = MediaSessionCompat(this, "mbr", componentName, null).also {
            it.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            it.setCallback(
                object : MediaSessionCompat.Callback() {
                    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                        val mbr = MediaButtonReceiver2()
                        mbr.onReceive(this@AutoDialogueActivity, mediaButtonEvent)
                        return true
                    }
                }, Handler(Looper.myLooper()!!)
            )
            if (!it.isActive) it.setActive(true)
        }
    }

    /**
     * Back in the foreground: takes music audio focus, scrolls to the last rows and removes the
     * floating window if this screen started it.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        AudioManageUtil.mAudioManager.requestAudioFocus({ }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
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
     * A full stop comes first, which also finalizes the last record. Then the PCM stream, timer,
     * playback and media session are closed. Services are stopped and EventBus is unregistered
     * after super.onDestroy.
     */
    override fun onDestroy() {
        stopAudio()
        runCatching { fileOutputStream?.close() }
        fileOutputStream = null
        MyTimer.stopTimer()
        binding.speakViewCir.stopSpeak()
        microSoftTranslation?.let {
            it.stop()
            it.close(MMKVConstant.MANAGEMENT_BILLING)
        }
        PlayAudioUtil.destroy()
        AudioManageUtil.restoreAudio()
        microSoftTranslation = null
        mediaSession?.let {
            it.setCallback(null)
            it.release()
        }
        super.onDestroy()
        val intent = Intent(this, FloatCaptureService::class.java)
        stopService(intent)
        isStarFloatService = false
        stopService(Intent(this, RecordService::class.java))
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Shows the trial-duration tip with the given value; the closure handles its confirm button.
     */
    private fun showTipsText(tipsType: TipsType, time: Int = 0) {
        TextTipsDialog.newInstanceTips(tipsType, time).apply {
            setDialogParams(true)
            setClickTipsSureListener(AutoDialogueActivityShowTipsTextClosure(this))
            show(supportFragmentManager, "购买月套餐提示")
        }
    }

    /**
     * Queues the audio in PlayAudioUtil with dir parsed as the direction, so dir must be a decimal
     * string. On state 1 it runs the delay closure if capture was blocked, then unblocks capture
     * and stops the row animation when a row tap started the playback.
     */
    internal suspend fun playAudio(audioByteArray: ByteArray, dir: String) {
        PlayAudioUtil.playByQueue(audioByteArray, dir.toInt(), object : PlayAudioUtil.PlayVoiceListener {
            override fun playback(state: Int, direction: Int) {
                if (state == 1) {
                    Log.d("音频播报状态", "播报结束了 state==$state;;direction==$direction")
                    if (isStopRecording) {
                        lifecycleScope.launch(block = AutoDialogueActivityPlayAudioPlaybackDelayClosure())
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
     * Runs the playback closure on the IO dispatcher; isBlock is true for row replays and false
     * for automatic TTS.
     */
    private fun endPlayAudio(audioByteArray: ByteArray, dir: String, isBlock: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO, block = AutoDialogueActivityEndPlayAudioClosure(isBlock, this, audioByteArray, dir))
    }

    /**
     * Cold Flow: the closure runs only when the flow is collected, and again for each collector.
     */
    internal fun splitAudioDataIntoChunks(audioData: ByteArray, chunkSize: Int): Flow<ByteArray> =
        flow(AutoDialogueActivitySplitAudioDataIntoChunksClosure(audioData, chunkSize))

    //控制列表中播报按钮的动画
    internal fun isStartAnimation(isStartAn: Boolean, type: Int = 0) {
        // Acts only in tws or when the activity title is non-null. Starting passes type (0 main, 1
        // top, 2 bottom, as the tap handlers use it) to the add-play closure. Stopping clears
        // clickPosition and isStopRecording and stops the animation in all three lists on the main
        // thread.
        try {
            if (autoType == "tws" || this.title != null) {
                Log.d("tts翻译动画", "isStartAn==$isStartAn;;${clickPosition.first.toString()};;type==$type")
                if (isStartAn) {
                    lifecycleScope.launch(Dispatchers.Main, block = AutoDialogueActivityIsStartAnimationAddPlayClosure(type, this))
                } else {
                    clickPosition = Pair(-1, -1)
                    isStopRecording = false
                    lifecycleScope.launch(Dispatchers.Main) {
                        autoDialogueAdapter?.stopAnimation()
                        autoDialogueTopAdapter?.stopAnimation()
                        autoDialogueBottomAdapter?.stopAnimation()
                    }
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Setting changes on the posting thread: type 0 stops playback when pair broadcast is off, 1
     * clears the view model's cached pair, 3 re-reads the record switch, and 5, 6 or 7 redraw all
     * three lists on the main thread.
     */
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        if (event.type == MMKVConstant.constant_0) {
            if (!Condition.isPariBroadcast()) {//关闭
                PlayAudioUtil.destroy()
            }
        } else if (event.type == MMKVConstant.constant_1) {
            viewModel.currentPair = Pair("", "")
        } else if (event.type == MMKVConstant.constant_3) {
            needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
        } else if (event.type == MMKVConstant.constant_5 || event.type == MMKVConstant.constant_6 || event.type == MMKVConstant.constant_7) {
            lifecycleScope.launch(Dispatchers.Main) {
                autoDialogueAdapter?.notifyDataSetChanged()
                autoDialogueTopAdapter?.notifyDataSetChanged()
                autoDialogueBottomAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A payment result refetches quota, so the quota observer re-checks a running session's
     * balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: PayResultEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        viewModel.getQuota(false, currentLxService)
    }

    /**
     * A refund triggers the same quota refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: VipRefundEvent) {
        viewModel.getQuota(false, currentLxService)
    }

    /**
     * The popup's start button, with the same checks in the same order as the ivOpenTranslate
     * click.
     */
    override fun startTransition() {
        if (serviceContextId.isNullOrEmpty()) {//如果没有获取到contextID重新获取一下
            viewModel.getServiceContextId(currentLxService)
            return
        }
        if (!Config.availableNetwork) {
            ToastUtil.showShort(this, R.string.网络异常)
            return
        }
        if (fastClick()) return
        Log.d("翻译过程","----initListener---")
        if (!PermissionUtil.getInstance().isCanDrawOverlays(this) && isCrossApp) {
            crossApp()
            return
        }
        questAudio()
    }

    override fun startFromLanguage() {
        changeLanguageFrom()
    }

    override fun startToLanguage() {
        changeLanguageTo()
    }

    /**
     * Swaps the pair and mirrors it to the popup if that is showing; the popup reaches this
     * through the bottomXPopup reference stored by showBottomDialog.
     */
    override fun switchLanguage() {
        exchangeLanguage()
        setLanguageTextContent()
        if (bottomXPopup!!.isShow) {
            bottomXPopup!!.setLanguage(fromLanData.name, toLanData.name, fromLanData.code, toLanData.code)
        }
    }

    /**
     * The popup has closed, so the shadow mask shown by showBottomDialog is hidden.
     */
    override fun dismiss() {
        if (binding.shadowMask.visibility == View.VISIBLE) {
            binding.shadowMask.visibility = View.GONE
        }
    }

    /**
     * Creates the popup with the current language names and codes, registers this activity as its
     * listener, and shows it in view mode anchored to the title. The screen's shadow mask is used
     * instead of the popup's own shadow.
     */
    private fun showBottomDialog(data: List<SystemFieldListData>? = null) {
        val fromLan = fromLanData.name
        val toLan = toLanData.name
        bottomXPopup = CaptureBottomXPopup(
            this@AutoDialogueActivity,
            fromLan,
            toLan,
            false,
            false,
            this@AutoDialogueActivity,
            hotVm,
            mLxService!!,
            false,
            fromLanData.code,
            toLanData.code
        )
        bottomXPopup?.setBottomSheetListener(this@AutoDialogueActivity)
        XPopup.Builder(this@AutoDialogueActivity).watchView(binding.tvTitle).hasShadowBg(false).enableDrag(false).isViewMode(true).atView(binding.tvTitle)
            .asCustom(bottomXPopup).show()
        binding.shadowMask.visibility = View.VISIBLE
    }

    /**
     * Explains why overlay permission is needed; confirming opens the system screen, whose result
     * goes to openCanDrawOverlays.
     */
    private fun crossApp() {
        TextTipsDialog.newInstance(TipsType.PRE_CAN_DRAW_OVERLAYS).apply {
            setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
                override fun clickSure(clickType: Int) {
                    openCanDrawOverlays.launch(PermissionUtil.getInstance().jumpCanDraw(this@AutoDialogueActivity))
                }
            })
            show(supportFragmentManager, "跨应用同传开启")
        }
    }

    /**
     * Releasing the back key always finishes the screen and consumes the event.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * A back press is swallowed while isEditing. Otherwise finish is called and the event still
     * goes on to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && null != event && event.action == KeyEvent.ACTION_DOWN) {
            if (isEditing) {
                return true
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The popup chose cross-app capture: later starts use screen capture and AudioCaptureService,
     * require overlay permission and never add TTS.
     */
    override fun setCrossApp() {
        isCrossApp = true
    }

    /**
     * The popup chose the phone microphone path through RecordService.
     */
    override fun setPhone() {
        isCrossApp = false
    }
}
