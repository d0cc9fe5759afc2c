package com.mirevel.baiguotong.modules.capture.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lx.mqttlib.mqttv3.MqttException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.AttachListPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.common_utils.views.CaptureEditView
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.databinding.PpwMenuListBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.CaptureNoResponseDialog
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.ScreenProjectionDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.CopyAudioLogEvent
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.ProfileEvent
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.events.VipRefundEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.LowBatteryEvent
import com.mirevel.baiguotong.hardpiece.event.TwsEvent
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.adapter.SettingsAdapter
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.FloatClickStartListenerEvent
import com.mirevel.baiguotong.modules.capture.ReconnectionEvent
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.capture.model.AudioEvent
import com.mirevel.baiguotong.modules.capture.model.FinishCaptureEvent
import com.mirevel.baiguotong.modules.capture.model.ServiceContextBean
import com.mirevel.baiguotong.modules.capture.services.AudioCaptureService
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.im.db.MsgData
import com.mirevel.baiguotong.modules.im.enity.P2PMsgBean
import com.mirevel.baiguotong.modules.im.event.LiveGroupEvent
import com.mirevel.baiguotong.modules.im.event.LiveNumEvent
import com.mirevel.baiguotong.modules.im.event.LiveSettingEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.ForwardFriendActivity
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.selecttexthelper.select_text_page.SelectableTextHelper
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.share.ShareListener
import com.mirevel.baiguotong.modules.share.ShareUtil
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.data.result.SttResult
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ChargingEvent
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.socket.net.NetworkUtil
import com.mirevel.baiguotong.twslibrary.attr.PhoneAttrBean
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ForwardMsg
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.NetworkUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SocketUtil
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is also the BottomSheetListener of the CaptureBottomXPopup it opens in
 * showBottomDialog. The overrides near the end of the class route that sheet's buttons to the same
 * start, language and mode logic that the toolbar uses.
 */
@AndroidEntryPoint
class CaptureTranslateActivity : Hilt_CaptureTranslateActivity<ActivityAcrossTranslateBinding>(), CaptureBottomXPopup.BottomSheetListener {
    /**
     * Holds the settings menu popup so that a second tap on the settings icon is ignored while the
     * popup is still showing.
     */
    private var attachPopup: AttachListPopupView? = null
    /**
     * Created each time showBottomDialog runs. Language events and switchLanguage push new
     * language names into it, but only while it reports isShow.
     */
    private var bottomXPopup: CaptureBottomXPopup? = null
    /**
    * 数据适配器
    */
    internal var captureTranslateAdapter: CaptureTranslateAdapter? = null
    /**
     * Any previous visible instance is dismissed before a new one is created, so at most one font
     * dialog is on screen.
     */
    private var changFontDialog: ChangFontDialog? = null
    /**
     * Ticks once per second to advance the elapsed-time label and to watch the network rate.
     * startTranslate creates it, and stopTranslate cancels it in its finally block on every call.
     */
    private var countDownTimer: CountDownTimer? = null
    // 当前的合并记录
    internal var currentMergeRecord: TeleconferenceRecord? = null
    /**
     * In this class it is only written, as an empty pair, when the live-settings event with
     * constant_1 arrives.
     */
    internal var currentPair: Pair<String, String?>? = null
    /**
     * Counts consecutive recognition errors of kind "1"/"5" and resource errors. Every delivered
     * result and every full start reset it to 0, and once it exceeds 3 the session is stopped
     * instead of retried.
     */
    private var failCount = 0
    /**
     * Append-mode stream to capture_translate/<sessionId>.pcm. startRecord opens it once, the
     * audio event handlers write to it, and onDestroy closes it.
     */
    private var fileOutputStream: FileOutputStream? = null
    /**
     * Absolute path of that PCM file. getFileDuring measures it, the export menu shares it, and
     * onDestroy reports it in CopyAudioLogEvent.
     */
    private var filePath: String? = null
    /**
     * Speech-synthesis translator, created lazily by initTTs from ttsServiceContentID and reused
     * on later calls. It is released and set to null when a TTS_ERR result arrives, so the next
     * initTTs builds a new one.
     */
    internal var flowTts: ITranslate? = null
    /**
     * Makes closeLive publish the delete-group message only once, even though onDestroy,
     * finishLive and finishBalance can all call it.
     */
    private var hasLive = false
    private var hasSaveRecord = false
    /**
     * Consent data returned by the screen-capture request. It is forwarded with resultCode to
     * AudioCaptureService on every start or stop intent.
     */
    private var intentCoded: Intent? = null
    /**
     * Ten-second ticker that looks for three minutes without recognized speech; see
     * startInvalidDownTimer.
     */
    private var invalidDownTimer: CountDownTimer? = null
    /**
     * Set once the inactivity check has fired, so it does not fire again, and so failMicrosConnect
     * does not auto-restart. releaseInvalidDownTimer clears it.
     */
    private var invalidTimer = false
    internal var inviteTitle: String? = null
    //是否为模拟同传
    private var isAi = false
    /**
     * Becomes true once screen-capture consent has been granted, so later starts in cross-app mode
     * skip the consent screen and go straight to startTranslate.
     */
    private var isAudioCaptureServiceResume = false
    /**
    * 是否点击的悬浮按钮发送的消息
    */
    //是否点击的是小窗里的按钮
    //用于控制 点击了 浮窗进来后 退出 小球重新侠义app后 返回桌面
    internal var isClickFloatView = false
    /**
     * True from a share's onStart until its result, error or cancel. While it is set, losing
     * overlay permission in the background does not stop translation.
     */
    private var isClickShare = false
    //当前是否是跨应用翻译
    //当前是否已经跳转到别的页面
    // 是否是桌面投屏
    internal var isCrossApp = false
    /**
     * Makes the merge-with-previous-record question run only on the first start. Every later call
     * to mergeRecord goes directly to openCaptured, which is also the stop path.
     */
    private var isMergerRecord = false
    //当前是否是录屏同传页
    private var isPause = false
    /**
     * True only while init runs after a restore from saved state. It makes initView keep the
     * restored sessionId and subString instead of creating new ones.
     */
    private var isSavaData = false
    private var isSpeaking = false
    /**
     * Marks a start that came from the floating window. The next ChargingEvent then supplies the
     * total quota once and starts the quota timer.
     */
    private var isStartClickFloat = false
    /**
     * The last on/off state sent to RecordService or AudioCaptureService. A request for the state
     * already sent is skipped, so repeated stops do not restart a service.
     */
    private var isStartService = false
    /**
     * Makes losing overlay permission during capture stop the session only once per start;
     * startTranslate clears it.
     */
    private var isStopFloat = false
    //长按item的位置
    internal var longClickPosition = 0
    internal var mShareUtil: ShareUtil? = null
    private var manager: MediaProjectionManager? = null
    /**
     * Assigned in initView only when subString has a usable form; isLastItem and dataBottoming
     * rely on it being set.
     */
    internal lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * The active recognizer/translator. initMicro creates it only while it is null,
     * stopTranslate(true) drops it, and several retry paths set it to null so that the next start
     * builds a fresh one.
     */
    private var microSoftTranslation: ITranslate? = null
    /**
     * Decides whether final results are spoken. It is false for types 56, 42, 62 and 94 and in
     * cross-app mode, and otherwise follows Condition.isPariBluetooth().
     */
    private var needTTS = false
    //已用总时长
    private var quotaTime = 0L
    private var resultCode = 0
    /**
    * 划词功能辅助类
    */
    private var selectableTextHelper: SelectableTextHelper? = null
    /**
     * Built from vm.settBean and used as the list adapter of the share popup; it stays null until
     * the settings load.
     */
    private var settingsAdapter: SettingsAdapter? = null
    internal var shareLink: String? = null
    /**
     * When true, the screen-projection button only shows the 投屏中 toast.
     */
    private var successPairResult = false
    private var textTipsDialog: TextTipsDialog? = null
    //总剩余时长
    private var totalTime = 0L

    // 用于保存系统内笔记本内容
    private var fileText = ""

    //是否自动召开同传
    private var isAutoStart = false

    //是否需要字幕
    private var needSubsidiary: Boolean = false

    //是否需要语音识别语言是英文，有字幕时生效
    private var needEN = false
    /**
     * Live-broadcast data for type 56. It comes from the intent or a restored bundle, and its
     * liveId becomes the sessionId.
     */
    internal var liveBean: LiveBean? = null
    private val hotVm by viewModels<HotWordsViewModel>()
    /**
     * Second part of subString. "ACROSS" is stored as "SIMULTANEOUS", and startRecord overwrites
     * it with "LIVE_CREATE" for type 56. Several view-model calls pass subtype != "SIMULTANEOUS"
     * as a flag.
     */
    private var subtype = ""
    /**
     * Text of the form "<captureType>_<subtype>", for example "31_ACROSS". It is also the storage
     * tag for the saved ServiceContextBean that merged sessions read back.
     */
    internal var subString = ""
    /**
     * Sets the window background and two layout flags that the base class reads, before the
     * binding is inflated.
     */
    override fun createBinding(): ActivityAcrossTranslateBinding {
        window.setBackgroundDrawableResource(R.color.bg_color)
        hasLayoutTop = false
        hasLayoutLanguage = true
        return ActivityAcrossTranslateBinding.inflate(layoutInflater)
    }

