/*
 * Backs the capture-translation screens. It loads and saves transcript rows (RecordDetail) and
 * session records (TeleconferenceRecord) through DatabaseManager, exports transcripts as .txt or
 * .srt files, and builds the share-target list. It also checks the stored server node and
 * publishes or subscribes to MQTT topics through MQTTHelper. Most public methods only launch a
 * coroutine in viewModelScope, either on Dispatchers.IO or on the scope's default main dispatcher,
 * passing their arguments and this ViewModel to a closure object. Results reach the UI through the
 * MutableLiveData fields. The sessionId field must be set before upDataLastRecord, and saveTxt
 * writes only once teleconferenceRecord already holds a value.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lx.mqttlib.mqttv3.MqttException
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.LanBean
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.modules.capture.utlis.ServerSpeedUtil
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.im.enity.P2PMsgBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CaptureTranslateViewModel : BaseViewModel() {
    var settBean = MutableLiveData<List<SettingsBean>>()
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var hotList = MutableLiveData<List<HotWordData>>()
    var bottomRecordDetail = MutableLiveData<List<RecordDetail>>()
    var mergeRecordDetail = MutableLiveData<List<RecordDetail>>()
    var upDataRecordDetail = MutableLiveData<RecordDetail>()
    var teleconferenceRecord = MutableLiveData<TeleconferenceRecord>()
    /**
     * Posted by checkDefaultPingSpeed: true when no node is stored, when the stored node is
     * automatic, or when its checked speedState is at most 1; false when the check finds nothing
     * slower or throws.
     */
    var isNodeApply = MutableLiveData<Boolean>()
    var isExitLive = MutableLiveData<Boolean>()
    var upDataSuccess = MutableLiveData<Boolean>()
    var isDuration = MutableLiveData<List<RemainingDurationBean>>()
    var isDurationData = MutableLiveData<List<RemainingDurationBean>>()
    /**
     * A plain list, not LiveData, so changes to it notify no observer.
     */
    var languageDataList: List<LanBean> = ArrayList()
    val suiteQuotaBean = MutableLiveData<SuiteQuotaBean>()
    val successSubBean = MutableLiveData<Boolean>()
    /**
     * Receives the exported .txt or .srt file, or null when writing it threw.
     */
    var exportFileResult = MutableLiveData<File?>()

    /**
     * Session that upDataLastRecord queries for its last row; it stays empty until a caller
     * assigns it.
     */
    var sessionId = ""

    fun getRecordDetail(sessionId: String) {
        // Only starts the IO coroutine; any result arrives later through this ViewModel's
        // LiveData, not as a return value.
        viewModelScope.launch(Dispatchers.IO, block = CaptureTranslateViewModelGetRecordDetailClosure(sessionId, this))
    }

    fun getMergerData(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO, block = CaptureTranslateViewModelGetMergerDataClosure(sessionId, this))
    }

    internal fun getBottomDetail(detail: RecordDetail) {
        viewModelScope.launch(Dispatchers.IO, block = CaptureTranslateViewModelGetBottomDetailClosure(detail, this))
    }

    fun saveHighLight(detail: RecordDetail?, highLightStart: Int, highLightEnd: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveHighLightClosure(detail, highLightStart, highLightEnd, this)
        )
    }

    fun cancelHighLight(detail: RecordDetail?, highLightStart: Int, highLightEnd: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelCancelHighLightClosure(detail, this, highLightStart, highLightEnd)
        )
    }

    fun savaCommentAndCamera(detail: RecordDetail?) {
        viewModelScope.launch(Dispatchers.IO, block = CaptureTranslateViewModelSavaCommentAndCameraClosure(detail, this))
    }

    fun saveErrorCorrection(detail: RecordDetail?, errorContent: String, correctContent: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveErrorCorrectionClosure(detail, this, errorContent, correctContent)
        )
    }

    /**
     * @param startRecordTime 录音文件开始时的时间戳 db:TeleconferenceRecord-->startRecordTime
     */
    fun saveRecord(
        fromLan: String?,
        toLan: String?,
        sessionId: String?,
        lxService: String,
        subtype: String?,
        path: String, startRecordTime: Long,
        subheadTitle: String = "xxx"
    ) {
        // No dispatcher is passed, so the closure starts on viewModelScope's main dispatcher. The
        // closure takes lxService before sessionId, the reverse of this method's parameter order.
        viewModelScope.launch(
            block = CaptureTranslateViewModelSaveRecordClosure(
                fromLan,
                toLan,
                lxService,
                sessionId,
                subtype,
                path,
                subheadTitle,
                startRecordTime,
                this
            )
        )
    }

    fun mergerTeleconferenceRecord(record: TeleconferenceRecord) {
        viewModelScope.launch(block = CaptureTranslateViewModelMergerTeleconferenceRecordClosure(record, this))
    }

    /**
     * This overload takes the needSubsidiary and isCrossApp flags. targetResult receives two
     * strings and defaults to a closure object when the caller passes none.
     */
    fun saveRecordDetail(
        detail: RecordDetail,
        startTime: String,
        needSubsidiary: Boolean,
        isCrossApp: Boolean,
        captureType: String,
        logFilePath: String,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelSaveRecordDetailClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveRecordDetailTargetMapClosure(
                detail,
                needSubsidiary,
                isCrossApp,
                this,
                targetResult,
                captureType,
                startTime,
                logFilePath
            )
        )
    }

    fun saveBackendTranslate(
        detail: RecordDetail,
        startTime: String,
        captureType: String,
        logFilePath: String,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelSaveBackendTranslateClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveBackendTranslateMergeClosure(
                detail, this, targetResult, captureType, startTime, logFilePath
            )
        )
    }

    /**
     * Only this overload takes groupId and topicNo; both default to empty strings.
     */
    fun saveRecordDetail(
        detail: RecordDetail,
        startTime: String,
        captureType: String,
        logFilePath: String,
        groupId: String = "",
        topicNo: String = "",
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelSaveRecordDetailPublishNoOpClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveRecordDetailPublishClosure(
                detail, captureType, this, startTime, logFilePath, targetResult, groupId, topicNo
            )
        )
    }

    internal fun saveTxt(detail: RecordDetail, captureType: String?, startTime: String?, logFilePath: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing when teleconferenceRecord holds no value. The finish-time update and
            // the file write both happen inside this block.
            teleconferenceRecord.value?.apply {
                //更新表TeleconferenceRecord
                DatabaseManager.db.teleconferenceRecordDao
                    .updateFinishTime(System.currentTimeMillis(), sessionId!!)
                // For captureType "56" only the finish time is updated and no text file is
                // written. A null captureType is not "56", so it still writes.
                if (captureType != "56") {
                    // Example: uid "u1", startTime "1700", then the service and subtype give
                    // "u1_1700_<service>_<subtype>.txt". Every call with the same values reuses
                    // one file, so entries pile up in it.
                    val fileNost = (MQTTHelper.uid + "_" + startTime + "_" + lxService + "_" + subtype)
                    //存储文件
                    val file = File(logFilePath, "${fileNost}.txt")
                    if (!FileConvertUntil.isExistsFile(file)) {
                        file.createNewFile()
                    }
                    // writeText appends, so an existing file keeps its earlier entries.
                    writeText(detail, file)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread; nothing is written to the database here.
     */
    internal fun pubMsg(detail: RecordDetail, groupId: String, topicNo: String) {
        //定义消息模型
        val mFixTranslationBean = P2PMsgBean()
        mFixTranslationBean.fromId = MQTTHelper.uid
        mFixTranslationBean.toId = groupId
        // The millisecond timestamp doubles as the message id, so two messages built in the same
        // millisecond share an id.
        mFixTranslationBean.id = System.currentTimeMillis().toString()
        mFixTranslationBean.msgType = "5"
        mFixTranslationBean.contentType = "1"
        mFixTranslationBean.contentFormat = ""
        // A null or empty source or target is sent as an empty string, never as null.
        mFixTranslationBean.content = if (detail.source.isNullOrEmpty()) "" else detail.source!!
        // A partial (still changing) row is sent with status "1" and a final row with "2".
        mFixTranslationBean.status = if (detail.partial) "1" else "2"
        mFixTranslationBean.translation = if (detail.target.isNullOrEmpty()) "" else detail.target!!
        Log.d("分享的对象", mFixTranslationBean.content + ";;" + mFixTranslationBean.translation)
        // Published with QoS 1 on a topic under topicNo. That is the same prefix addPubTopic
        // subscribes to with its "/#" wildcard.
        MQTTHelper.getInstance().pubP2PMsg(Gson().toJson(mFixTranslationBean), "$topicNo/temporaryGroup/sendMessage", 1, null)
    }

    private fun writeText(
        recordDetail: RecordDetail,
        childFile: File
    ) {
        try {
            // The second argument opens the file in append mode, so each call adds one entry after
            // the existing text.
            val fw = FileWriter(childFile, true)
            // Entry layout: current time as "yyyy.MM.dd HH:mm:ss", then source, then target, then
            // a blank line. A null source or target is concatenated as the text "null".
            val content = DateUtil.getTimeStr(
                System.currentTimeMillis(),
                "yyyy.MM.dd HH:mm:ss"
            ) + "\n" + recordDetail.source + "\n" + recordDetail.target + "\n\n"
            fw.write(content)
            fw.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the share menu in display order. Without Config.GOOGLE it has three entries (link,
     * WeChat, copy); with it, six (link, copy, WhatsApp, Facebook Messenger, Line, Telegram).
     */
    fun getSettings(context: Context, captureType: String) {
        viewModelScope.launch {
            val list: MutableList<SettingsBean> =
                java.util.ArrayList()
            var settingsBean = SettingsBean()
            settingsBean.title = context.resources.getString(R.string.生成链接)
            settingsBean.drawable = R.drawable.icon_share
            settingsBean.shareMedia = SHARE_MEDIA.MORE
            list.add(settingsBean)
            // WeChat is offered only when Config.GOOGLE is false.
            if (!Config.GOOGLE) {
                settingsBean = SettingsBean()
                settingsBean.title = context.resources.getString(R.string.微信好友)
                // captureType "56" shares to WeChat as text; every other type uses the plain
                // WEIXIN target.
                settingsBean.shareMedia = if (captureType == "56") {
                    SHARE_MEDIA.WEIXIN_TEXT
                } else {
                    SHARE_MEDIA.WEIXIN
                }
                settingsBean.drawable = R.drawable.icon_chat_wechat
                list.add(settingsBean)
            }
            settingsBean = SettingsBean()
            settingsBean.title = context.resources.getString(R.string.复制链接)
            settingsBean.shareMedia = SHARE_MEDIA.COPY
            settingsBean.drawable = R.drawable.icon_shar_corp_tag
            list.add(settingsBean)

            // These four messenger targets replace WeChat and are offered only when Config.GOOGLE
            // is true.
            if (Config.GOOGLE) {
                //WhatsApp好友
                settingsBean = SettingsBean()
                settingsBean.title = context.resources.getString(R.string.WhatsApp好友)
                settingsBean.drawable = R.drawable.icon_chat_whatsapp
                settingsBean.shareMedia = SHARE_MEDIA.WHATSAPP
                list.add(settingsBean)
                settingsBean = SettingsBean()
                //Facebook好友
                settingsBean.title = context.resources.getString(R.string.Facebook好友)
                settingsBean.drawable = R.drawable.icon_chat_face_messenger
                settingsBean.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
                list.add(settingsBean)
                //Line好友
                settingsBean = SettingsBean()
                settingsBean.title = context.resources.getString(R.string.Line好友)
                settingsBean.drawable = R.drawable.icon_chat_line
                settingsBean.shareMedia = SHARE_MEDIA.LINE
                list.add(settingsBean)
                //Telegram好友
                settingsBean = SettingsBean()
                settingsBean.title = context.resources.getString(R.string.Telegram好友)
                settingsBean.drawable = R.drawable.icon_chat_telegram
                settingsBean.shareMedia = SHARE_MEDIA.TELEGRAM
                list.add(settingsBean)
            }
            // postValue is used although the coroutine runs on the main dispatcher; observers
            // receive the list on the main thread either way.
            settBean.postValue(list)
        }
    }

    /**
     * isCallBack defaults to false. targetResult defaults to a closure object, and the IO closure
     * receives both of them along with the row.
     */
    fun modifyFinal(
        detail: RecordDetail,
        isCallBack: Boolean = false,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelModifyFinalClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelModifyFinalGoogleTranslateClosure(detail, isCallBack, this, targetResult)
        )
    }

    fun openAiTranslator(
        detail: RecordDetail,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelOpenAiTranslatorClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelOpenAiTranslatorTranslateClosure(detail, this, targetResult)
        )
    }

    /**
     * Finalizes the newest row of the current sessionId if it is still partial. The target text,
     * when present, goes straight to targetResult; otherwise modifyFinal runs.
     */
    fun upDataLastRecord(targetResult: (String, String) -> Unit = CaptureTranslateViewModelUpDataLastRecordClosure) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val lastData = DatabaseManager.db.recordDetailDao
                    .checkLastData(sessionId)
                // A missing row or an already final row leaves everything unchanged.
                if (lastData != null && lastData.partial) {
                    lastData.apply {
                        // A row whose source is blank stays partial and is not saved.
                        if (source.isNullOrBlank()) return@apply
                        partial = false
                        DatabaseManager.db.recordDetailDao
                            .save(lastData)
                        Log.d("存储", "upDataLastRecord-->" + GsonTools().toJson(lastData))
                        // targetResult gets (target, id as string). For example, a row with id 42
                        // and target "Hello" yields ("Hello", "42").
                        if (!lastData.target.isNullOrEmpty()) {
                            targetResult(lastData.target!!, lastData.id.toString())
                        } else {
                            // Starts a second coroutine through modifyFinal with the same callback
                            // instead of waiting for it here.
                            modifyFinal(lastData, targetResult = targetResult)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addFunctionData(subtype: String, captureType: String) {
        viewModelScope.launch(Dispatchers.IO, block = CaptureTranslateViewModelAddFunctionDataClosure(subtype, captureType))
    }

    /**
     * Decides whether the stored server node may be used and posts the answer to isNodeApply.
     */
    fun checkDefaultPingSpeed() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val nodeStr = MMKVPreferencesUtils.getString(MMKVConstant.SELECT_NODE_SERVICE)
                if (nodeStr.isNullOrEmpty()) {
                    isNodeApply.postValue(true)
                } else {
                    val node = GsonTools().fromJson(nodeStr, ServiceNode::class.java)
                    //自动选择不做校验
                    if (node.isAuto) {
                        isNodeApply.postValue(true)
                        return@launch
                    }
                    // Starts a speed measurement for the node, waits 500 ms, and then reads the
                    // checked result. A slower measurement may not have finished by then.
                    ServerSpeedUtil.getSingSpeed(node)
                    delay(500)
                    val checkNode = ServerSpeedUtil.checkNode(node)
                    // Accepted only when checkNode returns a node whose speedState is 0 or 1 (or
                    // lower); a null result means rejected.
                    val apply = checkNode != null && checkNode.speedState <= 1
                    isNodeApply.postValue(apply)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                //出现异常返回false
                isNodeApply.postValue(false)
            }
        }
    }

    /**
     * Suspends the caller until the IO closure finishes. The closure receives null and the live
     * id.
     */
    suspend fun closeLive(liveId: Long) {
        withContext(Dispatchers.IO, CaptureTranslateViewModelCloseLiveApiCallClosure(null, liveId))
    }

    fun isExistLive(liveID: Long) {
        viewModelScope.launch(block = CaptureTranslateViewModelIsExistLiveClosure(liveID, this))
    }

    /**
     * Allows merging into the last matching session only if that session finished within hour_1 of
     * now, recorded a start time, and has a .pcm file whose length leaves room under hour_1.
     */
    suspend fun isCanMerge(subtype: String?, lxService: String?): Boolean {
        val teleconferenceRecord = getLastTeleconferenceRecord(subtype, lxService)
        // Both checks use hour_1: once as the allowed gap since finishRecordTime, and once as the
        // length limit below.
        if (teleconferenceRecord != null
            && System.currentTimeMillis() - teleconferenceRecord.finishRecordTime <= MMKVConstant.hour_1
            && teleconferenceRecord.startRecordTime > 0
        ) {
            val file = teleconferenceRecord.filePath?.let { File(it) }
            // Only an existing regular file whose path ends in "pcm" counts; any other file type
            // returns false.
            if (file != null && file.exists() && file.isFile
                && teleconferenceRecord.filePath?.endsWith("pcm") == true
            ) {
                val fileLength = file.length()
                // Example: a 320044-byte file gives dataLength 320000 and time 320000/16/2 =
                // 10000. Merging is allowed while hour_1 minus 10000 is still above zero.
                val dataLength = fileLength - 44
                val time = dataLength / 16 / 2
                val maxTime = MMKVConstant.hour_1 - time
                if (maxTime > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Null subtype or lxService is passed to the query as an empty string.
     */
    suspend fun getLastTeleconferenceRecord(subtype: String?, lxService: String?): TeleconferenceRecord? {
        return DatabaseManager.db.teleconferenceRecordDao
            .getLastTeleconferenceRecord(subtype.orEmpty(), lxService.orEmpty())
    }

    /**
     * Publishes a "live" group-creation request on "/group/createGroup" with QoS 1. The JSON
     * carries type, source and destination language codes, and subtype.
     */
    fun loadCapturePub(mLxService: LxService, subtype: String) {
        val jsonObject = JSONObject()
        jsonObject["type"] = "live"
        // The MUTUAL_TRANSLATION service always sends zh-CN to en-US; every other service reads
        // its cached language pair.
        if (mLxService.name == "MUTUAL_TRANSLATION")
            jsonObject["sourceLan"] = "zh-CN"
        else
            jsonObject["sourceLan"] = getLiveSourceLan(mLxService)
        if (mLxService.name == "MUTUAL_TRANSLATION")
            jsonObject["destLan"] = "en-US"
        else
            jsonObject["destLan"] = getLiveDestLan(mLxService)
        jsonObject["subtype"] = subtype
        val payload = jsonObject.toJSONString()
        val topic = "/group/createGroup"
        MQTTHelper.getInstance().pub(payload, topic, 1, null)
    }

    private fun getLiveSourceLan(lxService: LxService): String {
        var sourceLan =
            LanCacheUtils.getInstance().getItemByTag("${lxService.id()}FROM")
        if (sourceLan == null) {
            sourceLan =
                LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        }
        // Uses the cached "<id>FROM" entry, falling back to the default "speech" source language.
        // If both are null, the !! throws.
        return sourceLan!!.code
    }

    private fun getLiveDestLan(lxService: LxService): String {
        var destLan =
            LanCacheUtils.getInstance().getItemByTag("${lxService.id()}TO")
        if (destLan == null) {
            // When no "<id>TO" entry is cached, services 35 and 44 fall back to the default "text"
            // language and all others to the default "speech" language.
            destLan = if (lxService.id() == 35 || lxService.id() == 44)
                LanCacheUtils.getInstance().getDefaultLanguageTo("text")
            else
                LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        }
        return destLan!!.code
    }

    /**
     * Subscribes with QoS 1 to every subtopic under topicNo. The subscription closure wraps
     * isSubSuccess, which defaults to a closure object.
     */
    @Throws(MqttException::class)
    fun addPubTopic(topicNo: String, isSubSuccess: (Boolean) -> Unit = CaptureTranslateViewModelAddPubTopicClosure) {
        MQTTHelper.getInstance()
            .sub("${topicNo}/#", 1, CaptureTranslateViewModelAddPubTopicSubscribeClosure(isSubSuccess))
    }

    fun deleteFile(path: String) {
        viewModelScope.launch(block = CaptureTranslateViewModelDeleteFileClosure(path))
    }

    fun getDuration(serviceId: Int) {
        viewModelScope.launch(block = CaptureTranslateViewModelGetDurationClosure(serviceId, this))
    }

    fun subBasicTranslation(lxServiceId: Int) {
        viewModelScope.launch(block = CaptureTranslateViewModelSubBasicTranslationClosure(lxServiceId, this))
    }

    fun setSubBasicTranslation(lxServiceId: Int, modelType: Int) {
        viewModelScope.launch(
            block = CaptureTranslateViewModelSetSubBasicTranslationClosure(lxServiceId, modelType, this)
        )
    }

    fun upDataRecordTypeById(id: Long, recordType: String) {
        viewModelScope.launch(block = CaptureTranslateViewModelUpDataRecordTypeByIdClosure(id, recordType))
    }

    /**
     * position 0 exports a .txt file and position 2 an .srt file. Any other position shows and
     * then hides the loading indicator without exporting.
     */
    fun export(lxString: String?, sessionId: String, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val recordDetail = DatabaseManager.db
                .recordDetailDao.getRecordBySessionId2(sessionId)
            if (recordDetail == null
                || recordDetail.isNullOrEmpty()
            ) {
                // With no rows for the session, the closure runs on the main thread and the method
                // returns before hideLoading below.
                withContext(Dispatchers.Main, CaptureTranslateViewModelExportNoRecordsClosure(this@CaptureTranslateViewModel))
                return@launch
            }
            when (position) {
                0 -> exportTxt(lxString + "_", recordDetail)
                2 -> exportSrt(lxString + "_", recordDetail)
            }
            hideLoading()
        }
    }

    /**
     * Writes the file into the app cache directory, named with the given prefix plus the current
     * milliseconds. For example, "abc_" gives "abc_<millis>.txt".
     */
    private suspend fun exportTxt(
        name: String,
        list: List<RecordDetail>
    ) {
        try {
            val file = File(
                BaiGuoTongApplication.getInstance().cacheDir,
                "$name${System.currentTimeMillis()}.txt"
            )
            val fw = FileWriter(file)
            list.apply {
                forEach {
                    // Each entry is the row's formatted createTime, source and target on separate
                    // lines; a null source or target is written as "null".
                    fw.write(
                        DateUtil.stampToDateDetail(it.createTime) + "\n"
                                + it.source + "\n"
                                + it.target
                    )
                    // The enSubsidiary line is added only when it has text.
                    if (it.enSubsidiary.isNullOrEmpty().not()) {
                        fw.write("\n")
                        fw.write(it.enSubsidiary)
                    }
                    fw.write("\n\n")
                }
            }
            fw.close()
            // postValue hands the file to observers; switching to Main first is not required by
            // postValue.
            withContext(Dispatchers.Main) {
                exportFileResult.postValue(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the result is null, so observers can tell a failed export from a
            // successful one.
            exportFileResult.postValue(null)
        }
    }

    private suspend fun exportSrt(
        name: String,
        list: List<RecordDetail>
    ) {
        val file =
            File(
                BaiGuoTongApplication.getInstance().cacheDir,
                "$name${System.currentTimeMillis()}.srt"
            )
        // As in exportTxt, an I/O failure here closes the writer and posts a null result.
        try {
        FileWriter(file).use { fw ->
        list.apply {
            // SRT cues are numbered from 1: index 0 is written as "1".
            val startIndex = 0
            var lastTime = 0L
            // Each cue runs from the previous row's progressEnd to this row's progressEnd, and the
            // first starts at 0. For example, ends of 1500 and 4200 give the ranges 0-1500 and
            // 1500-4200 before formatting. toInt truncates values beyond the Int range.
            forEachIndexed { index, it ->
                fw.write("${index + startIndex + 1}")
                fw.write("\n")
                fw.write(
                    DateUtil.stampToDateDetail2(lastTime.toInt()) + " --> "
                            + DateUtil.stampToDateDetail2(it.progressEnd.toInt())
                )
                fw.write("\n")
                fw.write(it.source.orEmpty())
                // The target and enSubsidiary lines are written only when they have text; source
                // is always written, with null turned into an empty string.
                if (it.target.isNullOrEmpty().not()) {
                    fw.write("\n")
                    fw.write(it.target)
                }
                if (it.enSubsidiary.isNullOrEmpty().not()) {
                    fw.write("\n")
                    fw.write(it.enSubsidiary)
                }
                fw.write("\n\n")
                // Carries this row's end forward as the next cue's start.
                lastTime = it.progressEnd
            }
        }
        }
        withContext(Dispatchers.Main) {
            exportFileResult.postValue(file)
        }
        } catch (e: Exception) {
            e.printStackTrace()
            exportFileResult.postValue(null)
        }
    }

    /**
     * Same parameters as the overload taking groupId and topicNo, minus those two. The IO closure
     * receives the row, callback, capture type, start time and log path.
     */
    fun saveRecordDetail(
        detail: RecordDetail,
        startTime: String,
        captureType: String,
        logFilePath: String,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelSaveRecordDetailMergeNoOpClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveRecordDetailMergeClosure(
                detail, targetResult, this, captureType, startTime, logFilePath
            )
        )
    }

    /**
     * Same inputs as the saveRecordDetail overload with needSubsidiary and isCrossApp, handed to a
     * separate IO closure.
     */
    fun saveAiRecordDetail(
        detail: RecordDetail,
        startTime: String,
        needSubsidiary: Boolean,
        isCrossApp: Boolean,
        captureType: String,
        logFilePath: String,
        targetResult: (String, String) -> Unit = CaptureTranslateViewModelSaveAiRecordDetailClosure
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = CaptureTranslateViewModelSaveAiRecordDetailMergeClosure(
                detail,
                needSubsidiary,
                isCrossApp,
                this,
                targetResult,
                captureType,
                startTime,
                logFilePath
            )
        )
    }

    /**
     * Requests hot words for the current MQTT uid with hotType 2. The request runs on IO; the
     * result is handled back on the main dispatcher.
     */
    fun getHotWordList() {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["uid"] = MQTTHelper.uid
            params["hotType"] = 2
            val responseResult = withContext(
                Dispatchers.IO,
                CaptureTranslateViewModelGetHotWordListApiCallClosure(null, params)
            )
            // The list is posted only for an okData response; any other response posts null, so
            // observers must handle a null list.
            if (responseResult.okData()) {
                hotList.postValue(responseResult.data)
            } else {
                hotList.postValue(null)
            }
        }
    }

}
