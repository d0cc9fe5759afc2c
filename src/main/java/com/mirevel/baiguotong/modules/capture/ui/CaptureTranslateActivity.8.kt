package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.capture.model.ServiceContextBean
import com.mirevel.baiguotong.modules.capture.services.AudioCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CaptureTranslateActivity : BaseActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {
    private var isAi = false
    private var fileOutputStream: FileOutputStream? = null


    private var isStartService = false

    private var isAnim = false
    private var hasSaveRecord = false
    private var needTTS = false
    private var subtype: String? = null

    private var intentCoded: Intent? = null
    private var resultCode = 0
    private var type: String? = null
    internal var isCrossApp = false
    internal var hasCaptured = false
    private var isStopFloat = false
    private var exitTranslateTime = 0L

    private var filePath: String? = null
    private var audioFile: File? = null
    internal var currentMergeRecord: TeleconferenceRecord? = null
    private var startRecordTime = 0L
    internal var sessionId: String? = null
    private var failCount = 0
    internal var captureType: String? = null
    internal var subString: String? = null

    internal var flowTts: ITranslate? = null
    private var microSoftTranslation: ITranslate? = null
    private var ttsServiceContentID: String = ""

    private fun startTranslate(isStop: Boolean, isFailChange: Boolean) {
        isAnim = false
        hasCaptured = true
        isStopFloat = false
        // AI mode applies only to capture types "125" and "61", and only for a source language
        // code starting with "zh" or containing "en". Every other case turns it off.
        isAi = if (captureType == "125" || captureType == "61") {
            fromLanData.code.startsWith("zh") || fromLanData.code.contains("en")
        } else {
            false
        }

        exitTranslateTime = System.currentTimeMillis()
        Log.d("翻译过程", "开始 startTranslate isCharging==${isStop};;${mLxService.id()};;;;fromLanData.code == ${fromLanData.code}")
        // A failed-over start routes through STS_BACKEND instead of the selected service's id.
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

        startRecord()
        startCountDownTimer()
        initMicro()
        // Quota checks, the inactivity timer and starting the capture service happen only when
        // isStop is true. Otherwise only the recording, the countdown and the micro setup run.
        if (isStop) {
            failCount = 0
            startInvalidDownTimer()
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
            // The source decides what starts. Cross-app capture uses AudioCaptureService. The
            // "audio" type sends the music commands over EventBus. Everything else uses
            // RecordService.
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
     * Registers for music state first, then toggles music recording on. stopTranslate sends the
     * same pair in reverse order to undo it.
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
            // The animation stop waits one second, on the lifecycle scope.
            if (isAi) {
                lifecycleScope.launch {
                    delay(1000)
                    stopSpeakingAnimation()
                    withContext(
                        Dispatchers.Main,
                        CaptureTranslateActivityStopTranslateClosure1x1(this@CaptureTranslateActivity)
                    )
                }
            }
            Log.d("长时间不翻译", "stopTranslate CCC")
            // Stops and closes the micro translation even when the translation is not being
            // closed. The reference is only cleared when isCloseTranslate is true.
            microSoftTranslation?.apply {
                stop()
                close(MMKVConstant.MANAGEMENT_BILLING)
            }

            if (isCloseTranslate) {
                microSoftTranslation = null
                releaseQuotaDownTimer()
                releaseInvalidDownTimer()
                if (!isCrossApp) {
                    startRecordService(false)
                } else {
                    startAudioCaptureService(false)
                }
            }
            Log.d("长时间不翻译", "stopTranslate BBB")
            // Updates the last record, then passes its final speech and id to TTS.
            vm.upDataLastRecord { finalResultSpeech, speechId ->
                ttsTranslate(finalResultSpeech, 0, speechId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The countdown timer is released even if an exception was caught above.
            releaseCountDownTimer()
        }

    }


    /**
     * 保存录音
     */
    private fun startRecord() {
        // Runs once per activity instance. hasSaveRecord is never reset here, so after the first
        // call no later call reopens the stream or saves a record.
        if (fileOutputStream == null && !hasSaveRecord) {
            hasSaveRecord = true
            val str = this.filesDir.absolutePath
            val file = File(str, "capture_translate")
            if (!file.exists()) {
                file.mkdir()
            }
            if (currentMergeRecord != null) {
                // When merging into an existing record, the file name and vm.sessionId come from
                // that record's sessionId. Otherwise the current sessionId is used, and a null one
                // yields "null.pcm".
                sessionId = currentMergeRecord?.sessionId!!
            }
            val file2 = File(file.absolutePath, "$sessionId.pcm")
            // The stream opens in append mode, so reusing a sessionId keeps adding PCM data to the
            // same file instead of truncating it.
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
                // A context id stored for subString wins over the current one. An empty stored id
                // falls back to the current value.
                serviceContextId = if (item != null && item.serviceContextId.isNotEmpty()) {
                    item.serviceContextId
                } else {
                    serviceContextId
                }
                // Returning here skips setting startRecordTime and merging. The stream stays open
                // and hasSaveRecord stays true, so this call is not retried.
                if (serviceContextId.isNullOrEmpty()) return
                startRecordTime = currentMergeRecord!!.startRecordTime
                vm.mergerTeleconferenceRecord(currentMergeRecord!!)
            } else {
                StorageUtils(
                    ServiceContextBean::class.java,
                    this@CaptureTranslateActivity
                ).apply { saveByTag(ServiceContextBean(serviceContextId), subString) }
                startRecordTime = System.currentTimeMillis()
                // This throws if subtype or filePath is null. filePath was assigned just above.
                // subtype is only set here when captureType is "56".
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

    private fun getFileDuring(): Long {
        filePath?.let { filePath ->
            if (filePath.isEmpty()) return@let
            try {
                if (audioFile == null) {
                    audioFile = File(filePath)
                }
                audioFile?.let {
                    // Reports zero when the file is missing or empty, when filePath is null or
                    // empty, or when reading it throws.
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

    private fun startRecordService(isRecord: Boolean) {
        // isStartService guards against repeated start or stop requests. The "audio" type never
        // uses RecordService.
        if (isStartService != isRecord && type != "audio") {
            isStartService = isRecord
            // In AI mode the service gets type 125 in the intent.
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

    private fun startAudioCaptureService(isRecord: Boolean) {
        Log.d("跨应用音频", "startAudioCaptureService isRecord==$isRecord")
        // This shares the isStartService flag with startRecordService, so the two services never
        // run toggled independently.
        if (isStartService == isRecord) return
        isStartService = isRecord
        if (isAi) {
            val intent = Intent(this, AudioCaptureService::class.java).putExtra("isRecord", isRecord)
                .putExtra("resultCode", resultCode).putExtra("data", intentCoded)
                .putExtra("type", 125)
            // From Android O, a service started from the background must be started as a
            // foreground service.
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

    internal fun initTTs() {
        if (needTTS) {
            Log.d("playAudio", "--tts初始化---0--")
            // Without a service id, TTS setup first fetches one and returns. The rest of the setup
            // is expected to run on a later call.
            if (ttsServiceContentID.isEmpty()) {
                initTTsServiceID()
                Log.d("playAudio", "--tts初始化---1--")
                return
            }
            val file = File(filesDir.absolutePath, "tts_audio_path")
            if (!file.exists()) {
                file.mkdir()
            }
            // The speech code is chosen in order: speechCode, then code, then textCode, taking the
            // first non-empty one. It must contain "-", as in a locale like "en-US", for TTS to
            // start. Otherwise the user is told TTS is unsupported.
            val speechCode = toLanData?.let { tl ->
                if (tl.speechCode != null && tl.speechCode.isNotEmpty()) tl.speechCode else {
                    if (tl.code != null && tl.code.isNotEmpty()) tl.code else tl.textCode
                }
            }
            if (!speechCode.isNullOrEmpty() && speechCode.contains("-")) {
                // An existing engine is reused. The listener is still set again and init called
                // again on every call.
                if (flowTts == null) {
                    flowTts =
                        BGTTranslate.getTranslate(ttsServiceContentID)
                }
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
                                    block = CaptureTranslateActivityInitTTsOnResultClosure1x2(data)
                                )
                            }

                            // After an error the engine is released and cleared, so the next
                            // initTTs builds a fresh one.
                            TranslateCode.TTS_ERR -> {
                                flowTts?.release()
                                flowTts = null
                                lifecycleScope.launch(
                                    Dispatchers.Main,
                                    block = CaptureTranslateActivityInitTTsOnResultClosure1x1(this@CaptureTranslateActivity)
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

}