    /**
     * Restore path. String values are read with toString(), so a missing key becomes the text
     * "null" rather than null. Setting isSavaData makes initView keep these values.
     */
    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        savedInstanceState?.let {
            subString = it.getString("SUBTYPE").toString()
            totalTime = it.getLong("totalTime", 0)
            liveBean = it.getParcelable("liveBean")
            sessionId = it.getString("sessionId").toString()
            isSavaData = true
        }
    }

    /**
     * Writes the four keys that onSaveInstance reads back, so a recreated activity continues the
     * same session and live broadcast.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("totalTime", totalTime)
        outState.putParcelable("liveBean", liveBean)
        outState.putString("sessionId", sessionId)
        outState.putString("SUBTYPE", subString)
    }

    internal val vm by viewModels<CaptureTranslateViewModel>()
    /**
     * Set to captureType.toInt() for every type except "tws", and passed to vm.getDuration.
     */
    private var serviceId = 0                           //TTS服务ID
    /**
     * Makes the first permission grant run vm.checkDefaultPingSpeed instead of opening translation
     * directly; every later grant calls openTranslate.
     */
    private var checkDefaultPingSpeed = false
    /**
     * True after the user drags the list or enters edit mode. Automatic scrolling to the newest
     * result is suppressed until moveBottom or dataBottoming clears it.
     */
    internal var isDragRecyclerView = false

    /**
     * True while a session is running. Audio forwarding, billing, the slow-network check and the
     * start/stop toggle in openCaptured all depend on it.
     */
    internal var hasCaptured = false
    private var isAnim = false                          //悬浮窗录音图标换波纹动画
    /**
     * Counts consecutive slow-network ticks. The tip appears once it is above 5, and it is reset
     * by a fast tick, by releaseCountDownTimer and by closing the tip.
     */
    private var isAnimCount = 0

    /**
     * Cached File for filePath, so that getFileDuring does not create a new File on every result.
     */
    private var audioFile: File? = null
    /**
     * Keeps the observeForever observer so that onDestroy can remove it.
     */
    private var quotaObserver: Observer<Long>? = null
    /**
     * Set when failMicrosConnect schedules a delayed restart. A full stopTranslate clears it, and
     * the restart is then skipped.
     */
    private var restartPending = false

    /**
     * Replaced in initView unless the activity was restored. It becomes the live id for type 56
     * and the merged record's sessionId when merging. It names the PCM file and keys the saved
     * records.
     */
    internal var sessionId: String = "${MQTTHelper.uid}_${System.currentTimeMillis()}"

    private var num = ""
    /**
     * Live group id, used as the MQTT message recipient and in the delete-group message.
     */
    private var groupId = ""
    /**
     * Live MQTT topic with any "/#" removed; results are published to
     * "<topicNo>/temporaryGroup/sendMessage".
     */
    private var topicNo = ""
    internal var shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
    /**
     * Stays -1 until startRecord sets it. sendResultToServer saves records only when it is greater
     * than 0.
     */
    private var startRecordTime = -1L
    /**
     * Elapsed-time clock. Each one-second tick adds 1000, and the value is formatted with format.
     */
    private var currentTime: Long? = DateUtil.getLongTime()
    /**
     * Stays true until the first quota tick. While it is true, each final result during capture
     * restarts the quota timer.
     */
    private var isValQuotaTime = true
    /**
     * Switches to "HH:mm:ss" once the elapsed clock goes more than 59 minutes past
     * DateUtil.getLongTime().
     */
    private var format = "mm:ss"
    //请求类型  比如快速同传31服务等等
    //截取保存相关---------------------------------------
    //判断是会议 还是外语影视 还是猜你所想
    internal var captureType = ""
    //是否要回录后翻译
    private var needRecord = true
    /**
    * 上次退出翻译时间
    */
    private var exitTranslateTime = System.currentTimeMillis()
    /**
     * Context id for the TTS service, filled in by initTTsServiceID. initTTs requests it again
     * while it is empty.
     */
    private var ttsServiceContentID = ""
    /**
     * Last target language that got the no-speech-playback toast, so the toast appears once per
     * language in a row.
     */
    private var tipsTtsLan = ""
    /**
     * Output file for the pre-Android-Q camera intent. That intent does not return the path, so it
     * is kept here.
     */
    private var takePicturePath = ""
    /**
     * Chooses between the no-response dialog (true) and a silent automatic restart (false) when
     * the inactivity check fires.
     */
    private var normalModel = true
    /**
     * Intent extra; "tws" and "audio" change the capture path, the headset handling and the help
     * text. A missing extra becomes the text "null".
     */
    private var type = ""
    /**
     * Main-thread handler that runs animateRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    //说话时每60ms刷新一次波纹动画
    //模拟发声动画的 Runnable
    // Repeats every 100 ms until stopSpeakingAnimation clears isSpeaking and removes
    // pending posts.
    private val animateRunnable = object : Runnable {
        override fun run() {
            if (isSpeaking) {
                binding.speakViewCir.startSpeak()
                // Posts itself again after 60 ms, so the animation keeps redrawing until
                // isSpeaking is false.
                handler.postDelayed(this, 60L)
            }
        }
    }
    private var recordID = System.currentTimeMillis().toString()


    /**
     * Setup order matters here. initView parses subString and sets captureType and mLxService,
     * which getShareData, initTTsServiceID and observer all read. observer must attach the
     * LiveData observers before it triggers the context-id request whose result calls autoStart.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        type = (intent.getStringExtra("type") as String?).toString()
        normalModel = MMKVPreferencesUtils.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
        Log.d("跨应用同传的subString--->", subString)
        Log.d("耳机连接状态--->", "isConnectBluetooth() === ${Condition.isConnectBluetooth()} ;;; isPariBluetooth() === ${Condition.isPariBluetooth()} ;;; isTwsHard() === ${Condition.isTwsHard()}")
        upDataIvHeadsetUi()

        // Turns Bluetooth SCO off before capture, so audio routing starts from a known state.
        val audioManager = AudioManageUtil.mAudioManager
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false

        // Removes TTS audio left from an earlier session before initTTs recreates the folder.
        vm.deleteFile(filesDir.absolutePath + "/tts_audio_path")
        //用于保存系统内笔记本内容
        fileText = filesDir.absolutePath + "/cross_history"
        if (!FileConvertUntil.isExistsDirectory(fileText)) {
            FileConvertUntil.createFileDirectory(fileText)
        }

        isAutoStart = intent.getBooleanExtra("isAutoStart", false)

        initView()//初始化UI
        getShareData()
        initTTsServiceID()
        observer()
        listener()

        // initView can call finish() without this method returning, so the service is checked
        // again before language-specific wiring.
        if (mLxService == null) {
            ToastUtil.showShort(this, R.string.连接翻译官失败)
            finish()
            return
        }

        // Types 35 and 44 replace the default language switch with upDataLan, which checks the
        // pair against the supported-language lists.
        if (captureType == "35" || captureType == "44") {
            languageBinding.ivSwitch.setOnClickListener { upDataLan() }
        }
        // For a live broadcast the live id becomes the sessionId, so saved records and MQTT
        // messages share that id.
        if (captureType == "56") {
            liveBean = intent.getParcelableExtra("liveBean")
            if (liveBean != null) {
                sessionId = liveBean?.liveId.toString()
                loadLiveSub()
            }
        } else {
            inviteTitle = String.format(resources.getString(R.string.同传邀请标题), currentUser.displayName)
        }
        // The restored state only affects this first pass through initView.
        isSavaData = false
        SPUtil.put("isCap", true)
        // Its result reaches the systemFieldList observer, which opens the bottom sheet when the
        // list is non-empty.
        hotVm.getSystemFileList()

    }

    /**
     * Opens translation whenever the node-selection screen returns, whatever result code it
     * returns.
     */
    internal val starSelectNode = registerForActivityResult(StartActivityForResult()) {
        openTranslate()
    }

    /**
     * Camera result before Android Q. The photo is attached to the last list item only when the
     * result is OK and the file written to takePicturePath exists.
     */
    private val takePictureResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && FileConvertUntil.isExistsFile(takePicturePath)) {
            captureTranslateAdapter?.let {
                if (!it.data.isNullOrEmpty()) {
                    // The photo belongs to the newest item. longClickPosition is moved there so
                    // that the save result reloads that item.
                    val itemBean = it.getItem(it.itemCount - 1)
                    longClickPosition = it.itemCount - 1
                    if (itemBean.photoPath.isNullOrEmpty()) {
                        itemBean.photoPath = ArrayList()
                    }
                    itemBean.photoPath!!.add(takePicturePath)
                    vm.savaCommentAndCamera(itemBean)
                }
            }
            Log.d("用户行为", "低版本拍照结果 takePicturePath==$takePicturePath")
        }
    }

    /**
     * This is the newer camera path. The file path comes back in the
     * "filePath" extra and is used only if it is non-empty and the file exists.
     */
    private val cameraPictureResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val filePath = result.data?.getStringExtra("filePath")
            Log.d("用户行为", "高版本拍照结果 filePath==$filePath")
            if (!filePath.isNullOrEmpty() && FileConvertUntil.isExistsFile(filePath)) {
                captureTranslateAdapter?.let {
                    if (!it.data.isNullOrEmpty()) {
                        val itemBean = it.getItem(it.itemCount - 1)
                        longClickPosition = it.itemCount - 1
                        if (itemBean.photoPath.isNullOrEmpty()) {
                            itemBean.photoPath = ArrayList()
                        }
                        itemBean.photoPath!!.add(filePath)
                        vm.savaCommentAndCamera(itemBean)
                    }
                }
            }
        }
    }

    /**
     * On consent the result is stored for AudioCaptureService, the session starts with billing,
     * and the task moves to the background so another app can be captured. A refusal only clears
     * hasCaptured.
     */
    private val startMediaProjection =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data != null) {
                    resultCode = result.resultCode
                    intentCoded = result.data

                    isAudioCaptureServiceResume = true
                    Log.d(
                        "翻译过程", "startMediaProjection  " +
                                "--开始启动翻译 计费"
                    )
                    startTranslate(true)
                    moveTaskToBack(true)
                }
            } else {
                hasCaptured = false
            }
        }

    /**
     * After returning from the overlay settings screen, capture continues if the permission is now
     * granted. Without it, capture continues only for a main-screen start outside cross-app mode,
     * because those two cases need the floating window.
     */
    internal val openCanDrawOverlays =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isCanDraw()) questAudio()
            else {
                if (!isCrossApp && !isClickFloatView)
                    questAudio()
            }
        }

    private var fileTextUnusedGuard = Unit.also { }

    /**
     * Tracks whether a share is in progress through isClickShare and shows a toast on error or
     * cancel.
     */
    internal val shareListener = object : ShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            isClickShare = true
        }

        override fun onResult(platform: SHARE_MEDIA) {
            isClickShare = false
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            isClickShare = false
            getString(R.string.分享失败).toastNative(this@CaptureTranslateActivity)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            isClickShare = false
            getString(R.string.取消分享).toastNative(this@CaptureTranslateActivity)
        }
    }

    /**
     * Parses subString, for example "31_ACROSS" → captureType "31", subtype "SIMULTANEOUS", title
     * 快速同传, service LxService.getById(31). It then sets the TTS, recording and English flags and
     * builds the list. An empty or malformed subString finishes the activity.
     */
    private fun initView() {
        manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        if (!isSavaData) {
            sessionId = MQTTHelper.uid + "_" + System.currentTimeMillis()
            subString = intent.getStringExtra("SUBTYPE").toString()

        }
        binding.tvTitle.text = getString(R.string.跨应用同传)
        if (subString.isNotEmpty()) {
            // A value without "_", such as "31", has only one part and is rejected.
            if (subString.split("_").size <= 1) {
                ToastUtil.showLong(this, R.string.未知异常)
                finish()
            } else {
                subtype = subString.split("_")[1]
                if (subtype == "ACROSS") {
                    subtype = "SIMULTANEOUS"
                }
                captureType = subString.split("_")[0]
                vm.addFunctionData(subtype!!, captureType)
                binding.tvTitle.text = titleName()

                //如果是跨应用同传 或者是跨界同传或者是导播产品 或者语音识别等等 不需要语音合成
                needTTS = ((captureType != "56")
                        && (captureType != "42") && (captureType != "62") && (captureType != "94") && !isCrossApp && Condition.isPariBluetooth());
                needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
                binding.ivFloatTag.visibility = if (isCrossApp) View.GONE else View.VISIBLE
                needEN = (captureType == "31") && KVManage.getBoolean(MMKVConstant.open_en, false)

                // The numeric prefix selects the service; a non-numeric prefix makes toInt() throw
                // NumberFormatException.
                mLxService = LxService.getById(subString.split("_")[0].toInt())
                if (mLxService == null) {
                    ToastUtil.showShort(this, R.string.连接翻译官失败)
                    finish()
                    return
                }
            }
            if (mLxService == null) {
                ToastUtil.showShort(this, R.string.连接翻译官失败)
                finish()
                return
            }
            if (captureType == "42" || captureType == "62") {
                binding.tvAsrFrom.visibility = View.VISIBLE
            }
            managerLinearLayout = LinearLayoutManager(this)
            binding.rcv.layoutManager = managerLinearLayout
            //禁用item动画消失与出现的动画效果
            binding.rcv.itemAnimator = null
            binding.rcv.animation = null
            // The adapter is created with no data and the service name; records arrive later
            // through the LiveData observers.
            captureTranslateAdapter = CaptureTranslateAdapter(null, mLxService!!.name)
            captureTranslateAdapter?.setDiffCallback(DiffDemoCallback())
            binding.rcv.adapter = captureTranslateAdapter
            if (SystemUtil.isPad(this)) {
                binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open_ipad)
            } else {
                binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_opens)
            }
            //是否显示耳机模式 直播或者是视频同传 或者是跨应用同传不显示
            binding.ivHeadsetTag.visibility =
                if (captureType == "56" || captureType == "62" || captureType == "42" ||isCrossApp || type == "audio") View.GONE else View.VISIBLE
            //如果是直播的话分享的图标需要隐藏
            if (captureType == "56") {
                binding.ivComment.visibility = View.GONE
                binding.ivCamera.visibility = View.GONE
                binding.ivLabel.visibility = View.GONE
                binding.ivEdit.visibility = View.GONE
            }


            // "tws" sessions skip the duration request, so serviceId stays 0 for them.
            if (type != "tws") {
                //设置请求时长
                serviceId = captureType.toInt()
                vm.getDuration(serviceId)
            }
            Log.d("subString0------>", subString)
            subtype?.let { Log.d("subType------>", it) };
        } else {
            ToastUtil.showShort(this, R.string.连接翻译官失败)
            finish()
        }

    }

    /**
     * 根据类型获取标题
     */
    private fun titleName(): String {
        return when (captureType) {
            "56" -> getString(R.string.直播)
            "31" -> getString(R.string.快速同传)
            "91" -> getString(R.string.现场同传)
            "53" -> getString(R.string.小语种)
            "44", "61" -> getString(R.string.价优同传)
            "42" -> getString(R.string.语音识别高精)
            "62" -> getString(R.string.语音识别价优)
            "94" -> getString(R.string.影音同传)
            "125" -> getString(R.string.AI同传)
            "35" -> getString(R.string.修改普通同传)
            else -> getString(R.string.普通同传)
        }
    }


    /**
     * Copies the live count, id, topic and share link from liveBean, which the caller has checked
     * is non-null. It strips "/#" from the topic (for example "room/#" → "room") before
     * subscribing. Only MqttException is caught here.
     */
    private fun loadLiveSub() {
//        就是订阅初始的一个room号
        try {
            num = liveBean!!.count.toString()
            if (num.isEmpty()) {
                num = "0"
            }
            groupId = liveBean!!.liveId.toString()
            topicNo = liveBean!!.topic
            shareLink = liveBean!!.shareUrl
            inviteTitle =
                (String.format(resources.getString(R.string.同传邀请标题), currentUser.displayName))
            topicNo = topicNo.replace("/#", "")
            vm.addPubTopic(topicNo)
        } catch (e: MqttException) {
            e.printStackTrace()
        }

    }

    /**
     * Loads or creates the language pair for the service, cached under tags such as
     * "61FROM"/"61TO". It saves the pair back so later sessions start from the same choice, and
     * then shows the names.
     */
    private fun getShareData() {
        if (mLxService == null) {
            finish()
            return
        }
        // Types 61, 91 and 94 fall back to an English (US) → Chinese auto-dialogue pair when
        // either side is missing.
        if (captureType == "61" || captureType == "91" || captureType=="94") {
            fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "FROM")
            toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "TO")
            if (fromLanData == null || toLanData == null) {
                fromLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.英语美国))
                toLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
            languageBinding.tvFrom.text = fromLanData!!.name
            languageBinding.tvTo.text = toLanData!!.name
        } else if (captureType == "62") {
            fromLanData = LanCacheUtils.getInstance().getItemByTag(AppUtil.languageType + "_" + "${mLxService!!.id()}TO")
            if (fromLanData == null) {
                fromLanData=LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, AppUtil.languageType + "_" + "${mLxService!!.id()}TO")
            binding.tvAsrFrom.text = fromLanData!!.name
        } else {
            fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "FROM")
            toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "TO")
            //如果值不存在则是默认语言
            if (fromLanData == null) {
                // The Gson round trip makes a separate LanguageData, so later code changes to it
                // do not affect the default object.
                fromLanData = GsonTools().fromJson(
                    GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")),
                    LanguageData::class.java
                )
            }
            // For 35 and 44 the target is reset to the text default until the FIRST_TO flag is
            // set; after that a cached target is kept.
            if (mLxService?.id() == 35 || mLxService?.id() == 44) {
                //首次进入或目标语言不存在时使用文本默认目标语言
                val isFirstTo = MMKVPreferencesUtils.getBoolean(MMKVConstant.FIRST_TO, false)
                if (isFirstTo && toLanData != null) {

                } else {
                    toLanData = GsonTools().fromJson(
                        GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageTo("text")),
                        LanguageData::class.java
                    )
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.FIRST_TO, true)
                }
            } else {
                if (toLanData == null) {
                    toLanData = GsonTools().fromJson(
                        GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageTo("speech")),
                        LanguageData::class.java
                    )
                }
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
            if (captureType == "42") {
                binding.tvAsrFrom.text = fromLanData!!.name
            } else {
                setLanguageText()
            }
        }
    }

    /**
     * 互换语言
     */
    private fun upDataLan() {
        if (fastClick()) {
            return
        }
        val languageFrom: String? = MMKVPreferencesUtils.getString(MMKVConstant.LANGUAGE_FROM, "en-US,zh-CN")
        val languageTo: String? = MMKVPreferencesUtils.getString(MMKVConstant.LANGUAGE_TO, "zh-CN,en")
        val languageFroms: MutableList<String> = ArrayList()
        // The list is built only when the stored value contains a comma; a single code leaves it
        // empty, and the target code is then not widened below.
        if (languageFrom?.contains(",") == true) {
            if (languageFrom.split(",").isNotEmpty()) {
                for ((index, value) in languageFrom.split(",").withIndex()) {
                    if (value.isNotEmpty()) {
                        languageFroms.add(value)
                    }
                }
            }
        }
        // Base code of the source, for example "en-US" → "en". It is checked against the target
        // list and becomes the new target code unless it is "zh".
        @Suppress("NAME_SHADOWING") var productLanguageCode: String =
            if (fromLanData!!.code.contains("-")) fromLanData!!.code.split("-")[0] else fromLanData!!.code
        if (mLxService!!.id() == 44) {
            if (toLanData!!.code != "en" && toLanData!!.code != "zh-CN") {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        val toLanFull = toLanData!!.code.contains("-")
        @Suppress("NAME_SHADOWING") val toLanguageCode: String =
            if (toLanFull) toLanData!!.code.split("-")[0] else toLanData!!.code
        //不支持粤语造句 因为识别不了
        if (fromLanData!!.code == "zh-HK") {
            ToastUtil.showShort(this, R.string.不支持切换)
            return
        }
        if (languageTo != null) {
            if (!languageTo.contains(productLanguageCode)) {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        if (languageFrom != null) {
            if (!languageFrom.contains(toLanguageCode)) {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        //获取 每个服务from和during的值
        val serviceFromLan = fromLanData
        //如果toserviceLan 其实是个无效的值  则按照默认的来设置 否者则取ToServiceLan的值
        for ((index, value) in languageFroms.withIndex()) {
            if (value.contains(toLanData!!.code)) {
                toLanData!!.code = languageFroms[index]
                break
            }
        }
        fromLanData = toLanData
        toLanData = serviceFromLan
        // serviceFromLan and toLanData are now the same object. speechCode keeps the full old
        // source code, and code is then set to the full code for Chinese or to the base code
        // otherwise.
        toLanData!!.speechCode = serviceFromLan!!.code
        if (productLanguageCode == "zh") {
            toLanData!!.code = serviceFromLan.code
        } else {
            toLanData!!.code = productLanguageCode
        }
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
        setLanguageText()
        // If a session is running, isKeen applies the new pair to the recognizer.
        isKeen()
    }

    private fun observer() {
        // A single record changed: only that row is redrawn, and the list follows the newest entry
        // unless the user has dragged it or is editing.
        vm.upDataRecordDetail.observe(this) {
            if (it != null) {
                val itemPosition = captureTranslateAdapter?.getItemPosition(it)
                if (itemPosition != null) {
                    captureTranslateAdapter?.let { adapter ->
                        adapter.notifyItemChanged(itemPosition)
                        if (!isDragRecyclerView && !isEditing) {
                            moveBottom()
                        }
                    }
                }
            }
        }

        // Replaces the list by diff and always scrolls to the end afterwards.
        vm.bottomRecordDetail.observe(this) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.setDiffNewData(it.toMutableList()){
                    moveBottom()
                }
            }
        }

        // A merged session replaces the whole list; dataBottoming then scrolls and reloads the
        // records for the merged sessionId.
        vm.mergeRecordDetail.observe(
            this
        ) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.setNewInstance(it.toMutableList())
                dataBottoming()
            }
        }
        vm.settBean.observe(this) {
            if (!it.isNullOrEmpty()) {
                settingsAdapter = SettingsAdapter(it)
            }
        }

        // After each diff the edit panel shows the newest item's source and target while editing.
        // A merged record marked 已上传 is changed to 待同步 both in memory and in the database.
        vm.listRecordDetail.observe(this) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.let { adapter ->
                    adapter.setDiffNewData(it.toMutableList()) {
                        if (!isDragRecyclerView && !isEditing) {
                            moveBottom()
                        }

                        if (isEditing && adapter.itemCount > 0) {
                            val recordDetail = adapter.data[adapter.itemCount - 1]
                            binding.translateSource.setText(recordDetail.source)
                            binding.translateTag.setText(recordDetail.target)
                        }

                        currentMergeRecord?.let {
                            if (it.recordType == getString(R.string.已上传)) {
                                it.recordType = getString(R.string.待同步)
                                vm.upDataRecordTypeById(it.id, getString(R.string.待同步))
                            }
                        }
                    }
                }


            }
        }

        // An empty id means the request failed, and the screen closes. Otherwise the id is stored
        // and the one-time automatic start may run.
        vm.mServiceContextId.observe(this) {
            if (!it.isNullOrEmpty()) {
                serviceContextId = it
                autoStart()
            } else {
                ToastUtil.showShort(this, R.string.网络连接出错)
                finish()
            }

        }


        // This observer uses observeForever, so it is not tied to the activity's lifecycle and
        // is removed explicitly in onDestroy.
        vm.quota.observeForever(Observer<Long> {
            // The quota arrives in minutes: -1 means a network error, other values below 1 mean no
            // balance. During capture the timer starts only when more than 59000 ms remain. For
            // example, a quota of 1 gives 60000 ms; 60000 - 0 > 59000 starts the timer, while
            // 60000 - 5000 opens the balance dialog.
            totalTime = it * 60 * 1000
            if (it < 1) {
                if (it == -1L) {
                    ToastUtil.showLong(this, R.string.网络连接出错)
                    stopTranslate()
                } else {
                    handleInsufficientBalance()
                }
            } else {
                Log.d("TranslateAPI", "it==$it")
                if (hasCaptured) {
                    Log.d("悬浮窗", "开始计费 hasCaptured")
                    val decrement = 59000
                    if (totalTime - quotaTime > decrement) {
                        startQuotaDownTimer()
                    } else {
                        handleInsufficientBalance()
                    }
                }
            }
        }.also { quotaObserver = it })

        // "-1" is shown as a general network error; other codes go to ErrorCodesUtil with their
        // message.
        vm.errorQuota.observe(this) {
            if (it.first == "-1") {
                ToastUtil.showLong(this, getString(R.string.网络异常))
            } else {
                ErrorCodesUtil.getInstance().showErrorMsgCode(it.first, it.second, this)
            }
        }
        // Shows the trial-duration tip when the first entry has free minutes; a null list only
        // shows a network toast.
        vm.isDuration.observe(this) {
            if (!it.isNullOrEmpty() && it[0].freeConsume > 0) showTextTips(TipsType.TRIAL_DURATION, it[0].freeConsume)
            if (it == null) ToastUtil.showLong(this, R.string.网络异常)
        }


        // Node approval opens translation; a refusal shows the node tip.
        vm.isNodeApply.observe(this) {
            if (it == true) {
                openTranslate()
            } else {

                showTextTips(TipsType.NODE_SERVER_TIPS)
            }
        }

        // When the live no longer exists, captureType becomes "0" first, because finish() ignores
        // calls while it is "56".
        vm.isExitLive.observe(this) {
            if (it == true) {
                captureType = "0"
                finish()
            }
        }


        // Requested only after the observers above are attached, so the results reach them. The
        // three listed services use the basic context id, and all others ask the server for a
        // scenario-specific one.
        vm.getSettings(this, captureType)
        when (mLxService) {
            LxService.MUTUAL_TRANSLATION, LxService.LIVE_SIMULTANEOUS_INTERPRETING, LxService.AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING -> {
                vm.getBasicContextId(mLxService)
            }

            else -> {
                vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
            }
        }


        // After a save, the item at longClickPosition is reloaded on the IO dispatcher and edit
        // mode ends.
        vm.upDataSuccess.observe(this) {
            try {
                isEditing = false
                val recordDetail = captureTranslateAdapter?.getItem(longClickPosition)
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { LoadRecordDetailTask(recordDetail, this@CaptureTranslateActivity).run() }
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // The export result must be an existing regular file before it is shared.
        vm.exportFileResult.observe(this) {
            if (it == null || !it.exists() || !it.isFile) {
                // 分享文件不存在
                ToastUtil.showLong(this, R.string.分享文件不存在)
            } else {
                shareFile(it)
            }
        }

        // 获取系统字段列表 并显示bottomSheet
        hotVm.systemFieldList.observe(this) {
            if (!it.isNullOrEmpty()) {
                showBottomDialog(list = it.toMutableList())
            }
        }

        // 获取热词列表后 更新
        vm.hotList.observe(this) {
            lifecycleScope.launch { HotWordsRefreshTask(it).run() }
        }
    }


    /**
     * For a live broadcast it shows the close-or-recharge popup. Otherwise it stops translation
     * and shows a non-cancelable dialog: recharge opens the pay screen, and cancel closes this
     * screen.
     */
    fun handleInsufficientBalance() {
        if (captureType == "56") {
            finishBalance()
            return
        }
        stopTranslate()
        DialogUtils.confirm(this,
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            R.string.充值,
            R.string.取消,
            onConfirmClick = {
                // 充值回调
                startActivity(Intent(this, MyAccountPayActivity::class.java))
            },
            onCancelClick = {
                finish()
            },
            cancelable = false)
    }


    /**
     * Asks for a TTS service context id only when needTTS is set. The result runs initTTs, and an
     * error is ignored, so ttsServiceContentID stays empty and initTTs asks again the next time it
     * runs.
     */
    private fun initTTsServiceID() {
        if (needTTS) {
            val iContextListener = object : IContextListener {
                override fun onResult(serviceContextID: String) {
                    Log.d("playAudio", "获取--ServiceContextID=$serviceContextID")
                    ttsServiceContentID = serviceContextID
                    initTTs()
                }

                override fun onError(code: String) {

                }

            }
            val uid = MQTTHelper.uid
            ServiceContextManage.getServiceContextId(uid, LxService.TTS, "", iContextListener)
        }
    }


    /**
     * 是否滚动到最底部
     */
    private fun isLastItem(): Boolean {
        val lastVisibleItem = managerLinearLayout.findLastVisibleItemPosition()
        val totalItemCount = managerLinearLayout.itemCount
        return lastVisibleItem >= (totalItemCount - 1)
    }

    /**
     * 推动到最底部
     */
    fun moveBottom() {
        runCatching {
            isDragRecyclerView = false
            captureTranslateAdapter?.apply {
                if (this.itemCount > 0) {
                    binding.ivBottomTag.visibility = View.GONE
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.rcv.smoothScrollToPosition(itemCount - 1)
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 到达底部
     */
    private fun dataBottoming() {
        binding.ivBottomTag.visibility = View.GONE
        isDragRecyclerView = false
        captureTranslateAdapter?.apply {
            if (this.itemCount > 0) {
                Log.d("当前的位置", "---$itemCount")
                managerLinearLayout.scrollToPosition(itemCount - 1)
            }
        }
        vm.getRecordDetail(sessionId)
    }

    /**
     * 自动启动
     */
    private fun autoStart() {
        if (!isAutoStart) return
        isAutoStart = false
        if (!serviceContextId.isNullOrEmpty()) {
            isClickFloatView = false
            questAudio()
        } else {
            vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
        }
    }

    private fun listener() {
        // A drag marks the list as user-controlled and shows the jump button. Any other state
        // change gives control back only when the last item is visible.
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragRecyclerView = true
                    binding.ivBottomTag.visibility = View.VISIBLE
                } else {
                    if (isLastItem()) {
                        isDragRecyclerView = false
                        binding.ivBottomTag.visibility = View.GONE
                    }
                }
            }
        })

        binding.ivBottomTag.setOnClickListener {
            dataBottoming()
        }

        binding.ivSettings.setOnClickListener {
            if(isEditing) return@setOnClickListener
            // The menu is built on every tap: 分享直播 only for 31, 125, 61 and 35, and 说明 only while
            // the matching prompt for tws or audio should still show. Taps are matched by label
            // text.
            var mTeleconferencingList = buildList {
                add(getString(R.string.设置))
                add(getString(R.string.字体))
                add(getString(R.string.导出))
                if (captureType=="31"||captureType=="125"||captureType=="61"||captureType=="35"){
                    add(getString(R.string.分享直播))
                }
                add(getString(R.string.历史记录))
            }.toTypedArray()
            if((type=="tws" && PromptDialog.PromptDialogManager.shouldShowDialog(
                    TipsType.ONLINE_SIMULTANEOUS_INTERPRETING)||
               (type=="audio"&&PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.CROSS_APPLICATION))
            )){
                mTeleconferencingList=mTeleconferencingList.plus(getString(R.string.说明))
            }

            if (attachPopup != null && attachPopup!!.isShow) return@setOnClickListener
            attachPopup =
                XPopup.Builder(this@CaptureTranslateActivity).atView(binding.ivSettings)
                    .asAttachList(mTeleconferencingList,
                        null
                    ) { index: Int, _: String ->
                        if (mTeleconferencingList[index] == getString(R.string.导出)) {
                            // Export is blocked while translating and when there are no records.
                            if (hasCaptured) {
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.翻译中不支持导出)
                                )
                                return@asAttachList
                            }
                            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
                            ) {
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.内容不能为空)
                                )
                                return@asAttachList
                            }
                            attachPopup?.smartDismiss()
                            exportDialog()

                        } else if (mTeleconferencingList[index] == getString(R.string.字体)) {
                            attachPopup?.smartDismiss()
                            changFontDialog()
                        }else if (mTeleconferencingList[index]==getString(R.string.说明)){
                            showTips()
                        }else if (mTeleconferencingList[index] == getString(R.string.历史记录)) {
                            attachPopup?.smartDismiss()
                            // Opening the history pauses a running session, so the user confirms
                            // first.
                            if (hasCaptured) {//如果同传中断提示框
                                DialogUtils.confirm(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.温馨提示),
                                    getString(R.string.即将跳转到历史记录页面同传会暂停),
                                    onConfirmClick = TeleconferenceRecordClick(this@CaptureTranslateActivity)
                                )
                            } else {
                                toTeleconferenceRecord()
                            }
                        } else if (mTeleconferencingList[index] == getString(R.string.设置)) {
                            attachPopup?.smartDismiss()
                            // The settings screen is told whether this is cross-app (also true for
                            // type 94), whether it is a live type (31), and the full subString.
                            startActivity(
                                Intent(
                                    this@CaptureTranslateActivity,
                                    LiveSettingsActivity::class.java
                                )
                                    .putExtra("isTips", true)
                                    .putExtra(
                                        "isCrossApp",
                                        isCrossApp||captureType=="94"
                                    )
                                    .putExtra("isLive", captureType == "31")
                                    .putExtra("isAsr", subString)
                            )
                        }else if (mTeleconferencingList[index] == getString(R.string.分享直播)) {
                            attachPopup?.smartDismiss()
                            doIvRightClick()
                        }  else if (mTeleconferencingList[index] == getString(R.string.收音模式切换)) {
                            if (hasCaptured) {//如果同传中弹窗提示
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.同传过程中不支持切换)
                                )
                                return@asAttachList
                            }
                            showBottomDialog(true)
                        }
                    }
            attachPopup?.show()
        }
        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this@CaptureTranslateActivity, binding.ivHeadsetTag, true)
        }
        // Toggles start or stop through the same checks as every other start.
        binding.ivOpenTranslate.setOnClickListener {
            Log.d("用户主动点击了","---------"+if(hasCaptured) "用户主动关闭了" else "用户主动打开了")
            checkVpnResult(true)
        }
        // Starts or minimizes into the floating window.
        binding.ivFloatTag.setOnClickListener {  //最小化到悬浮窗
            checkVpnResult(false)
        }
        binding.ivScreen.setOnClickListener { //投屏
            if (successPairResult) {
                ToastUtil.showLong(this@CaptureTranslateActivity, getString(R.string.投屏中))
                return@setOnClickListener
            }
            showScreenProject()
        }

        binding.tvAsrFrom.setOnClickListener {
            if(isEditing) return@setOnClickListener
            changeLanguageFrom()
        }

        // Tapping a translation that has source text but an empty or "{}" target asks for that
        // translation again; tapping the label icon opens the comment dialog.
        captureTranslateAdapter?.setOnItemChildClickListener { _, view, position ->
            val detail = captureTranslateAdapter?.getItem(position)
            if (view.id == R.id.tv_translation) {
                if (detail != null) {
                    if ((detail.source?.length?:0)>0 && (detail.target==null || detail.target!!.isEmpty() || detail.target=="{}")) {
                        vm.modifyFinal(detail,true)
                    }
                }
            } else if (view.id == R.id.ivLabel) {
                if (detail != null) {
                    longClickPosition = position
                    commentDetailDialog(detail)
                }
            }
        }
        // Comments are stored as "start,end" pairs. A pair covering the whole source, for example
        // "0,12" on a 12-character source, marks the item as fully highlighted. Returning false
        // leaves the long click unconsumed.
        captureTranslateAdapter?.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.tv_source) { // tv_source
                if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
                ) {
                    return@setOnItemChildLongClickListener false
                }
                longClickPosition = position
                val item = captureTranslateAdapter?.getItem(position)
                val sourceLength = item?.source?.length
                var isSelectAll = false
                var itemColor = item?.comments
                if (item != null && itemColor != null) {
                    itemColor.forEach {
                        val colorStart=it.split(",")[0].toInt()
                        val colorEnd=it.split(",")[1].toInt()
                        if (colorStart==0&&(sourceLength!=null && colorEnd==sourceLength)){
                            isSelectAll=true
                        }

                    }
                }
                addSelectText(view as TextView,item!!,isSelectAll)
            }
            return@setOnItemChildLongClickListener false
        }

        // Enters drawing mode: the side buttons are hidden, the drawing panel is shown, and
        // auto-scroll is blocked. A second tap while editing only shows a wait toast and clears
        // isEditing. The target field is hidden for ASR services.
        binding.ivEdit.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, getString(R.string.还没有同传记录))
                return@setOnClickListener
            }
            if(isEditing){
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.请稍等)
                isEditing=false
                return@setOnClickListener
            }else{
                isEditing=true
            }
            isDragRecyclerView=true
            binding.ivLabel.visibility = View.GONE
            binding.ivComment.visibility = View.GONE
            binding.ivCamera.visibility = View.GONE
            binding.ivFloatTag.visibility = View.GONE
            binding.constraintEdit.visibility = View.VISIBLE
            if(hasCaptured) binding.layerEdit.visibility = View.VISIBLE
            binding.translateTag.text=""
            binding.translateSource.text=""
            binding.translateTag.visibility=if(mLxService.name=="ASR"||mLxService.name=="ASR_TRANSLATION") View.GONE else View.VISIBLE
        }


        // Clearing the drawing restores the side buttons, resets longClickPosition to 0 and
        // scrolls back to the newest result.
        binding.captureEdit.setClearEditListener(object : CaptureEditView.ClearEditListener {
            override fun clear() {
                binding.constraintEdit.visibility = View.GONE
                binding.layerEdit.visibility = View.GONE
                binding.ivLabel.visibility = View.VISIBLE
                binding.ivComment.visibility = View.VISIBLE
                binding.ivCamera.visibility = View.VISIBLE
                binding.ivFloatTag.visibility = if(isCrossApp)  View.GONE else View.VISIBLE
                longClickPosition=0
                binding.captureEdit.clearSignature()
                binding.ivBottomTag.visibility=View.VISIBLE
                isEditing=false
                moveBottom()

            }
        })


        binding.ivRevoke.setOnClickListener {
            binding.captureEdit.undo()
        }
        // Shows the drawn bitmap in imgShow before CaptureScreenTask runs, so the capture includes
        // it.
        binding.ivSave.setOnClickListener {
            binding.constraintEdit.visibility = View.GONE
            binding.layerEdit.visibility = View.GONE
            binding.ivLabel.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.ivFloatTag.visibility = if(isCrossApp)  View.GONE else View.VISIBLE
            binding.imgShow.visibility = View.VISIBLE
            val bitmap = binding.captureEdit.getSignatureBitmap()
            Glide.with(this).load(bitmap).into(binding.imgShow);
            lifecycleScope.launch(Dispatchers.Main) {
                CaptureScreenTask(this@CaptureTranslateActivity).run()
            }

        }

        // Highlights the whole source of the newest item, from 0 to its length; an item with no
        // source is ignored.
        binding.ivLabel.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            captureTranslateAdapter?.let {
                val lastItem = it.data!![it.getItemCount() - 1]
                if(lastItem.source.isNullOrEmpty()){
                    return@setOnClickListener
                }
                longClickPosition = captureTranslateAdapter?.getItemCount()!! - 1
                vm.saveHighLight(lastItem,0,lastItem.source!!.length)
            }
        }
        binding.ivComment.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            captureTranslateAdapter?.let {
                val lastItem = it.data!![it.getItemCount() - 1]
                longClickPosition = captureTranslateAdapter?.getItemCount()!! - 1
                commentDetailDialog(lastItem)
            }
        }
        // The photo is taken only after the camera permission is granted, through
        // CameraPermissionCallback.
        binding.ivCamera.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            val described=String.format(getString(R.string.相机权限), getString(R.string.拍照))
            PermissionRepo.requestPex(this@CaptureTranslateActivity,
                PermissionType.SING_CAMERA,
                described, getString(R.string.不允许),
                getString(R.string.去开启),
                repResult = CameraPermissionCallback(this@CaptureTranslateActivity)
            )
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioBlack -> {
                    binding.captureEdit.editColor(R.color.black_color)
                }

                R.id.radioRed -> {
                    binding.captureEdit.editColor(R.color.red_color)
                }

                R.id.radioOrange -> {
                    binding.captureEdit.editColor(R.color.text_orange)
                }

            }
        }

    }


    fun getViewBinding(inflater: LayoutInflater) =
        ActivityAcrossTranslateBinding.inflate(inflater)


    /**
     * Continues the start flow after an outside permission flow completes.
     */
    fun onPermissionReceived() {
        questAudio()
    }


    /**
     * Stops the session and the floating window before opening history for this subtype and
     * sessionId.
     */
    internal fun toTeleconferenceRecord() {
        stopTranslate()
        destroyServer()
        startActivity(Intent(this, TeleconferenceRecordActivity::class.java).apply {
            putExtra("LX_SERVICE_NAME", subtype)
            putExtra("LX_SERVICE_ID", sessionId)
        })
    }

    /**
     * Start checks, in order: battery (type 94 only), network, then a one-time VPN tip per mode
     * key, which re-enters this method when acknowledged. A missing context id is requested again
     * and this tap ends. Cross-app main starts and every float start need overlay permission, and
     * a float tap during capture only sends the task to the background.
     */
    private fun checkVpnResult(isClickOpen: Boolean) {
        if (!getBatteryLevel()) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showLong(this@CaptureTranslateActivity, R.string.网络断开)
            return
        }
        val vpnKey = if (isAsr()) {
            MMKVConstant.SPEECH_VPN
        } else if (isCrossApp) {
            MMKVConstant.ACROSS_VPN
        } else {
            MMKVConstant.SIMULTANEOUS_VPN
        }
        if (KVManage.isVpnTips(this, vpnKey)) {
            showVpnTips(isClickOpen)
        } else {
            if (serviceContextId.isNullOrEmpty()) {
                //让服务器判断哪个场景的上下文
                vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
                return
            }
            if (isClickOpen) {
                isClickFloatView = false
                if (!PermissionUtil.getInstance()
                        .isCanDrawOverlays(this) && isCrossApp
                ) {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                    return
                }
                questAudio()
            } else {
                isClickFloatView = true
                if (isCanDraw()) {
                    if (!hasCaptured) {
                        questAudio()
                    } else {
                        moveTaskToBack(true)
                    }
                } else {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                }
            }
        }
    }

    /**
     * vpn使用提示
     */
    private fun showVpnTips(isClickOpen: Boolean) {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.检测vpn提示内容),
            getString(R.string.我知道了)
        ) {
            checkVpnResult(isClickOpen)
        }.showAsDropDown(binding.ivOpenTranslate)
    }


    /**
     * 导出弹窗
     */
    private fun exportDialog() {
        var strArr = arrayOf(
            getString(R.string.分享文本) + "(" + ".txt" + ")",
            getString(R.string.分享文本) + "(" + ".pdf" + ")",
            getString(R.string.分享文本) + "(" + ".srt" + ")"
        )
        val path = filePath
        if (path != null && FileConvertUntil.isExistsFileAndLength(path)) {
            strArr = strArr.plus(getString(R.string.分享语音))
        }
        XPopup.Builder(this)
            .watchView(binding.ivSettings)
            .atView(binding.ivSettings)
            .dismissOnTouchOutside(false)
            .asBottomList(
                "", strArr, null
            ) { position, _ ->
                when (position) {
                    0, 2 -> {
                        vm.export(subtype, sessionId, position)
                    }

                    1 -> {
                        vm.showLoading()
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = CaptureTranslateActivityExportDialogPdfClosure(this@CaptureTranslateActivity)
                        )
                    }

                    3 -> {
                        if (filePath != null) {
                            shareFile(File(filePath!!))
                        }
                    }
                }
            }.show()
    }

    fun toContract(value: Intent?) {}

    /**
     * 投屏配对弹窗
     */
    private fun showScreenProject() {
        val dialog = ScreenProjectionDialog.newInstance()
        dialog.setDialogParams(true)
        dialog.setResultListener(object : ScreenProjectionDialog.ScreenProjectResultListener {
            override fun result(successPair: Boolean) {
                if (!successPair) {
                    getString(R.string.配网失败).toastNative(this@CaptureTranslateActivity)
                    dialog.dismissAllowingStateLoss()
                }
            }
        })
        dialog.show(supportFragmentManager, "配对提示")
    }

    fun toStartCamera() {}

    /**
     * From Android Q the photo screen returns a file path in an extra. Older versions create an
     * image under capture_camera, expose it through the FileProvider authority as EXTRA_OUTPUT,
     * and keep the path for the result callback.
     */
    internal fun addCameraPex() {
        val targetFile = FileConvertUntil.createFileDirectory(
            this.filesDir.absolutePath + "/capture_camera"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = OcrTranslateActivity.bindIntent(this)
            cameraPictureResult.launch(intent)
        } else {
            val imgFile = FileConvertUntil.createImage(this, targetFile.absolutePath)
            val imgUri = FileProvider.getUriForFile(
                this, "com.mirevel.baiguotong.provider", imgFile
            )
            takePicturePath = imgFile.absolutePath
            takePictureResult.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                    MediaStore.EXTRA_OUTPUT, imgUri
                )
            )
        }
    }


    /**
     * 显示添加翻译  纠错  复制弹窗
     */
    private fun addSelectText(tv: TextView, detail: RecordDetail, isSelectAll: Boolean) {
        if (selectableTextHelper != null && selectableTextHelper!!.isShow) {
            selectableTextHelper?.dismiss()
            selectableTextHelper = null
        }

        val operateView = LayoutInflater.from(this)
            .inflate(R.layout.view_select_text_operate, null)
        selectableTextHelper = SelectableTextHelper(operateView, R.drawable.select_text_view_arrow)
        selectableTextHelper!!.showSelectView(tv, 0, detail.comments)

        addOperateViewListener(operateView)


    }

    /**
     * 为操作View中的条目添加监听
     */
    private fun addOperateViewListener(operateView: View) {
        //纠错
        operateView.findViewById<TextView>(R.id.itComment).setOnClickListener {
            if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                commentDetailDialog(captureTranslateAdapter!!.data[longClickPosition])
                selectableTextHelper?.dismiss()
            }
        }
        //高亮
        operateView.findViewById<TextView>(R.id.itHighlight).run {
            setOnClickListener {
                if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                    //翻译 详情
                    val detail = captureTranslateAdapter!!.data[longClickPosition]
                    val start = selectableTextHelper?.info?.mStart!!
                    val end = selectableTextHelper?.info?.mEnd!!
                    // Whether this removes or saves the highlight depends on the button's current
                    // text; both use the selection's start and end from the helper.
                    if (text.toString() == getString(R.string.取消高亮)) {
                        selectableTextHelper?.dismiss()
                        vm.cancelHighLight(detail, start, end)
                    } else {
                        selectableTextHelper?.dismiss()
                        vm.saveHighLight(detail, start, end)
                    }

                }
            }
        }

        //复制
        operateView.findViewById<TextView>(R.id.itCopy).setOnClickListener {
            SystemUtil.copy(selectableTextHelper?.selectedText)
            ToastUtil.showLong(this, R.string.已复制)
            selectableTextHelper?.dismiss()
        }

        // Opens the dialog in correction mode (isComment false) with the selected text as the
        // content.
        operateView.findViewById<TextView>(R.id.itCorrect).setOnClickListener {
            if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                //翻译 详情
                val detail = captureTranslateAdapter!!.data[longClickPosition]
                val selectedText = selectableTextHelper?.selectedText

                selectableTextHelper?.dismiss()

                commentDetailDialog(detail, false, selectedText!!)
            }
        }


    }

    /**
     * Opens a bottom popup anchored to the comment icon. isComment and errorContent go to both the
     * popup callback and the save listener, which decide between comment and correction behavior.
     */
    private fun commentDetailDialog(
        detail: RecordDetail, isComment: Boolean = true, errorContent: String = ""
    ) {
        val pop = BottomEditXPopup(this)
        val popupWindow = XPopup.Builder(this).watchView(binding.ivComment)
            .atView(binding.ivComment)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .setPopupCallback(
                CaptureTranslateActivityCommentDetailDialogXPopupClosure(isComment, pop, errorContent, detail)
            )
            .asCustom(pop)
        if (!popupWindow.isShow) {
            popupWindow.show()
        }

        pop.setClickSaveCommentListener(
            CaptureTranslateActivityCommentDetailDialogClosure(isComment, detail, this, errorContent, popupWindow)
        )
    }

    /**
     * Skipped while the slow-network tips layer is visible or while the earlier dialog is both
     * resumed and visible. duration -1 selects the variant without a duration.
     */
    private fun showTextTips(tipsType: TipsType, duration: Int = -1) {
        if (binding.constraintTips.visibility == View.VISIBLE) return
        if (textTipsDialog != null && (textTipsDialog == null || textTipsDialog!!.isResumed) && (textTipsDialog == null || textTipsDialog!!.isVisible)) return
        val dialog = if (duration == -1) {
            TextTipsDialog.newInstance(tipsType)
        } else {
            TextTipsDialog.newInstanceTips(tipsType, duration)
        }
        textTipsDialog = dialog
        textTipsDialog?.let { tipsDialog ->
            tipsDialog.setClickTipsSureListener(CaptureTranslateActivityShowTextTipsClickSureClosure(tipsType, this))
            tipsDialog.show(supportFragmentManager, "弹窗显示")
        }
    }

    /**
     * 修改字体大小弹窗
     */

    private fun changFontDialog() {
        if (changFontDialog != null && changFontDialog!!.isVisible) {
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(isAsr())
        changFontDialog?.run {
            show(supportFragmentManager, "显示修改字体大小")
        }
    }

    fun updateText(focusNode: Boolean) {}

    fun pauseRecording() {}

    fun resumeRecording() {}

    fun finishClick() {
        finish()
    }

    @SuppressLint("CheckResult")
    private fun doIvRightClick() {
        val ppwBinding = PpwMenuListBinding.inflate(LayoutInflater.from(mContext))
        val window =
            PopupWindowUtils.getPopupWindow(ppwBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.elevation = 35f

        @Suppress("KotlinConstantConditions")
        if (ppwBinding.root.tag != null) {
            window.setBackgroundDrawable(ColorDrawable(-1342177280))
            window.animationStyle = R.style.main_menu_animstyle
        }
        window.showAsDropDown(binding.ivSettings, 0, 0, 0)
        ppwBinding.mRcv.adapter = settingsAdapter
        mShareUtil = ShareUtil(this)

        settingsAdapter?.setOnItemClickListener { adapter, _, position ->
            shareMedia = (adapter.getItem(position) as SettingsBean).shareMedia
            isClickShare = false
            //转发
            if (shareMedia == SHARE_MEDIA.FORWARD) {
                forward()
            } else if (captureType == "56") {
                val sb = StringBuilder()
                sb.append(String.format(getString(R.string.我在平台直播), liveBean!!.platform)).append("\n").append(getString(R.string.直播平台连接))
                    .append(":").append(liveBean!!.platformUrl).append("\n").append(getString(R.string.ios用户)).append("\n").append(shareLink).append("\n").append(getString(R.string.Android用户)).append("liveId=").append(liveBean!!.liveId)
                if (!TextUtils.isEmpty(shareLink)) {
                    mShareUtil!!.share(sb.toString(), inviteTitle, "", shareListener, shareMedia)
                } else {
                    ToastUtil.showLong(this, R.string.分享失败)
                }
            } else {
                if (shareLink.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.Main, block = CaptureTranslateActivityDoIvRightClickLoadPubClosure(this))
                } else {
                    mShareUtil?.share(shareLink, inviteTitle, "", shareListener, shareMedia)
                }
            }
            window.dismiss()
        }
    }

    /**
     * 申请录音权限
     */
    internal fun questAudio() {
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String.format(getString(R.string.录音和通知权限), binding.tvTitle.text.toString())
        } else {
            String.format(getString(R.string.新增录音权限), binding.tvTitle.text.toString())
        }
        PermissionRepo.requestPex(
            this,
            PermissionType.SING_AUDIO,
            content,
            getString(R.string.不允许),
            getString(R.string.去开启),
            isAddNoticePex = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        ) {
            if (it) {
                if (!checkDefaultPingSpeed && !hasCaptured && captureType != "61" && captureType != "62" && captureType != "44" && captureType != "91" && captureType != "94") {
                    checkDefaultPingSpeed = true
                    vm.checkDefaultPingSpeed()
                } else {
                    openTranslate()
                }
            } else {
                getString(R.string.拒绝权限统一提示).toastNative(this)
            }
        }
    }

    /**
     * Debounced and requires a network. On Android R and later, on the devices checked by
     * isHuaweiIpd in non-Google builds, missing all-files access opens that settings page after
     * 550 ms and does not start translation.
     */
    internal fun openTranslate() {
        if (fastClick()) return
        if (!Config.availableNetwork) {
            ToastUtil.showShort(this, R.string.网络异常)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SystemUtil.isHuaweiIpd() && !Config.GOOGLE && !Environment.isExternalStorageManager()) {
            ToastUtil.showShort(this, R.string.文件管理权限)
            lifecycleScope.launch {
                delay(550)
                startActivity(Intent().apply {
                    action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                })
            }
        } else {
            mergeRecord()
        }
    }

    /**
     * Asked only once per screen and never for live. The database check runs on the IO dispatcher,
     * and the dialog or the start runs back on the main dispatcher.
     */
    private fun mergeRecord() {
        if (!isMergerRecord && captureType != "56") {
            isMergerRecord = true
            lifecycleScope.launch(Dispatchers.IO) {
                if (vm.isCanMerge(mLxService.name, subtype!!)) {
                    currentMergeRecord = vm.getLastTeleconferenceRecord(mLxService.name, subtype!!)
                    withContext(Dispatchers.Main) { MergeTipsTask(this@CaptureTranslateActivity).run() }
                } else {
                    withContext(Dispatchers.Main) { OpenCapturedTask(this@CaptureTranslateActivity).run() }
                }
            }
        } else {
            openCaptured()
        }
    }

    /**
     * In XPopup's asConfirm the first listener handles the confirm button (合并) and the second the
     * cancel button, which drops the merge and starts a new record.
     */
    internal fun showMergeTips() {
        val content =
            String.format(getString(R.string.当前记录), currentMergeRecord?.subheadTitle)
        XPopup.Builder(this)
            .atView(binding.tvTitle)
            .watchView(binding.tvTitle)
            .asConfirm(
                getString(R.string.温馨提示),
                content,
                getString(R.string.取消),
                getString(R.string.合并),
                {
                    lifecycleScope.launch(block = CaptureTranslateActivityShowMergeTipsMergeClosure(this))
                }, {
                    currentMergeRecord = null
                    openCaptured()
                }, false
            ).show()
    }

    /**
     * A toggle. When stopped, cross-app mode first needs screen-capture consent, whose result
     * starts the session; otherwise it starts here and may move to the background. When running,
     * it stops and removes the floating window.
     */
    internal fun openCaptured() {
        if (!hasCaptured) {    //开始翻译
            if (isCrossApp && !isAudioCaptureServiceResume) {
                startMediaProjection.launch(manager!!.createScreenCaptureIntent())
            } else {
                Log.d("翻译过程", "openCaptured  --开始启动翻译 计费")
                startTranslate(true, false)
                if (isCrossApp) {
                    moveTaskToBack(true)
                } else if (isClickFloatView) {
                    isClickFloatView = false
                    moveTaskToBack(true)
                }
            }
        } else {    //停止翻译
            Log.d("翻译过程", "stopTranslate 00")
            stopTranslate()
            destroyServer()
        }
    }

    /**
     * isStop true is a full start: it resets failCount and starts the inactivity timer, the quota
     * fetch and the audio source. false only rebuilds the translator and timers for a restart.
     * isFailChange bills under STS_BACKEND. Example of the isAi check: type 125 with source
     * "en-US" is AI, with "ja-JP" it is not.
     */
    internal fun startTranslate(isStop: Boolean = true, isFailChange: Boolean = false) {
        isAnim = false
        hasCaptured = true
        isStopFloat = false
        isAi = if (captureType == "125" || captureType == "61") {
            fromLanData.code.startsWith("zh") || fromLanData.code.contains("en")
        } else {
            false
        }

        exitTranslateTime = System.currentTimeMillis()
        Log.d("翻译过程", "开始 startTranslate isCharging==${isStop};;${mLxService.id()};;;;fromLanData.code == ${fromLanData.code}")
        if (isFailChange) {
            Config.serviceId =
                LxService.STS_BACKEND.id()
        } else {
            Config.serviceId = mLxService.id()
        }



        if (SystemUtil.isPad(this)) {
            binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close_ipad)
        } else {
            binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_closes)
        }
        binding.speakViewCir.startSpeak()

        // startRecord does its work only once per screen, so restarts keep appending to the same
        // PCM file and record.
        startRecord()
        startCountDownTimer()
        initMicro()
        if (isStop) {
            failCount = 0
            startInvalidDownTimer()
            // These three services get their quota from getQuota2 with a fixed zh-CN/en-US pair;
            // all others use getQuota.
            if (mLxService == LxService.MUTUAL_TRANSLATION ||
                mLxService == LxService.LIVE_SIMULTANEOUS_INTERPRETING ||
                mLxService == LxService.AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING
            ) {
                vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
            } else {
                vm.getQuota(
                    subtype != "SIMULTANEOUS",
                    mLxService
                )
            }
            // The audio source is chosen here: headset commands for "audio", RecordService for
            // other in-app sessions, and AudioCaptureService in cross-app mode.
            if (!isCrossApp) {
                if (type == "audio") {
                    start()
                } else {
                    startRecordService(true)
                }
            } else {
                startAudioCaptureService(true)
            }
        }
    }



    /**
     * Sends two headset commands through EventBus: first register for music state, then toggle
     * music recording. Each label shows the command value in hex, and each payload is empty.
     */
    private fun start() {
        EventBus.getDefault().post(
            SendCommandBean(
                SendCommand.REGISTER_MUSIC_START.value,
                "关注音乐状态\n(${
                    Integer.toHexString(
                        SendCommand.REGISTER_MUSIC_START.value
                    )
                })",
                ByteArray(0)
            )
        )
        EventBus.getDefault().post(
            SendCommandBean(
                SendCommand.TOGGLE_RECORD_MUSIC.value, "开始录音乐\n(${
                    Integer.toHexString(
                        SendCommand.TOGGLE_RECORD_MUSIC.value
                    )
                })",
                ByteArray(0)
            )
        )

    }

    /**
     * With true: resets the button and animation, sends the headset stop commands for "audio",
     * drops the translator, cancels the quota and inactivity timers and stops the capture service.
     * With false: only stops and closes the translator and keeps the reference. In both cases
     * hasCaptured is cleared, the last record is flushed with TTS, and the elapsed timer is
     * cancelled.
     */
    private fun stopTranslate(isCloseTranslate: Boolean = true) {
        Log.d("长时间不翻译", "停止了翻译了")
        try {
            hasCaptured = false
            Log.d("长时间不翻译", "stopTranslate AAA;;$isCloseTranslate")
            if (isCloseTranslate) {
                if (SystemUtil.isPad(this)) {
                    binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open_ipad)
                } else {
                    binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_opens)
                }
                binding.speakViewCir.stopSpeak()

                if (type == "audio") {
                    EventBus.getDefault().post(
                        SendCommandBean(
                            SendCommand.TOGGLE_RECORD_MUSIC.value, "停止录音乐\n(${
                                Integer.toHexString(
                                    SendCommand.TOGGLE_RECORD_MUSIC.value
                                )
                            })"
                        )
                    )
                    EventBus.getDefault().post(
                        SendCommandBean(
                            SendCommand.REGISTER_MUSIC_START.value, "不再关注音乐状态\n(${
                                Integer.toHexString(
                                    SendCommand.REGISTER_MUSIC_START.value
                                )
                            })"
                        )
                    )
                }
            }
            // In AI mode the speaking animation stops after a one-second delay.
            if (isAi) {
                lifecycleScope.launch {
                    delay(1000)
                    stopSpeakingAnimation()
                    withContext(
                        Dispatchers.Main,
                        CaptureTranslateActivityStopTranslateStopSpeakClosure(this@CaptureTranslateActivity)
                    )
                }
            }
            Log.d("长时间不翻译", "stopTranslate CCC")
            microSoftTranslation?.apply {
                stop()
                close(MMKVConstant.MANAGEMENT_BILLING)
            }

            if (isCloseTranslate) {
                microSoftTranslation = null
                restartPending = false
                releaseQuotaDownTimer()
                releaseInvalidDownTimer()
                if (!isCrossApp) {
                    startRecordService(false)
                } else {
                    startAudioCaptureService(false)
                }
            }
            Log.d("长时间不翻译", "stopTranslate BBB")
            vm.upDataLastRecord { finalResultSpeech, speechId ->
                ttsTranslate(finalResultSpeech, 0, speechId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            releaseCountDownTimer()
        }

    }


    /**
     * 保存录音
     */
    private fun startRecord() {
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val str = this.filesDir.absolutePath
            val file = File(str, "capture_translate")
            if (!file.exists()) {
                file.mkdir()
            }
            if (currentMergeRecord != null) {
                sessionId = currentMergeRecord?.sessionId!!
            }
            val file2 = File(file.absolutePath, "$sessionId.pcm")
            fileOutputStream = FileOutputStream(file2, true)
            filePath = file2.absolutePath
            Log.d("文件路径", "file==${file.absolutePath};;file2==${file2.absolutePath};;filePath==$filePath")
            if (captureType == "56") {  //直播创建
                subtype = "LIVE_CREATE"
            }
            vm.sessionId = sessionId
            if (currentMergeRecord != null) {
                val item = StorageUtils(
                    ServiceContextBean::class.java,
                    this@CaptureTranslateActivity
                ).getItemByTag(subString)
                serviceContextId = if (item != null && item.serviceContextId.isNotEmpty()) {
                    item.serviceContextId
                } else {
                    serviceContextId
                }
                if (serviceContextId.isNullOrEmpty()) return
                startRecordTime = currentMergeRecord!!.startRecordTime
                vm.mergerTeleconferenceRecord(currentMergeRecord!!)
            } else {
                StorageUtils(
                    ServiceContextBean::class.java,
                    this@CaptureTranslateActivity
                ).apply { saveByTag(ServiceContextBean(serviceContextId), subString) }
                startRecordTime = System.currentTimeMillis()
                vm.saveRecord(
                    fromLanData.code,//原语言
                    if (toLanData == null) "" else toLanData.code,
                    sessionId,//会议id可空
                    subtype!!,//请求业务类型
                    mLxService.name,
                    filePath!!,
                    startRecordTime,
                    titleName()
                )
            }
        }
    }

    /**
     * Estimates time from file size, in milliseconds for 16 kHz 16-bit mono. For example, 320,044
     * bytes gives (320,044 − 44) / 16 / 2 = 10,000. A missing, empty or unreadable file gives 0.
     */
    private fun getFileDuring(): Long {
        filePath?.let { filePath ->
            if (filePath.isEmpty()) return@let
            try {
                if (audioFile == null) {
                    audioFile = File(filePath)
                }
                audioFile?.let {
                    if (it.exists() && it.isFile) {
                        if (it.length() > 0) {
                            // Duration estimated from the file size, skipping a 44-byte header
                            return ((it.length() - 44) / 16 / 2)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * Skipped when the requested state was already sent or when the type is "audio"; AI sessions
     * add type 125 to the intent.
     */
    private fun startRecordService(isRecord: Boolean) {
        if (isStartService != isRecord && type != "audio") {
            isStartService = isRecord
            if (isAi) {
                startService(
                    Intent(
                        this,
                        RecordService::class.java
                    ).putExtra("isRecord", isRecord).putExtra("type", 125)
                )
            } else {
                startService(
                    Intent(
                        this,
                        RecordService::class.java
                    ).putExtra("isRecord", isRecord)
                )
            }

        }
    }

    /**
     * Passes the screen-capture consent on every intent. From Android O it uses
     * startForegroundService, as that version requires for a service started from the background.
     */
    private fun startAudioCaptureService(isRecord: Boolean) {
        Log.d("跨应用音频", "startAudioCaptureService isRecord==$isRecord")
        if (isStartService == isRecord) return
        isStartService = isRecord
        if (isAi) {
            val intent = Intent(this, AudioCaptureService::class.java).putExtra("isRecord", isRecord)
                .putExtra("resultCode", resultCode).putExtra("data", intentCoded)
                .putExtra("type", 125)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(intent)
            } else {
                this.startService(intent)
            }
        } else {
            val intent = Intent(this, AudioCaptureService::class.java).putExtra("isRecord", isRecord)
                .putExtra("resultCode", resultCode).putExtra("data", intentCoded)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(intent)
            } else {
                this.startService(intent)
            }
        }
    }

    /**
     * Without a context id it requests one and returns, and the reply calls this method again. The
     * target code is chosen from speechCode, then code, then textCode. Only region-qualified codes
     * such as "en-US" get TTS; others such as "en" show the unsupported toast.
     */
    internal fun initTTs() {
        if (needTTS) {
            Log.d("playAudio", "--tts初始化---0--")
            if (ttsServiceContentID.isEmpty()) {
                initTTsServiceID()
                Log.d("playAudio", "--tts初始化---1--")
                return
            }
            val file = File(filesDir.absolutePath, "tts_audio_path")
            if (!file.exists()) {
                file.mkdir()
            }
            val speechCode = toLanData?.let { tl ->
                if (tl.speechCode != null && tl.speechCode.isNotEmpty()) tl.speechCode else {
                    if (tl.code != null && tl.code.isNotEmpty()) tl.code else tl.textCode
                }
            }
            if (!speechCode.isNullOrEmpty() && speechCode.contains("-")) {
                if (flowTts == null) {
                    flowTts =
                        BGTTranslate.getTranslate(ttsServiceContentID)
                }
                // The listener is set again on each call, even when flowTts is reused.
                flowTts?.setResultListener(object :
                    TtsResultListener() {
                    override fun onState(state: ResultState) {
                        super.onState(state)
                        ResultState.START
                    }

                    override fun onResult(data: TtsResult?) {
                        super.onResult(data)
                        when (data?.ttsCode) {
                            TranslateCode.TTS_AUDIO -> {
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = CaptureTranslateActivityInitTTsOnResultPlayClosure(data)
                                )
                            }

                            TranslateCode.TTS_ERR -> {
                                flowTts?.release()
                                flowTts = null
                                lifecycleScope.launch(
                                    Dispatchers.Main,
                                    block = CaptureTranslateActivityInitTTsOnResultErrorToastClosure(this@CaptureTranslateActivity)
                                )
                            }

                            else -> {}
                        }
                    }
                })
                flowTts?.init(
                    buildLocalTtsParams(
                        "",
                        speechCode.toString()
                    )
                )
            } else {
                tipsSupportTts(speechCode)
            }
        }
    }

    /**
     * Speaks a saved result only outside ASR mode, for non-blank text, and when isAddTts holds.
     * The type parameter hides the field with the same name.
     */
    private fun ttsTranslate(realText: String?, type: Int, recordID: String) {
        if (isAsr()) {
            return
        }
        if (realText.isNullOrBlank() || !isAddTts()) {
            return
        }
        val tlLanCode = when {
            !TextUtils.isEmpty(toLanData.speechCode) -> toLanData.speechCode
            !TextUtils.isEmpty(toLanData.code) -> toLanData.code
            else -> toLanData.textCode
        }
        lifecycleScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateActivityTtsTranslateClosure(tlLanCode, this@CaptureTranslateActivity, recordID, realText, type)
        )
    }

    /**
     * Runs on the main dispatcher; null is stored as "", so two nulls in a row show the toast
     * once.
     */
    internal fun tipsSupportTts(targetLan: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (tipsTtsLan == targetLan) return@launch
            tipsTtsLan = targetLan.orEmpty()
            ToastUtil.showLong(
                this@CaptureTranslateActivity,
                getString(R.string.该语言不支持语音播报)
            )
        }
    }

    /**
     * Creates the translator once and registers STT, tour-STS and STS listeners on it. Each
     * listener sends results into sendResultToServer with different flags. init then runs on every
     * call with the current languages.
     */
    private fun initMicro() {
        Log.d("高精转基础--->", "microSoftTranslation  ${microSoftTranslation}")
        if (needEN) {
            needSubsidiary = !fromLanData.code.startsWith("en") && !toLanData.code.startsWith("en")
        }


        if (microSoftTranslation == null) {
            Log.d("高精转基础--->", "serviceContextId  ${serviceContextId}")
            microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
            microSoftTranslation?.setResultListener(object : SttResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    // "1"/"5": the first three consecutive errors restart the translator through
                    // stopTranslate(false); the fourth makes failCount 4, stops fully and shows a
                    // toast. "6" moves the session to STS_BACKEND and retries.
                    when (errorCode) {
                        "1", "5" -> {
                            if (hasCaptured) {
                                failCount++
                                if (failCount > 3) {
                                    stopTranslate(true)
                                    lifecycleScope.launch(
                                        Dispatchers.Main,
                                        block = CaptureTranslateActivityInitMicroOnErrorSttToastClosure(this@CaptureTranslateActivity)
                                    )
                                } else {
                                    Log.d("翻译过程", "stopTranslate 11")
                                    stopTranslate(false)
                                    lifecycleScope.launch(
                                        block = CaptureTranslateActivityInitMicroOnErrorSttRetryClosure(this@CaptureTranslateActivity)
                                    )
                                }
                            }
                        }
                        "6" -> {
                            mLxService = LxService.STS_BACKEND
                            stopTranslate(false)
                            lifecycleScope.launch(
                                block = CaptureTranslateActivityInitMicroOnErrorSttBackendRetryClosure(this@CaptureTranslateActivity)
                            )
                        }
                        else -> {

                        }
                    }
                }

                override fun onResult(bean: SttResult) {
                    super.onResult(bean)
                    val source = bean.source
                    val type = bean.type
                    Log.d("开始log-->", "SttResult onResult ${Gson().toJson(bean)}")
                    if (TextUtils.isEmpty(source)) {
                        return
                    }
                    sendResultToServer(source, bean.target, type == 1, bean.id, true, false, false)

                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    Log.d("开始log-->", "Stt onState==${state.ordinal}")
                    when (state) {
                        // START marks the session as running and opens the connection.
                        ResultState.START -> {
                            Log.d("TranslateAPI", "Stt-->开始连接  START")
                            hasCaptured = true
                            microSoftTranslation?.connect()
                        }

                        else -> {

                        }
                    }
                }

            })
            microSoftTranslation?.setResultListener(object : ITourStsResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    when (errorCode) {
                        "1", "5" -> {
                            // Unlike the STT and STS handlers, this count does not check
                            // hasCaptured.
                            failCount++
                            if (failCount > 3) {
                                stopTranslate(true)
                                lifecycleScope.launch(
                                    Dispatchers.Main,
                                    block = CaptureTranslateActivityInitMicroOnErrorITourStsToastClosure(this@CaptureTranslateActivity)
                                )
                            } else {
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityInitMicroOnErrorITourStsRetryClosure(this@CaptureTranslateActivity)
                                )
                            }
                        }
                        "6" -> {
                            mLxService = LxService.STS_BACKEND
                            stopTranslate(false)
                            lifecycleScope.launch(
                                block = CaptureTranslateActivityInitMicroOnErrorITourStsBackendRetryClosure(this@CaptureTranslateActivity)
                            )
                        }
                    }
                }

                override fun onResult(bean: ITourStsResult?) {
                    super.onResult(bean)
                    bean?.apply {
                        Log.d(
                            "翻译过程",
                            "partial==${partial};;${id};;${source};;${targetText}"
                        )
                        // ASR type 62 sends only the source text. Other types send the target text
                        // as a basic result, and as a backend result for type 31. A partial value
                        // of "1" is passed as isFinal true.
                        if (captureType == "62") {
                            if (source.isNotEmpty() && partial.isNotEmpty())
                                sendResultToServer(source, null, partial == "1", id.toString(), true, false, false)
                        } else {
                            if (partial.isNotEmpty()) {
                                sendResultToServer(
                                    source,
                                    targetText, partial == "1",
                                    id.toString(),
                                    false,
                                    captureType == "31",
                                    true
                                )
                                Log.d(
                                    "基础翻译-->", "${source};;;${targetText};;;${id}"
                                )
                            }
                        }

                    }
                }

            })
            microSoftTranslation?.setResultListener(object : StsResultListener() {
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    when (errorCode) {
                        "1", "5" -> {
                            if (hasCaptured) {
                                failCount++
                                if (failCount > 3) {
                                    stopTranslate(true)
                                    lifecycleScope.launch(
                                        Dispatchers.Main,
                                        block = CaptureTranslateActivityInitMicroOnErrorStsToastClosure(this@CaptureTranslateActivity)
                                    )
                                } else {
                                    stopTranslate(false)
                                    lifecycleScope.launch(
                                        block = CaptureTranslateActivityInitMicroOnErrorStsRetryClosure(this@CaptureTranslateActivity)
                                    )
                                }
                            }
                        }
                        "6" -> {
                            // For STS, error "6" switches to STS_BACKEND only when the current
                            // service is LIVE.
                            if (mLxService.id() == LxService.LIVE.id()) {
                                mLxService = LxService.STS_BACKEND
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityInitMicroOnErrorStsBackendRetryClosure(this@CaptureTranslateActivity)
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }

                override fun onResult(bean: StsResult) {
                    super.onResult(bean)
                    val source = bean.source
                    val type = bean.type
                    val id = bean.id
                    // The target is sent as JSON text; id must be non-null.
                    sendResultToServer(
                        source,
                        JSONObject.toJSONString(bean.target),
                        type == 1,
                        id!!,
                        true,
                        false,
                        false
                    )

                }

                override fun onState(state: ResultState) {
                    super.onState(state)
                    when (state) {
                        ResultState.START -> {
                            Log.d("TranslateAPI", "-->开始连接  START")
                            hasCaptured = true
                            microSoftTranslation?.connect()
                        }

                        else -> {

                        }
                    }
                }

            })
        }
        // The recognizer's source code prefers speechCode and falls back to code.
        val  tlLanCode = fromLanData.speechCode.takeIf {
            !it.isNullOrEmpty()
        }?: fromLanData.code

        // Type 125 always, and type 61 with a Chinese source, use the auto parameters with both
        // language pairs; everything else uses buildParams.
        if((captureType == "125")
            ||(captureType == "61" && fromLanData.code.startsWith("zh"))){
            microSoftTranslation?.init(buildParamsAuto(fromLanData.code, toLanData.code, fromLanData.code, toLanData.code, fromLanData.code, toLanData.code, mLxService, subtype))
        }else{
            microSoftTranslation?.init(buildParams(tlLanCode, toLanData?.code ?: "", mLxService, subtype))
        }
    }



    /**
     * 发送消息通知
     */
    private fun sendResultToServer(
        source: String?,
        target: String?,
        isFinal: Boolean,
        recordID: String,
        isLive:Boolean,
        isBackend: Boolean,
        isBasic: Boolean,
    ) {
        failCount = 0
        // 同传跳转内容到直播
        if(isLive){
            val bean = P2PMsgBean()
            bean.fromId = MQTTHelper.uid
            bean.toId = groupId
            bean.id = System.currentTimeMillis().toString()
            bean.msgType = "5"
            bean.contentType = "1"
            bean.contentFormat = ""
            bean.content = if (!source.isNullOrEmpty()) source else ""
            // Published with QoS 1 to the topic's temporaryGroup/sendMessage path, addressed to
            // groupId.
            bean.status = if(isFinal) "2" else "1" // 1 为临时 2 为永久
            // 通道号56语音转文字增加目标语言返回
            if(captureType == "56"){
                val json = JSONObject().apply {
                    put("to", toLanData.code)
                    val toText = runCatching { JSONObject.parseObject(target) }.getOrNull()
                    // 取最后一个译文
                    var toCode = ""
                    // Each entry overwrites toCode, so only the last value of the parsed target
                    // object is sent; a null or unparsable target leaves toCode empty.
                    toText?.map { toCode = it.value.toString() }
                    put("text", toCode)
                }
                bean.translation = if (!target.isNullOrEmpty()) json.toJSONString() else ""
            } else {
                bean.translation = if (!target.isNullOrEmpty()) target else ""
            }
            MQTTHelper.getInstance().pubP2PMsg(Gson().toJson(bean), "$topicNo/temporaryGroup/sendMessage", 1, null)
        }

        if(isValQuotaTime && hasCaptured) {
            //判断额度预警提示
            if (isFinal && totalTime > 0L) {
                startQuotaDownTimer()
            }
        }
        runCatching {
            //保存翻译记录
            RecordDetail().apply {
                this.fromLan = fromLanData.code
                this.toLan = if (toLanData != null) toLanData.code else ""
                this.sessionId = this@CaptureTranslateActivity.sessionId
                this.partial = !isFinal
                this.source = source
                this.target = target
                this.progressEnd = getFileDuring()
                this.id = recordID.toLong()
                // The save path depends on the flags: type 62 and basic results save with recordID
                // set to the id, backend results go to saveBackendTranslate, and the default path
                // passes needSubsidiary and isCrossApp. Every path except type 62 speaks the saved
                // text through ttsTranslate.
                if (startRecordTime > 0L) {
                    val recordTime = DateUtil.getTimeStr(
                        startRecordTime, "yyyyMMdd_HH_mm_ss"
                    )

                    //隐藏同传/AI同传提示语
                    exitTranslateTime = System.currentTimeMillis()
                    if(binding.constraintTips.visibility == View.VISIBLE){
                        binding.constraintTips.visibility = View.GONE
                    }

                    if(captureType == "62"){
                        // 云会议语音识别服务逻辑
                        this.recordID = this.id
                        vm.saveRecordDetail(this, recordTime!!, captureType, fileText, groupId, topicNo)
                    } else if (isBackend){
                        //录制后智能翻译的内容不添加翻译迭代标识
                        vm.saveBackendTranslate(this, recordTime!!, captureType, fileText) { source, id ->
                            ttsTranslate(source, 0, id)
                        }
                    } else if (isBasic) {
                        // 录制后翻译逻辑
                        this.recordID = this.id
                        vm.saveRecordDetail(this, recordTime!!, captureType, fileText, groupId, topicNo) { source, id ->
                            ttsTranslate(source, 0, id)
                        }
                    } else {
                        vm.saveRecordDetail(this, recordTime!!, needSubsidiary, isCrossApp, captureType, fileText) { target, id ->
                            ttsTranslate(target, 0, id)
                        }
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 是否走文字转语音
     */
    private fun isAddTts(): Boolean =
        needTTS && AudioManageUtil.isHeadDevice() && Condition.isConnectBluetooth() && Condition.isPariBroadcast()

    /**
     * 是否为asr类型
     */
    private fun isAsr(): Boolean =
        captureType == "42" || captureType == "62"

    /**
     * Puts shareLink into the forward buffer as a type "1" message and opens the friend picker.
     */
    private fun forward() {
        ForwardMsg.getInstance().clear()
        val msgData = MsgData()
        msgData.message_type = "1"
        msgData.content = shareLink
        msgData.sender_id = MQTTHelper.uid
        ForwardMsg.getInstance().insertForward(msgData)
        startActivity(Intent(this, ForwardFriendActivity::class.java).putExtra("forward", true))
    }

    /**
     * When the base class swaps the pair, a running session is updated; it always returns false.
     */
    override fun exchangeLanguage(): Boolean {
        if(super.exchangeLanguage()){
            // 重新开始识别
            isKeen()
        }
        return false
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {

        Log.d("TranslateAPI", Gson().toJson(event))
        if(!event.isShow()){
            if(event.choice == mLxService.id()){
                if (event.data != null) {
                    if (event.type  == "FROM") {
                        fromLanData = event.data
                        if (event.toData != null) {
                            toLanData = event.toData
                        }
                    } else if (event.type == "TO") {
                        toLanData = event.data
                    }
                    if(captureType == "42"){
                        binding.tvAsrFrom.text = fromLanData.name

                        //如果底部弹出框显示，则更新语言
                        bottomXPopup?.let {
                            if(it.isShow) bottomXPopup!!.setLanguage(fromLanData.name, "", fromLanData.code, "")
                        }
                    }else if(captureType == "62"){
                        LanCacheUtils.getInstance().saveItemByTag(fromLanData, AppUtil.languageType + "_" + "${mLxService.id()}TO")
                        binding.tvAsrFrom.text = fromLanData.name
                        //如果底部弹出框显示，则更新语言
                        bottomXPopup?.let {
                            if(it.isShow) bottomXPopup!!.setLanguage(fromLanData.name, "", fromLanData.code, "")
                        }
                    }else{
                        setLanguageText()
                        //如果底部弹出框显示，则更新语言
                        bottomXPopup?.let {
                            if(it.isShow) bottomXPopup!!.setLanguage(fromLanData.name, toLanData.name, fromLanData.code, toLanData.code)
                        }
                    }
                    //当切换语言之后，走更新Keen逻辑
                    isKeen()
                }
            }
        }
    }

    /**
     * Only during capture. It flushes the last record first. Types 125 and 61 rebuild the
     * translator and start fully again after 1500 ms. Others switch languages on the live
     * translator, or build one if none exists.
     */
    private fun isKeen() {
        if(hasCaptured){
            var fromCode = fromLanData.speechCode
            if(fromCode.isNullOrEmpty()){
                fromCode = fromLanData.code
            } else {
                fromCode = fromLanData.speechCode
            }

            // 更新最后一条翻译记录
            vm.upDataLastRecord()
            if(captureType == "125" || captureType == "61") {
                // 断开后延迟重新开始翻译
                microSoftTranslation?.stop()
                microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
                microSoftTranslation = null
                lifecycleScope.launch {
                    delay(1500)
                    startTranslate()
                }
            } else {
                if(microSoftTranslation == null){
                    initMicro()
                } else {
                    microSoftTranslation?.exChangLan(fromCode, if (toLanData == null) "" else toLanData.code, 0)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveNum(content: LiveNumEvent) {
        //人数为空时显示0
        if (TextUtils.isEmpty(content.num)) {
            content.num = "0"
        }
        binding.tvTitleLiveNum.text =
            content.num + resources.getString(R.string.人观看)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(MqttException::class)
    fun liveNum(content: LiveGroupEvent) {
        if ("del" == content.type) {
            ToastUtil.showLong(this@CaptureTranslateActivity, getString(R.string.通话结束))
            finishAndRemoveTask()
        } else if (("live" == content.type)) {
            groupId = content.id
            topicNo = content.topic
            shareLink = if (TextUtils.isEmpty(currentUser.getLiveInfo())) {
                content.shareLink
            } else {
                JSONObject.parseObject(currentUser.getLiveInfo(), LiveSettingEvent::class.java).shareLink
            }
            vm.addPubTopic(topicNo){transM->lifecycleScope.launch(Dispatchers.Main) {
                ShareLinkTask(this@CaptureTranslateActivity, transM).run()
                }
            }
        }
    }

    @Subscribe
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        try {
            if (event.byteArray.isNotEmpty()) {
                if (hasCaptured) {
                    if(isAi){
                        if(!isSpeaking){
                            startSpeakingAnimation()
                        }
                    } else {
                        binding.speakViewCir.startSpeak()
                    }
                    //发送语音
                    microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                }
                //需要录音
                if(needRecord)
                    fileOutputStream?.write(event.byteArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the runnable, which reposts itself while isSpeaking stays true.
     */
    private fun startSpeakingAnimation() {
        isSpeaking = true
        handler.post(animateRunnable)
    }

    private fun stopSpeakingAnimation() {
        isSpeaking = false
        handler.removeCallbacks(animateRunnable)
    }

    @Subscribe
    fun onAudioEvent(event: AudioEvent) {
        try {
            if (event.byteArray.isNotEmpty() && hasCaptured) {
                microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                binding.speakViewCir.startSpeak()
                fileOutputStream?.write(event.byteArray)

            }
            //无悬浮窗权限时停止翻译
            if (!isCanDraw() && hasCaptured) {
                if(!isStopFloat){
                    isStopFloat = true
                    Log.d("翻译过程", "stopTranslate 44")
                    stopTranslate();
                    destroyServer()
                }
            }
        } catch (e: Exception) {
            Log.e("音频数据", "onAudioEvent e==" + e.message)
            e.printStackTrace()
        }
    }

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
                    delay(850)
                    finish()
                }
            }

            "录音初始化失败" -> {
                Log.d("翻译过程", "stopTranslate 录音初始化失败")
                stopTranslate()
                destroyServer()
                stopService(Intent(this, RecordService::class.java))
                dataBottoming()
            }

        }
    }

    @Subscribe
    fun onArrearsEvent(event: ArrearsEvent) {
        lifecycleScope.launch {
            if (isPause) return@launch
            delay(850)
            withContext(Dispatchers.Main, CaptureTranslateActivityOnArrearsEventBalanceClosure(this@CaptureTranslateActivity))
        }
    }

    /*
    同声传译侧滑小窗开始停止事件

     */
    @Subscribe
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        lifecycleScope.launch(Dispatchers.Main){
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
                lifecycleScope.launch(block = CaptureTranslateActivityStopTranslateFromFloatFailRetryClosure(this@CaptureTranslateActivity))
            }else if (event.errorType==ErrorType.ERR_RESOURCES){
                failCount++
                if (failCount>3){
                    stopTranslate(true)
                    lifecycleScope.launch(Dispatchers.Main, block = CaptureTranslateActivityStopTranslateFromFloatResourceToastClosure(this@CaptureTranslateActivity))
                }else{
                    stopTranslate(false)
                    microSoftTranslation=null
                    lifecycleScope.launch(block = CaptureTranslateActivityStopTranslateFromFloatResourceRetryClosure(this@CaptureTranslateActivity))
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
                isStartClickFloat = true
                Log.d("翻译过程", "startFloatServer  --开始启动翻译 计费")
                startTranslate(true)
            }
        }
    }

    @Subscribe
    fun failMicrosConnect(event:ReconnectionEvent){
        if (hasCaptured&&!invalidTimer){
            Log.d("翻译过程", "stopTranslate  因为翻译过程 listener 为null的情况，重启一下")
          stopTranslate(false)
          restartPending = true
          lifecycleScope.launch {
              delay(1_200)
              if(restartPending && !hasCaptured)  startTranslate()
              restartPending = false
          }
            }
    }

    /////////////////////////////////////////计费相关方法//////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargingEvent(event: ChargingEvent) {
        try {
            if (hasCaptured) {
                if (isStartClickFloat) {
                    isStartClickFloat = false
                    totalTime = event.totalTime!! * 60000
                    Log.d("时间长", "onChargingEvent totalTime==$totalTime")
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
        if (hasCaptured&&isPause) {
            //显示悬浮窗
            if(isCanDraw()){
                startFloatWindowService()
            }else{
                if (!isClickShare)  stopTranslate()
            }
        }else{
            if (isPause){
                releaseQuotaDownTimer()
            }
        }
    }

    @Suppress("DEPRECATION")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent?) {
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
     * The connected icon is used when either pairing check passes, with tablet-sized icons on
     * pads.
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

    /**
     * Stops the session. When it is in the background or cross-app, the floating window is started
     * if the network is back, and the float gets a time event of -1.
     */
    private fun failNetWork() {
        Log.d("翻译过程", "stopTranslate 77")
        stopTranslate()

        if (isPause || isCrossApp) {
            Log.d("悬浮窗-->", "FloatWindow--failNetWork()")
            if (Config.availableNetwork){
                startFloatWindowService(false)
            }

            //显示悬浮窗
            EventBus.getDefault().post(FloatServiceTimeEvent(-1L))
        }
    }

    /**
     * Publishes {"type":"live","groupId":...} to /group/delGroup once per screen.
     */
    private fun closeLive() {
        if (hasLive) {
            return
        }
        hasLive = true
        val jsonObject = JSONObject()
        jsonObject["type"] = "live"
        jsonObject["groupId"] = groupId
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/delGroup", 1, null)
    }

    /**
     * millisInFuture is the current epoch time, so the timer runs on until cancelled. Each tick
     * adds a second to the clock. After a slow network rate has held on more than five ticks in a
     * row (the seventh slow tick, since the count starts at 0), it shows the tips layer, or a
     * notification while paused. One fast tick resets the count.
     */
    private fun startCountDownTimer() {
        releaseCountDownTimer()
        countDownTimer = object : CountDownTimer(System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentTime = currentTime!! + 1000
                format = if (currentTime!! > DateUtil.getLongTime() + 1000 * 60 * 59) {
                    "HH:mm:ss"
                } else {
                    "mm:ss"
                }
                binding!!.elapsedTime.text = DateUtil.getTimeStr(currentTime!!, format)
                val networkNumber = NetworkUtil.updateNetwork()
                Log.d(
                    "检测网络速率",
                    "${System.currentTimeMillis() - exitTranslateTime};;networkNumber==$networkNumber;;$hasCaptured;;isAnim==$isAnim;;isAnimCount==$isAnimCount"
                )
                if (networkNumber < 8.0
                    && System.currentTimeMillis() - exitTranslateTime > 3000 &&
                    hasCaptured && captureType != "61" && captureType != "62" && captureType != "44" && captureType != "91" && captureType != "94"
                ) {
                    if (isAnimCount > 5 && !isAnim) {

                        if (!isPause) {
                            networkTipsAnim(binding!!.constraintTips)
                        } else {
                            isAnim = true
                            val title = getString(R.string.切换节点)
                            val content = getString(R.string.切换节点回到页面)
                            addNotification(title, content)
                        }
                    } else {
                        isAnimCount += 1
                    }
                } else {
                    isAnim = false
                    isAnimCount = 0
                }
            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * The layer appears only once the slow count is above 5, while the layer is hidden and no tips
     * dialog is resumed. Its close button resets the counters, except in edit mode.
     */
    private fun networkTipsAnim(tips: Layer){
        if (isAnimCount > 5 && !tips.isVisible && (textTipsDialog == null || !textTipsDialog!!.isResumed)) {
            isAnim = true
            tips.isVisible = true
            binding!!.ivClose.setOnClickListener {
                if (isEditing) return@setOnClickListener
                tips.isVisible = false
                isAnim = false
                isAnimCount = 0
            }
        }
    }

    /**
     * Restarts from quotaTime 0. Every tick calls perMinute when quotaTime is a multiple of 60,000
     * and then adds 5000. It stops when less than 5000 ms remain: with totalTime 120,000, the 24th
     * tick makes quotaTime 120,000 and stops, while the 23rd leaves exactly 5000.
     */
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        MyTimer.startTimer(this, 5000L) {
            isValQuotaTime = false
            if (quotaTime % (1000 * 60) == 0L || quotaTime == 0L) {
               microSoftTranslation?.perMinute()
            }
            quotaTime += 5000L
            Log.d(
                "TranslateAPI",
                "开始计时 剩下时间==${totalTime - quotaTime}::$totalTime;;$quotaTime;;isPause==$isPause"
            )
            if (totalTime - quotaTime < 5 * 1000) {
                stopTranslate()
                if (!isPause) {
                    handleInsufficientBalance()
                }else{
                    EventBus.getDefault().post(ArrearsEvent())
                }
            }
        }
    }

    /**
     * Every 10 s it compares now with the last ASR time stored under SAVE_ASR. A missing entry
     * throws inside the try and the tick is skipped. After 180,000 ms of silence during capture it
     * fires once: normal mode asks in a dialog or stops with a notification when paused, and the
     * other mode restarts silently.
     */
    private fun startInvalidDownTimer() {
        releaseInvalidDownTimer()
        Log.d("长时间不翻译", "开始校验3分钟")
        invalidDownTimer = object : CountDownTimer(System.currentTimeMillis(), 10 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val asrTimeBean =
                        MMKVPreferencesUtils.getParcelable(MMKVConstant.SAVE_ASR, AsrTimeBean::class.java)!!
                    Log.d(
                        "长时间不翻译",
                        "hasCaptured==$hasCaptured;bean==${GsonTools().toJson(asrTimeBean)};;${System.currentTimeMillis() - asrTimeBean.time}"
                    )
                    if (hasCaptured && System.currentTimeMillis() - asrTimeBean.time >= 1000 * 60 * 3//3分钟无对话
                        && !invalidTimer
                    ) {
                        Log.d("长时间不翻译", "isPause==$isPause;isCrossApp==$isCrossApp")
                        invalidTimer = true
                        if (!isPause) {//在当前页面
                            if (normalModel) {
                                showNoResponseDialog()
                            } else {
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityStartInvalidDownTimerOnTickRestartClosure(this@CaptureTranslateActivity)
                                )
                            }
                        } else {//不在当前页面
                            Log.d("长时间不翻译", "BBB")
                            if (normalModel) {
                                stopTranslate()
                                EventBus.getDefault().post(FloatServiceTimeEvent(-4L))
                                val title = getString(R.string.暂停翻译)
                                val content = getString(R.string.识别无响应)
                                addNotification(title, content)
                            } else {
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityStartInvalidDownTimerOnTickPausedRestartClosure(this@CaptureTranslateActivity)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * The title is also the channel id. Without the notification permission on Android 13 and
     * later nothing is posted. 切换节点 notifications share one id and all others share another, so
     * each kind replaces its previous notification.
     */
    private fun addNotification(title: String,content:String) {
        createNotificationChannelA(title)
        val builder = NotificationCompat.Builder(this, title)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val notificationId = if (TextUtils.equals(title,getString(R.string.切换节点))){
            16666
        }else{
            16667
        }
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Uses the title as both the channel id and its description, and the app name as the channel
     * name.
     */
    private fun createNotificationChannelA(descriptionText: String) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = resources.getString(R.string.appName)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(descriptionText, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Also resets the slow-network count, so the next session starts counting from 0.
     */
    private fun releaseCountDownTimer() {
        isAnimCount = 0
        countDownTimer?.cancel()
        countDownTimer = null

    }

    /**
     * Stops the shared MyTimer and resets the used time, so the next start counts from 0.
     */
    private fun releaseQuotaDownTimer() {
        isValQuotaTime = false
        quotaTime = 0
        MyTimer.stopTimer()
    }

    /**
     * Stores the current time as the last ASR time, so the next inactivity check counts from now.
     */
    private fun releaseInvalidDownTimer() {
        invalidTimer = false
        invalidDownTimer?.cancel()
        invalidDownTimer = null
        MMKVPreferencesUtils.putParcelable(MMKVConstant.SAVE_ASR, AsrTimeBean(System.currentTimeMillis(),true))
    }

    /**
     * Ignored while captureType is "56", so a live broadcast is ended only through paths that set
     * it to "0" first. Otherwise FinishCaptureEvent is posted before closing.
     */
    override fun finish() {
        if (captureType == "56"){
            return
        }
        EventBus.getDefault().post(FinishCaptureEvent())
        super.finish()
    }

    /**
     * Returning to the screen removes the floating window, reloads the records, refreshes the hot
     * words and checks that the live broadcast still exists. A pending network tip is shown again
     * after 800 ms by forcing the count to 6. Tablet sizes are applied here.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        isClickShare = false
        dataBottoming()
        destroyServer()
        if (isAnim){
            lifecycleScope.launch {
                delay(800)
                isAnimCount = 6
                networkTipsAnim(binding!!.constraintTips)
            }
        }
        vm.getHotWordList()
        if (captureType == "56" && liveBean != null) {
            vm.isExistLive(liveBean!!.liveId)
        }
        if (SystemUtil.isPad(this)) {
            upDataIvHeadsetUi()
            binding!!.ivBack.setImageResource(R.drawable.icon_top_back_ipad)
            binding!!.ivEdit.setImageResource(R.drawable.ic_capture_edit_ipad)
            binding!!.ivLabel.setImageResource(R.drawable.ic_capture_label_ipad)
            binding!!.ivComment.setImageResource(R.drawable.ic_capture_comment_ipad)
            binding!!.ivCamera.setImageResource(R.drawable.ic_capture_camera_ipad)
            binding!!.ivFloatTag.setImageResource(R.drawable.ic_capture_float_ipad)
            binding!!.elapsedTime.setTextSize(17f)
            binding!!.tvTitle.setTextSize(23f)
            languageBinding.tvFrom.setTextSize(20f)
            languageBinding.tvTo.setTextSize(20f)
            languageBinding.ivSwitch.setImageResource(R.drawable.icon_switch_ipad)
            val layoutParams = binding!!.ivFloatTag.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_200)
            binding!!.ivFloatTag.layoutParams = layoutParams
        }
    }

    private fun isCanDraw(): Boolean {
        return PermissionUtil.getInstance().isCanDrawOverlays(this)
    }

    /**
     * Back is ignored while editing; live sessions ask before ending.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (isEditing) return true
            if (captureType == "56") {
                finishLive()
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        dataBottoming()
    }

    /**
     * Marks the screen as background for the notification and float paths.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * The key-up event also finishes the screen, except while editing.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back key-up also calls finish, even after onKeyDown handled the key-down, except while
        // editing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isEditing) return true
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Starts the floating window only with overlay permission, passing the session, the service
     * name and the network state.
     */
    internal fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
        if (isCanDraw()) {
            val it = Intent(this, FloatCaptureService::class.java)
            it.putExtra("sessionId", sessionId)
            it.putExtra("mLxService", mLxService.name)
            it.putExtra("isConnectNet", isConnectNet)
            startService(it)
        }
    }

    /**
     * Tears down in order: close the live broadcast, report the PCM path for types 31 and 35 when
     * the pair is not a basic one, stop the animation and the translator, stop all three services,
     * close the PCM stream, remove the forever observer, cancel the timers and audio playback,
     * send the headset stop commands for "audio", then unregister from EventBus.
     */
    override fun onDestroy() {

        if (captureType == "56") closeLive()
        if (captureType == "31" || captureType == "35")
            if (!SuiteQuotaUntil.isBasicCode(fromLanData.code, toLanData.code)) {
                Log.d("uploadFile", "filePath==$filePath")
                EventBus.getDefault().post(CopyAudioLogEvent(filePath))
            }

        // 暂停语音动画
        if (isSpeaking) stopSpeakingAnimation()

        // 重置音频管理工具
        AudioManageUtil.restoreAudio()
        Config.serviceId = 0
        releaseTranslation()

        AudioManageUtil.destroyAudioRecord()
        microSoftTranslation?.run {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
            microSoftTranslation = null
        }
        stopService(Intent(this, RecordService::class.java))
        stopService(Intent(this, AudioCaptureService::class.java))
        stopService(Intent(this, FloatCaptureService::class.java))
        runCatching { fileOutputStream?.close() }
        fileOutputStream = null

        super.onDestroy()
        // The stored observer is the one registered with observeForever, so this removes it.
        quotaObserver?.let { vm.quota.removeObserver(it) }
        binding.speakViewCir.stopSpeak()
        MyTimer.stopTimer()
        releaseInvalidDownTimer()
        releaseCountDownTimer()

        PlayAudioUtil.destroy()

        if (type == "audio") {//重置监听通知状态,还原耳机
            EventBus.getDefault().post(
                SendCommandBean(
                    SendCommand.TOGGLE_RECORD_MUSIC.value,
                    "停止录音乐\n(${Integer.toHexString(SendCommand.TOGGLE_RECORD_MUSIC.value)})"
                )
            )
            EventBus.getDefault().post(
                SendCommandBean(
                    SendCommand.REGISTER_MUSIC_START.value,
                    "不再关注音乐状态\n(${Integer.toHexString(SendCommand.REGISTER_MUSIC_START.value)})"
                )
            )
        }

        EventBus.getDefault().unregister(this)
    }

    /**
     * 销毁服务
     */
    private fun destroyServer() {
        if (!isCrossApp) stopService(Intent(this@CaptureTranslateActivity, FloatCaptureService::class.java))
    }

    /**
     * 暂停翻译
     */
    private fun releaseTranslation() {
        microSoftTranslation?.run {
            stop()
            close(MMKVConstant.MANAGEMENT_BILLING)
        }
    }

    /**
     * A live broadcast asks before ending; other sessions use the base back action.
     */
    override fun onClickBack(view: View) {
        if (liveBean == null)
            super.onClickBack(view)
        else
            finishLive()
    }

    /**
     * Confirming closes the live broadcast and sets captureType to "0" so that finish() runs.
     */
    private fun finishLive() {
        getTipsPPW(
            getString(R.string.是否结束直播),
            {},
            { lifecycleScope.launch { closeLive(); captureType = "0"; finish() } }
        ).showAsDropDown(binding.tvTitle)
    }

    /**
     * Does nothing while the base wait popup is showing. It stops translation, then the cancel
     * button closes the live broadcast and the confirm button opens recharge.
     */
    private fun finishBalance() {
        if (waitPPW?.isShowing == true) return
        stopTranslate()
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            getString(R.string.关闭直播),
            getString(R.string.充值),
            {
                when (it.id) {
                    R.id.tv_cancel -> {
                        lifecycleScope.launch {
                            closeLive()
                            captureType = "0"
                            finish()
                        }
                    }

                    R.id.tv_sure -> {
                        startActivity(Intent(this@CaptureTranslateActivity, MyAccountPayActivity::class.java))
                    }
                }
            }
        ).showAsDropDown(binding.tvTitle)
    }

    /**
     * With keepPrompt 1 the prompt state for this type is saved as false.
     */
    private fun showTips() {
        val promptDialog = when (type) {
            "tws" -> PromptDialog.newInstance(TipsType.ONLINE_SIMULTANEOUS_INTERPRETING)
            else -> PromptDialog.newInstance(TipsType.CROSS_APPLICATION)
        }

        promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
            override fun clickSure(keepPrompt: Int) {
                if (keepPrompt == 1)
                    PromptDialog.PromptDialogManager.setDialogState(
                        this@CaptureTranslateActivity, when (type) {
                            "tws" -> TipsType.ONLINE_SIMULTANEOUS_INTERPRETING
                            else -> TipsType.CROSS_APPLICATION
                        }, !true
                    )
            }
        })
        promptDialog.show(supportFragmentManager, "不再提示")
    }

    /**
     * The four choices: end, continue (restart in the float for cross-app), switch to the other
     * mode permanently and restart, or stop and show the long-silence tip.
     */
    private fun showNoResponseDialog() {
        val cancelDialog = CaptureNoResponseDialog()
        cancelDialog.setDialogParams(false)
        cancelDialog.setVibratorClickListener(object : CaptureNoResponseDialog.VibratorClickListener {
            override fun clickType(isCancel: Int) {
                //0 结束
                if (isCancel == MMKVConstant.constant_0) {
                    stopTranslate()
                    destroyServer()
                }
                // 1 继续
                else if (isCancel == MMKVConstant.constant_1) {
                    if (isCrossApp) startFloatWindowService()
                    stopTranslate(false)
                    lifecycleScope.launch(block = CaptureTranslateActivityShowNoResponseDialogClickTypeContinueClosure(this@CaptureTranslateActivity))
                }
                // 2 调整设置
                else if (isCancel == MMKVConstant.constant_2) {
                    normalModel = false
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.LIVE_SETT_MODEL, false)
                    if (isCrossApp) startFloatWindowService()
                    stopTranslate(false)
                    lifecycleScope.launch(block = CaptureTranslateActivityShowNoResponseDialogClickTypeAdjustSettingsClosure(this@CaptureTranslateActivity))
                }
                // 3 你可能长时间没说话
                else if (isCancel == MMKVConstant.constant_3) {
                    stopTranslate()
                    destroyServer()
                    showTextTips(TipsType.LONG_TIME_NO_TRANSLATION)
                }
            }
        })
        cancelDialog.show(supportFragmentManager, "10s倒计时+震动提示")
    }

    // 耳机断开
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disConnect(event: DisconnectEvent) {
        PlayAudioUtil.destroy()
        if (type == "tws" || type == "audio") {
            ToastUtil.showLong(this, getString(R.string.尚未连接耳机))
            finish()
        }
    }

    /**
     * Only type 94 checks the battery; below 20 percent the screen closes and the start is
     * refused.
     */
    private fun getBatteryLevel(): Boolean {
        if (captureType == "94") {
            val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
            if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < 20) {
                ToastUtil.showLong(this, R.string.当前电量过低无法使用);
                finish()
                return false
            }
        }
        return true
    }

    // 低电量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowBatteryEvent(event: LowBatteryEvent?) {
        if (captureType == "94" && isPause && isCanDraw())
            lifecycleScope.launch(Dispatchers.Main) {
                destroyServer()
                EventBus.getDefault().post(FloatServiceEvent("切换到同传界面,暂停翻译"))
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.当前电量过低无法使用);
                delay(1500)
                finish()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun getAudio(event: TwsEvent) {
        // At an 8000 Hz source rate the audio is passed through SocketUtil.resampleMultiply2
        // before translation and before it is written to fileOutputStream below; other rates go
        // straight through.
        if (PhoneAttrBean.sampleRate == 8000L) {
            microSoftTranslation?.sound2SoundTranslate(SocketUtil.resampleMultiply2(event.audioData), false)
            binding.speakViewCir.startSpeak()
            if (!isCanDraw() && hasCaptured && !isStopFloat) {
                isStopFloat = true
                stopTranslate()
                destroyServer()
            }
        } else {
            microSoftTranslation?.sound2SoundTranslate(event.audioData, false)
            binding.speakViewCir.startSpeak()
        }
        // Every packet is also appended to the recording file when a stream is open; with no
        // stream this is a no-op. The file is always 16 kHz, the rate getFileDuring assumes.
        fileOutputStream?.write(if (PhoneAttrBean.sampleRate == 8000L) SocketUtil.resampleMultiply2(event.audioData) else event.audioData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: PayResultEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipEvent(event: VipRefundEvent) {
        Log.d("mqtt消息vip通知", "同传页面收到vip更新通知")
        vm.getQuota2(subtype == "ACROSS", mLxService, "zh-CN", "en-US")
    }

    /**
     * Shares through the FileProvider authority with a type taken from the extension. Assigning
     * flags replaces the read grant added before it, so the grant is added again afterwards.
     */
    internal fun shareFile(file: File) {
        if (FileConvertUntil.isExistsFile(file)) {//进行分享并给出提示
            val shareFileIntent = Intent(Intent.ACTION_SEND)
            shareFileIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    file
                )
            )
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareFileIntent.type = when (file.extension.lowercase()) {
                "txt", "srt" -> "text/plain"
                "pdf" -> "application/pdf"
                else -> "*/*"
            }
            shareFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(shareFileIntent, getString(R.string.分享文件)))

            runOnUiThread {
                ToastUtil.showLong(
                    mContext,
                    java.lang.String.format(getString(R.string.历史记录目录), file.absolutePath)
                )
            }
        } else {
            runOnUiThread {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** 高精翻译切换为基础翻译 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(event: TranslateEvent){
        if (event.isTranslate == 3) {
            if(captureType == "91"||captureType== "94"){
                Log.d("高精转基础--->","TranslateEvent")
                microSoftTranslation?.stop()
                microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
                microSoftTranslation = null
                startTranslate(false)
            }
        }
    }





    /** 直播设置更新通知 **/
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        when (event.type) {
            MMKVConstant.constant_0 -> {
                //Bluetooth
                /** 蓝牙监听 **/
                if (!Condition.isPariBroadcast()) PlayAudioUtil.destroy()
                needTTS = (captureType != "56" && captureType != "42"
                        && captureType != "62" && captureType!= "94" && !isCrossApp && Condition.isPariBluetooth())
            }
            MMKVConstant.constant_1->{
                currentPair = Pair("","")
            }
            MMKVConstant.constant_2 -> {
                needEN = captureType == "31" && KVManage.getBoolean(MMKVConstant.open_en, false)
            }
            MMKVConstant.constant_3 -> {
                /** 需要开启 通话录音 **/
                needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
            }
            MMKVConstant.constant_4 -> {
                normalModel = KVManage.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
            }
            MMKVConstant.constant_5 ->{
                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
            MMKVConstant.constant_6 ->{

                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
            MMKVConstant.constant_7 ->{
                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//切换蓝牙
    fun onEvent(event: ProfileEvent){
        upDataIvHeadsetUi()
    }

    /**
     * Not shown for types 56, 91 and 94. ASR types get an empty target. The shadow mask and
     * disabled language labels stay until the sheet calls dismiss.
     */
    private fun showBottomDialog(isGone:Boolean = false,list:MutableList<SystemFieldListData>? = null){

        if (captureType != "56" && captureType!= "91"&& captureType!= "94") {
            bottomXPopup = CaptureBottomXPopup(
                this,
                fromLanData.name,
                if (isAsr()) "" else toLanData.name,
                false,
                false,
                this,hotVm,
                mLxService!!,
                isAsr(),
                fromLanData.code,
                if (isAsr()) "" else toLanData.code

                )
            bottomXPopup!!.setBottomSheetListener(this)

            val builder =
                XPopup.Builder(this).watchView(binding.tvTitle).hasShadowBg(false).enableDrag(false)
                    .isViewMode(true).atView(binding.tvTitle)
                    .asCustom(bottomXPopup)
            builder.show()
            binding.shadowMask.visibility = View.VISIBLE
            languageBinding.tvFrom.isEnabled=false
            languageBinding.tvTo.isEnabled=false

        }
    }


    /**
     * The sheet's start button uses the same checks as the main start button.
     */
    override fun startTransition() {
        checkVpnResult(true)
    }

    /**
     * Switching back to phone capture makes TTS depend on the same type and pairing rules as
     * initView.
     */
    override fun setPhone() {
        isCrossApp = false
        needTTS = (captureType != "56" && captureType != "42"
                && captureType != "62"&& captureType != "94"&&  !isCrossApp && Condition.isPariBluetooth())
    }

    override fun dismiss() {
        if (binding.shadowMask.visibility == View.VISIBLE){
            binding.shadowMask.visibility = View.GONE
            languageBinding.tvFrom.isEnabled = true
            languageBinding.tvTo.isEnabled= true

        }
    }

    override fun startFromLanguage() {
        changeLanguageFrom()
    }

    override fun startToLanguage() {
        changeLanguageTo()
    }

    /**
     * Assumes the sheet exists, because only the sheet calls this method.
     */
    override fun switchLanguage() {
        exchangeLanguage()
        if(bottomXPopup!!.isShow){
            bottomXPopup!!.setLanguage(
                fromLanData.name,
                toLanData.name,
                fromLanData.code,
                toLanData.code
            )
        }
    }



    /**
     * Cross-app capture never uses TTS.
     */
    override fun setCrossApp() {
        isCrossApp = true
        needTTS = false
    }

    fun getSelectableTextHelper(): SelectableTextHelper? { return selectableTextHelper }

    fun setSelectableTextHelper(helper: SelectableTextHelper?) { this.selectableTextHelper = helper }
}
