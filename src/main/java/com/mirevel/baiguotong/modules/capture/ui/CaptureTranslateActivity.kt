package com.mirevel.baiguotong.modules.capture.ui

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.impl.AttachListPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.adapter.SettingsAdapter
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.selecttexthelper.select_text_page.SelectableTextHelper
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.share.ShareListener
import com.mirevel.baiguotong.modules.share.ShareUtil
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CaptureTranslateActivity : Hilt_CaptureTranslateActivity<ActivityAcrossTranslateBinding>(), CaptureBottomXPopup.BottomSheetListener {
    private var attachPopup: AttachListPopupView? = null
    private var bottomXPopup: CaptureBottomXPopup? = null
    internal var captureTranslateAdapter: CaptureTranslateAdapter? = null
    private var changFontDialog: ChangFontDialog? = null
    private var countDownTimer: CountDownTimer? = null
    internal var currentMergeRecord: TeleconferenceRecord? = null
    internal var currentPair: Pair<String, String>? = null
    private var failCount = 0
    private var fileOutputStream: FileOutputStream? = null
    private var filePath: String? = null
    internal var flowTts: ITranslate? = null
    private var hasLive = false
    private var hasSaveRecord = false
    private var intentCoded: Intent? = null
    private var invalidDownTimer: CountDownTimer? = null
    private var invalidTimer = false
    internal var inviteTitle: String? = null
    private var isAi = false
    private var isAudioCaptureServiceResume = false
    internal var isClickFloatView = false
    private var isClickShare = false
    internal var isCrossApp = false
    private var isMergerRecord = false
    private var isPause = false
    private var isSavaData = false
    private var isSpeaking = false
    private var isStartClickFloat = false
    private var isStartService = false
    private var isStopFloat = false
    internal var longClickPosition = 0
    internal var mShareUtil: ShareUtil? = null
    private var manager: MediaProjectionManager? = null
    internal var managerLinearLayout: LinearLayoutManager? = null
    private var microSoftTranslation: ITranslate? = null
    private var needTTS = false
    private var quotaTime = 0L
    private var resultCode = 0
    private var selectableTextHelper: SelectableTextHelper? = null
    private var settingsAdapter: SettingsAdapter? = null
    internal var shareLink: String? = null
    private var successPairResult = false
    private var textTipsDialog: TextTipsDialog? = null
    private var totalTime = 0L

    // 用于保存系统内笔记本内容
    private var fileText = ""

    //是否自动召开同传
    private var isAutoStart = false

    //是否需要字幕
    private var needSubsidiary: Boolean = false

    //是否需要语音识别语言是英文，有字幕时生效
    private var needEN = false
    internal var liveBean: LiveBean? = null
    private val hotVm by viewModels<HotWordsViewModel>()
    private var subtype = ""
    internal var subString = ""
    override fun createBinding(): ActivityAcrossTranslateBinding {
        window.setBackgroundDrawableResource(R.color.bg_color)
        hasLayoutTop = false
        hasLayoutLanguage = true
        return ActivityAcrossTranslateBinding.inflate(layoutInflater)
    }

    override fun onSaveInstance(savedInstanceState: Bundle?) {
        super.onSaveInstance(savedInstanceState)
        savedInstanceState?.let {
            // Bundle.getString returns null for a missing key, and toString() then turns it into
            // the text "null" instead of failing, so subString and sessionId are never null after
            // a restore.
            subString = it.getString("SUBTYPE").toString()
            totalTime = it.getLong("totalTime", 0)
            liveBean = it.getParcelable("liveBean")
            sessionId = it.getString("sessionId").toString()
            // Marks this launch as a restore from saved state. init() clears the flag again once
            // setup has finished.
            isSavaData = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("totalTime", totalTime)
        outState.putParcelable("liveBean", liveBean)
        outState.putString("sessionId", sessionId)
        outState.putString("SUBTYPE", subString)
    }

    internal val vm by viewModels<CaptureTranslateViewModel>()
    private var serviceId = 0                           //TTS服务ID
    private var checkDefaultPingSpeed = false
    internal var isDragRecyclerView = false

    internal var hasCaptured = false
    private var isAnim = false                          //悬浮窗录音图标换波纹动画
    private var isAnimCount = 0

    private var audioFile: File? = null

    /**
     * The default id is the MQTT uid plus the creation time in milliseconds. For captureType "56"
     * with a liveBean it is replaced by the live id, and after a restore it is replaced by the
     * saved value.
     */
    internal var sessionId: String = "${MQTTHelper.uid}_${System.currentTimeMillis()}"

    private var num = ""
    private var groupId = ""
    private var topicNo = ""
    internal var shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
    private var startRecordTime = -1L
    private var currentTime: Long? = DateUtil.getLongTime()
    private var isValQuotaTime = true
    private var format = "mm:ss"
    internal var captureType = ""
    private var needRecord = true
    private var exitTranslateTime = System.currentTimeMillis()
    private var ttsServiceContentID = ""
    private var tipsTtsLan = ""
    private var takePicturePath = ""
    private var normalModel = true
    private var type = ""
    private val handler = Handler(Looper.getMainLooper())

    //说话时每60ms刷新一次波纹动画
    private val animateRunnable = object : Runnable {
        override fun run() {
            if (isSpeaking) {
                binding.speakViewCir.startSpeak()
                // The runnable reposts itself every 60 ms while isSpeaking is true. Once
                // isSpeaking turns false it simply stops, and nothing further needs cancelling.
                handler.postDelayed(this, 60L)
            }
        }
    }
    private var recordID = System.currentTimeMillis().toString()


    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing "type" extra becomes the text "null", not an empty string.
        type = intent.getStringExtra("type").toString()
        normalModel = MMKVPreferencesUtils.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
        Log.d("跨应用同传的subString--->", subString)
        Log.d("耳机连接状态--->", "isConnectBluetooth() === ${Condition.isConnectBluetooth()} ;;; isPariBluetooth() === ${Condition.isPariBluetooth()} ;;; isTwsHard() === ${Condition.isTwsHard()}")
        upDataIvHeadsetUi()

        val audioManager = AudioManageUtil.mAudioManager
        // Bluetooth SCO is switched off before capture starts, so audio is not routed through the
        // headset's call channel.
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false

        // Clears any TTS audio left from an earlier session before the new one begins.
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

        // The check comes after setup, so observers and listeners are already registered when the
        // activity finishes here. The return keeps the capture-type branches below from running.
        if (mLxService == null) {
            ToastUtil.showShort(this, R.string.连接翻译官失败)
            finish()
            return
        }

        // The language switch button is wired only for capture types "35" and "44".
        if (captureType == "35" || captureType == "44") {
            languageBinding.ivSwitch.setOnClickListener { upDataLan() }
        }
        // For type "56" the session id follows the live id, so subtitles load into that live
        // session. Every other type gets an invite title built from the current user's display
        // name.
        if (captureType == "56") {
            liveBean = intent.getParcelableExtra("liveBean")
            if (liveBean != null) {
                sessionId = liveBean?.liveId.toString()
                loadLiveSub()
            }
        } else {
            inviteTitle = String.format(resources.getString(R.string.同传邀请标题), currentUser.displayName)
        }
        // Reset here so later code treats the session as running live rather than as just
        // restored.
        isSavaData = false
        SPUtil.put("isCap", true)
        hotVm.getSystemFileList()

    }

    /**
     * Whatever the result is, translation is opened once the node selection screen returns.
     */
    internal val starSelectNode = registerForActivityResult(StartActivityForResult()) {
        openTranslate()
    }

    /**
     * This is the older camera path. The photo is written to takePicturePath, which must already
     * be set before launching. The photo attaches to the last item in the list, and nothing
     * happens if the list is empty.
     */
    private val takePictureResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && FileConvertUntil.isExistsFile(takePicturePath)) {
            captureTranslateAdapter?.let {
                if (!it.data.isNullOrEmpty()) {
                    // The photo always goes to the newest item, and longClickPosition is moved to
                    // it so later comment and photo actions target the same row.
                    val itemBean = it.getItem(it.itemCount - 1)
                    longClickPosition = it.itemCount - 1
                    if (itemBean.photoPath.isNullOrEmpty()) {
                        itemBean.photoPath = ArrayList()
                    }
                    // The non-null assertion is safe here because the lines just above set
                    // photoPath to a new list whenever it was null or empty.
                    itemBean.photoPath!!.add(takePicturePath)
                    vm.savaCommentAndCamera(itemBean)
                }
            }
            Log.d("用户行为", "低版本拍照结果 takePicturePath==$takePicturePath")
        }
    }

    /**
     * This is the newer camera path. -1 equals Activity.RESULT_OK. The file path comes back in the
     * "filePath" extra and is used only if it is non-empty and the file exists.
     */
    private val cameraPictureResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == -1) {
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
                    // Translation starts first, and then the task moves to the background so the
                    // user can return to the app being captured.
                    startTranslate(true)
                    moveTaskToBack(true)
                }
            } else {
                hasCaptured = false
            }
        }

    internal val openCanDrawOverlays =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Audio permission is requested whenever overlay permission was granted. If it was
            // denied, the request still goes ahead unless the flow needs the floating window, that
            // is, in cross-app mode or when started from the float view.
            if (isCanDraw()) questAudio()
            else {
                if (!isCrossApp && !isClickFloatView)
                    questAudio()
            }
        }

    private var fileTextUnusedGuard = Unit.also { }

    internal val shareListener = object : ShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
            // Set while a share is in progress. Every callback clears it, whether the share
            // succeeds, fails or is cancelled.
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

}
