package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lx.mqttlib.mqttv3.MqttException
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.modules.capture.model.AudioEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.im.db.MsgData
import com.mirevel.baiguotong.modules.im.enity.P2PMsgBean
import com.mirevel.baiguotong.modules.im.event.LiveGroupEvent
import com.mirevel.baiguotong.modules.im.event.LiveNumEvent
import com.mirevel.baiguotong.modules.im.event.LiveSettingEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.ForwardFriendActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.ForwardMsg
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CaptureTranslateActivity : BaseOneActivity<ActivityAcrossTranslateBinding>(), CaptureBottomXPopup.BottomSheetListener {

    var sessionId = ""

    //是否为模拟同传
    private var isAi: Boolean = false


    //是否要回录后翻译
    private var needRecord: Boolean = false
    private var isValQuotaTime: Boolean = false

    private var needTTS: Boolean = false
    var captureType = ""
    private var needSubsidiary: Boolean = false
    var shareLink: String? = null

    var isCrossApp = false

    private var fileOutputStream: FileOutputStream? = null
    private var microSoftTranslation: ITranslate? = null

    var hasCaptured = false
    private var startRecordTime = 0L
    private var exitTranslateTime = 0L
    private var fileText = ""
    private var bottomXPopup: CaptureBottomXPopup? = null
    private var failCount = 0
    private var totalTime = 0L
    private var groupId = ""
    private var topicNo = ""
    private var isStopFloat = false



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
            // Status "1" marks an interim result that later messages replace, and "2" marks a
            // final one; isFinal alone decides which.
            bean.status = if(isFinal) "2" else "1" // 1 为临时 2 为永久
            // 通道号56语音转文字增加目标语言返回
            if(captureType == "56"){
                // For channel "56" the translation field carries a JSON object holding the target
                // language code and one translated text, instead of the raw target string used by
                // other channels.
                val json = JSONObject().apply {
                    put("to", toLanData.code)
                    val toText = JSONObject.parseObject(target)
                    // 取最后一个译文
                    var toCode = ""
                    // Each entry overwrites toCode, so only the last value of the parsed target
                    // object is sent; a null or unparsable target makes this line throw before the
                    // emptiness check on the next lines.
                    toText!!.map { toCode = it.value.toString() }
                    put("text", toCode)
                }
                bean.translation = if (!target.isNullOrEmpty()) json.toJSONString() else ""
            } else {
                bean.translation = if (!target.isNullOrEmpty()) target else ""
            }
            MQTTHelper.getInstance().pubP2PMsg(Gson().toJson(bean), "$topicNo/temporaryGroup/sendMessage", 1, null)
        }

        // The quota warning timer only starts for a final result while capture is running and a
        // positive total time is known, so interim results never restart it.
        if(isValQuotaTime && hasCaptured) {
            //判断额度预警提示
            if (isFinal && totalTime > 0L) {
                startQuotaDownTimer()
            }
        }
        // Any failure while building or saving the record, such as a non-numeric recordID in
        // toLong, is printed and swallowed, so the live message above is still sent.
        runCatching {
            //保存翻译记录
            RecordDetail().apply {
                this.fromLan = fromLanData.code
                this.toLan = if (toLanData != null) toLanData.code else ""
                this.sessionId = this@CaptureTranslateActivity.sessionId
                this.isPartial = !isFinal
                this.source = source
                this.target = target
                this.progressEnd = fileDuring
                this.id = recordID.toLong()
                // Records are saved only after a recording start time has been set; before that
                // the record object is built and dropped.
                if (startRecordTime > 0L) {
                    val recordTime = DateUtil.getTimeStr(
                        startRecordTime, "yyyyMMdd_HH_mm_ss"
                    )

                    //隐藏同传/AI同传提示语
                    exitTranslateTime = System.currentTimeMillis()
                    if(binding.constraintTips.visibility == View.VISIBLE){
                        binding.constraintTips.visibility = View.GONE
                    }

                    // Channel "62" and basic post-recording translation set recordID to the record
                    // id before saving; backend translation keeps its own id and feeds the saved
                    // source to TTS.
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
                        // The default path passes the translated target, not the source, to TTS,
                        // along with the subsidiary and cross-app flags.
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
    private val isAddTts: Boolean
        get() = needTTS && AudioManageUtil.isHeadDevice() && Condition.isConnectBluetooth() && Condition.isPariBroadcast()

    /**
     * 是否为asr类型
     */
    private val isAsr: Boolean
        get() = captureType == "42" || captureType == "62"

    private fun forward() {
        ForwardMsg.getInstance().clear()
        val msgData = MsgData()
        msgData.message_type = "1"
        msgData.content = shareLink
        msgData.sender_id = MQTTHelper.uid
        ForwardMsg.getInstance().insertForward(msgData)
        startActivity(Intent(this, ForwardFriendActivity::class.java).putExtra("forward", true))
    }

    override fun exchangeLanguage(): Boolean {
        if(super.exchangeLanguage()){
            // 重新开始识别
            isKeen()
        }
        // Always returns false, even when the base swap succeeded and recognition was restarted.
        return false
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {

        Log.d("TranslateAPI", Gson().toJson(event))
        if(!event.isShow()){
            // Only events for this service's id and not flagged as show are applied; a null data
            // field leaves both languages unchanged.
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
                        // For channel "62" the chosen source language is also cached under the
                        // "TO" tag of this service id.
                        LanCacheUtils.getInstance().saveItemByTag(fromLanData, AppUtil.languageType + "_" + mLxService.id() + "TO")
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
     * Only acts while capturing. speechCode is preferred over code as the recognition language,
     * with code used when speechCode is null or empty.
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
            // Channels "125" and "61" cannot switch language in place: the engine is stopped,
            // closed and dropped, then restarted after 1.5 s so the old session has time to close.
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
                // Other channels reuse the live engine and only change its languages; a missing
                // engine is created anew instead.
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
            // An empty viewer count is shown as 0 rather than leaving the label with only the
            // suffix.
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
            // A saved live setting overrides the share link that came with the event.
            shareLink = if (TextUtils.isEmpty(currentUser.getLiveInfo())) {
                content.shareLink
            } else {
                JSONObject.parseObject(currentUser.getLiveInfo(), LiveSettingEvent::class.java).shareLink
            }
            // The topic callback may arrive off the main thread, so the viewer count update is
            // moved to Main.
            vm.addPubTopic(topicNo){transM->lifecycleScope.launch(Dispatchers.Main) {
                liveNumCoroutine(transM)
                }
            }
        }
    }

    @Subscribe
    fun onRecordServiceEvent(event: RecordServiceEvent) {
        try {
            if (event.byteArray.isNotEmpty()) {
                // Audio is sent for translation only while capturing, but is still written to the
                // file when recording is needed, even if capture has stopped.
                if (hasCaptured) {
                    if(isAi){
                        // AI mode drives a repeating animation that is started once and then loops
                        // on its own; plain mode pulses the view once per audio chunk.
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

    //模拟发声动画的 Runnable
    private val animateRunnable = object : Runnable {
        override fun run() {
            binding.speakViewCir.startSpeak()
            // Repeats every 100 ms until stopSpeakingAnimation clears isSpeaking and removes
            // pending posts.
            if (isSpeaking) {
                handler.postDelayed(this, 100)
            }
        }
    }
    private fun startSpeakingAnimation() {
        isSpeaking = true
        handler.post(animateRunnable)
    }

    private fun stopSpeakingAnimation() {
        isSpeaking = false
        handler.removeCallbacks(animateRunnable)
    }
    private val handler = Handler()
    private var isSpeaking = false
    /**
     * Unlike onRecordServiceEvent, this path writes to the file whenever capture is running,
     * without checking needRecord.
     */
    @Subscribe
    fun onAudioEvent(event: AudioEvent) {
        try {
            if (event.byteArray.isNotEmpty() && hasCaptured) {
                microSoftTranslation?.sound2SoundTranslate(event.byteArray, false)
                binding.speakViewCir.startSpeak()
                fileOutputStream?.write(event.byteArray)

            }
            //无悬浮窗权限时停止翻译
            if (!isCanDraw && hasCaptured) {
                // isStopFloat makes the stop and teardown run once, even though audio events keep
                // arriving after draw permission is lost.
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

}
