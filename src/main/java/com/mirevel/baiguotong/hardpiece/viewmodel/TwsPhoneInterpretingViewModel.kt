/*
 * Backs a phone interpreting screen: each public method starts a coroutine on viewModelScope,
 * mostly by handing a named block object its arguments and often this ViewModel, and results come
 * back through the MutableLiveData fields that the screen observes. Finished sentences are saved
 * to the database, appended to a per-session txt log and published over MQTT; while
 * successPairResult is true they are also posted on EventBus as projection messages. The
 * teleconferenceRecord LiveData must hold the current session before saveTxt can write anything.
 * Text-splitting helpers cut target text at punctuation, share targets depend on Config.GOOGLE,
 * and finished sessions can be exported as txt or srt files to the cache directory.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.LanBean
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.modules.capture.utlis.ServerSpeedUtil
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.glass.model.ProjectionMsg
import com.mirevel.baiguotong.modules.glass.model.TranslateResult
import com.mirevel.baiguotong.modules.im.enity.P2PMsgBean
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileWriter

class TwsPhoneInterpretingViewModel : BaseViewModel() {
    private var isSegmented = false
    internal var lastPartial = false
    internal var lastId = -1L

    var startSegmented = MutableLiveData<Boolean>()

    var settBean = MutableLiveData<List<SettingsBean>>()
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var bottomRecordDetail = MutableLiveData<List<RecordDetail>>()

    var mergeRecordDetail = MutableLiveData<List<RecordDetail>>()

    var upDataRecordDetail = MutableLiveData<RecordDetail?>()
    var teleconferenceRecord = MutableLiveData<TeleconferenceRecord>()
    var isNodeApply = MutableLiveData<Boolean?>()
    var isExitLive = MutableLiveData<Boolean?>()

    //更新列表是否更新成功
    var upDataSuccess = MutableLiveData<Boolean?>()
    var isDuration = MutableLiveData<List<RemainingDurationBean?>>()
    var isDurationData = MutableLiveData<List<RemainingDurationBean>>()

    //判断是否支持TTS
    var isSupportTts = MutableLiveData<Boolean>()

    /**
     * Starts empty; once getLanList stores a successful response here, later getLanList calls
     * return at once without a new request.
     */
    var languageDataList: List<LanBean> = ArrayList()

    fun getRecordDetail(sessionId: String) {
        // Runs on Dispatchers.IO; the block gets sessionId and this ViewModel, and any result
        // reaches the UI only through this ViewModel's LiveData.
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelGetRecordDetailClosure(sessionId, this))
    }

    fun getMergerData(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelGetMergerDataClosure(sessionId, this))
    }

    fun getBottomDetail(detail: RecordDetail) {
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelGetBottomDetailClosure(detail, this))
    }

    fun saveHighLight(detail: RecordDetail?, highLightStart: Int, highLightEnd: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TwsPhoneInterpretingViewModelSaveHighLightClosure(detail, highLightStart, highLightEnd, this)
        )
    }

    fun cancelHighLight(detail: RecordDetail?, highLightStart: Int, highLightEnd: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TwsPhoneInterpretingViewModelCancelHighLightClosure(
                detail,
                this, highLightStart, highLightEnd
            )
        )
    }

    fun savaCommentAndCamera(detail: RecordDetail?) {
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelSavaCommentAndCameraClosure(detail, this))
    }

    fun saveErrorCorrection(detail: RecordDetail?,errorContent:String,correctContent:String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TwsPhoneInterpretingViewModelSaveErrorCorrectionClosure(detail, errorContent, correctContent, this)
        )
    }

    /**
     * subheadTitle defaults to "xxx" when the caller leaves it out.
     */
    fun saveRecord(
        fromLan: String?,
        toLan: String?,
        sessionId: String?,
        lxService: String,
        subtype: String?,
        path: String,
        startRecordTime: Long,
        subheadTitle: String = "xxx"
    ) {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher. The block
        // takes lxService before sessionId, which differs from this method's parameter order, so
        // keep that order when editing the call.
        viewModelScope.launch(
            block = TwsPhoneInterpretingViewModelSaveRecordClosure(
                fromLan, toLan, lxService, sessionId, subtype, path, subheadTitle, startRecordTime,
                this
            )
        )
    }

    fun mergerTeleconferenceRecord(record: TeleconferenceRecord) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelMergerTeleconferenceRecordClosure(record, this))
    }

    fun saveRecordDetail(
        detail: RecordDetail,
        startTime: String,
        needSubsidiary: Boolean,
        isCrossApp: Boolean,
        captureType: String,
        logFilePath: String,
    ) {
        // This overload is picked only when both Boolean flags are passed; a call with just
        // detail, startTime, captureType and logFilePath goes to the overload below, whose groupId
        // and topicNo default to empty strings.
        viewModelScope.launch(
            block = TwsPhoneInterpretingViewModelSaveRecordDetailClosure(
                detail, this,
                captureType,
                startTime,
                logFilePath,
                needSubsidiary,
                isCrossApp
            )
        )
    }

    fun saveRecordDetail(
        detail: RecordDetail,
        startTime: String,
        captureType: String,
        logFilePath: String,
        groupId: String = "",
        topicNo: String = ""
    ) {
        viewModelScope.launch(
            block = TwsPhoneInterpretingViewModelSaveRecordDetailAndPubClosure(
                detail, captureType, this, startTime, logFilePath, groupId, topicNo
            )
        )
    }

    internal fun saveTxt(
        detail: RecordDetail,
        captureType: String?,
        startTime: String?,
        logFilePath: String?
    ) {
        // Copying the LiveData value into a local val lets the null check smart-cast it; if no
        // record has been set yet, the method does nothing.
        val teleconferenceRecord = teleconferenceRecord.value
        val teleconferenceRecordToSave = teleconferenceRecord
        if (teleconferenceRecordToSave != null) {
            // The !! throws if the current record has no sessionId, so no finish time is written
            // and no text is saved for such a record.
            DatabaseManager.db.teleconferenceRecordDao
                .updateFinishTime(System.currentTimeMillis(), teleconferenceRecordToSave.sessionId!!)
            //captureType为56时不写入txt文件
            if (captureType != "56") {
                // The file name joins uid, startTime, lxService and subtype with underscores, e.g.
                // "u1_0930_4_2.txt", so every detail from one session lands in the same file.
                val nameFile =
                    "${MQTTHelper.uid}_${startTime}_${teleconferenceRecordToSave.lxService}_${teleconferenceRecordToSave.subtype}"
                val outtxtFile = File(logFilePath, "$nameFile.txt")
                if (!FileConvertUntil.isExistsFile(outtxtFile))
                    outtxtFile.createNewFile()
                writeText(detail, outtxtFile)
            }

        }
    }

    internal fun pubMsg(
        detail: RecordDetail, groupId: String,
        topicNo: String
    ) {
        // Builds the group chat message: the id is the current time in milliseconds as a string,
        // and a null or empty source or target becomes an empty string.
        val bean = P2PMsgBean()
        bean.fromId = MQTTHelper.uid
        bean.toId = groupId
        bean.id = System.currentTimeMillis().toString() + ""
        bean.msgType = "5"
        bean.contentType = "1"
        bean.contentFormat = ""
        bean.content = if (!detail.source.isNullOrEmpty()) detail.source!! else ""
        // The MQTT status uses "1" for partial and "2" for final, whereas the projection result
        // below uses "0" for partial and "1" for final.
        bean.status = if (detail.partial) "1" else "2"
        bean.translation = if (!detail.target.isNullOrEmpty()) detail.target!! else ""

        Log.d("分享的对象",bean.content + ";;" + bean.translation)
        // The EventBus projection goes out only while successPairResult is true; the MQTT publish
        // below happens in every case.
        if (successPairResult.value == true){
            val translateResult = TranslateResult(
                detail.source,
                detail.target,
                if (detail.partial) "0" else "1"
            )
            Log.d("连接设备","---真实发送消息---"+Gson().toJson(translateResult))
            EventBus.getDefault().post(ProjectionMsg(Gson().toJson(translateResult)))
        }

        // Publishes to "<topicNo>/temporaryGroup/sendMessage"; with the default empty topicNo the
        // topic becomes "/temporaryGroup/sendMessage".
        MQTTHelper.getInstance()
            .pubP2PMsg(Gson().toJson(bean), "${topicNo}/temporaryGroup/sendMessage", 1, null)
    }

    private fun writeText(
        recordDetail: RecordDetail,
        childFile: File,
    ) {
        try {
            // The true flag opens the file in append mode, so each call adds a block after the
            // earlier ones.
            val fileWrite = FileWriter(childFile, true)
            val time = DateUtil.getTimeStr(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss")
            // Each block is a timestamp line, the source, the target and a blank line; a null
            // source or target is written as the text "null" by string concatenation.
            fileWrite.write(
                time + "\n" + recordDetail.source + "\n" + recordDetail.target + "\n\n"
            )
            fileWrite.close()
        } catch (e: Exception) {
            // Write errors are only printed, and the caller does not learn of them.
            e.printStackTrace()
        }
    }

    /**
     * 检查目标语言中未播放的标点符号是否至少有两个
     * @param target 目标语言文本
     * @param num 已经播放的标点符号数量
     * @return 标点数量减去已播数量至少为2时返回true，否则返回false
     */
    private fun checkTarget(target: String?, num: Int): Boolean {
        // 1. 无效值校验
        if (target.isNullOrEmpty()) return false

        // 2. 标点符号
        val punctuationRegex = """[.,!;。，！；]""".toRegex()

        // 3. 统计标点数量
        val punctuationCount = punctuationRegex.findAll(target).count()

        // 4. 判断是否满足条件（未播放的标点至少2个）
        return (punctuationCount - num) >= 2
    }

    /**
     * 获取目标语言文本按标点分割后的第num个部分
     * @param target 目标语言文本
     * @param num 指定的标点符号数量
     * @return 第num个分割部分，如果不存在返回空字符串
     */
    private fun getTarget(target: String?, num: Int): String {
        // 1. 无效值校验
        if (target.isNullOrEmpty() || num <= 0) return ""

        // 2. 标点符号
        val punctuationRegex = """[.,!;。，！；]""".toRegex()

        // 3. 找到所有标点符号的位置
        val punctuationMatches = punctuationRegex.findAll(target)
        // findAll returns a lazy sequence, and count walks it to the end.
        val punctuationCount = punctuationMatches.count()

        // 4. 检查是否有足够的标点符号（至少比num多2个）
        if (punctuationCount <= num + 1) return ""

        // 5. 使用字符串分割的方式获取标点符号之间的文本
        val punctuationChars = "[.,!;。，！；]".toRegex()
        // Splitting gives one more part than there are marks, including an empty last part when
        // the text ends with a mark.
        val parts = splitByPunctuation(target, punctuationChars)

        Log.d("tts合成内容","getTarget==>"+punctuationCount+"；；"+num+"；；"+parts.size)
        // 6. 返回第num个分割部分（索引为num - 1）
        if (parts.isNotEmpty() && parts.size > num + 2) {
            return parts[num-1]
        }

        return ""
    }

    /**
     * 获取目标语言文本按标点分割后从第num个索引起的剩余文本内容（不含标点）
     * @param target 目标语言文本
     * @param num 已经播放的标点符号数量
     * @return 剩余文本内容，如果不存在返回空字符串
     */
    private fun getTargetRemainingContent(target: String, num: Int): String {
        // 1. 无效值校验
        if (target.isEmpty() || num <= 0) return ""

        // 2. 按标点分割
        val punctuationChars = "[.,!;。，！；]".toRegex()
        // Example: "A,B,C." splits into ["A","B","C",""]; with num 1 the result is "BC", because
        // parts are joined with no separator and the marks are dropped.
        val parts = splitByPunctuation(target, punctuationChars)

        // 3. 检查是否有足够的部分（需要比已播的数量多1个，至少要有剩余部分）
        if (parts.isEmpty() || num >= parts.size) return ""

        // 4. 收集从索引num开始到末尾的所有部分
        val remainingContent = StringBuilder()
        // Starts at index num, which skips the first num segments that were already played.
        for (j in num until parts.size) {
            remainingContent.append(parts[j])
        }
        return remainingContent.toString()
    }

    /**
     * 使用正则表达式按标点符号分割文本
     * @param text 要分割的文本
     * @param punctuationRegex 标点符号的正则表达式
     * @return 分割后的文本部分列表
     */
    private fun splitByPunctuation(text: String, punctuationRegex: Regex): List<String> {
        // Regex.split keeps empty strings, so two marks in a row or a mark at the end give empty
        // parts, and those parts still count toward indexes.
        return punctuationRegex.split(text)
    }

    fun getSettings(context: Context, captureType: String) {
        // Builds the share menu in display order: generate link, WeChat (only when Config.GOOGLE
        // is false), copy link, then WhatsApp, Facebook Messenger, Line and Telegram (only when
        // Config.GOOGLE is true).
        viewModelScope.launch {
            val settlist: MutableList<SettingsBean> = ArrayList()
            // bean is replaced with a new SettingsBean before each entry, because changing the one
            // already added would alter an item that is already in the list.
            var bean = SettingsBean()
            bean.title = context.resources.getString(R.string.生成链接)
            bean.drawable = R.drawable.icon_share
            bean.shareMedia = SHARE_MEDIA.MORE
            settlist.add(bean)
            if (!Config.GOOGLE) {
                bean = SettingsBean()
                bean.title =
                    context.resources.getString(R.string.微信好友)
                bean.shareMedia =
                    if (captureType == "56") SHARE_MEDIA.WEIXIN_TEXT
                    else SHARE_MEDIA.WEIXIN
                bean.drawable = R.drawable.icon_chat_wechat
                settlist.add(bean)
            }
            bean = SettingsBean()
            bean.title = context.resources.getString(R.string.复制链接)
            bean.shareMedia = SHARE_MEDIA.COPY
            bean.drawable = R.drawable.icon_shar_corp_tag
            settlist.add(bean)
            if (Config.GOOGLE) {
                bean = SettingsBean()
                bean.title =
                    context.resources.getString(R.string.WhatsApp好友)
                bean.drawable = R.drawable.icon_chat_whatsapp
                bean.shareMedia = SHARE_MEDIA.WHATSAPP
                settlist.add(bean)

                bean = SettingsBean()
                bean.title =
                    context.resources.getString(R.string.Facebook好友)
                bean.drawable = R.drawable.icon_chat_face_messenger
                bean.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
                settlist.add(bean)

                bean = SettingsBean()
                bean.title = context.resources.getString(R.string.Line好友)
                bean.drawable = R.drawable.icon_chat_line
                bean.shareMedia = SHARE_MEDIA.LINE
                settlist.add(bean)

                bean = SettingsBean()
                bean.title = context.resources.getString(R.string.Telegram好友)
                bean.drawable = R.drawable.icon_chat_telegram
                bean.shareMedia = SHARE_MEDIA.TELEGRAM
                settlist.add(bean)
            }
            settBean.postValue(settlist)
        }
    }

    fun modifyFinal(detail: RecordDetail, isCallBack: Boolean = true) {
        // isCallBack defaults to true; isFinalLastData passes false.
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelModifyFinalClosure(detail, isCallBack, this))
    }

    fun upDataLastRecord(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelUpDataLastRecordClosure(sessionId, this))
    }

    internal fun isFinalLastData(detail: RecordDetail) {
        try {
            // The try covers only the start of the coroutine that modifyFinal launches, and an
            // exception inside that coroutine is not caught here.
            modifyFinal(detail, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 添加功能数据
     */
    fun addFunctionData(subtype: String, captureType: String) {
        // Unlike most launchers here, the block does not receive this ViewModel.
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelAddFunctionDataClosure(subtype, captureType))
    }

    fun checkDefaultPingSpeed() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val msg = MMKVPreferencesUtils.getString(MMKVConstant.SELECT_NODE_SERVICE)

                // No saved node counts as usable, so true is posted right away.
                if (msg.isNullOrEmpty()) {
                    isNodeApply.postValue(true)
                    return@launch
                } else {
                    try {
                        val selectNode = GsonTools().fromJson<ServiceNode>(
                            msg,
                            ServiceNode::class.java
                        )
                        // An automatic node selection also counts as usable and skips the speed
                        // test.
                        if (selectNode.isAuto) {
                            isNodeApply.postValue(true)
                            return@launch
                        }
                        // Measures the saved node, waits 500 ms, then checks it. True is posted
                        // only when checkNode returns a node whose speedState is 1 or lower, so a
                        // speedState of 2 or a null result gives false.
                        ServerSpeedUtil.getSingSpeed(selectNode)
                        delay(500)
                        val node = ServerSpeedUtil.checkNode(selectNode)
                        isNodeApply.postValue(!(node == null || node.speedState > 1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isNodeApply.postValue(false)
                    }
                }
            } catch (e: Exception) {
                isNodeApply.postValue(false)
                e.printStackTrace()
            }
        }
    }

    suspend fun closeLive(liveId: Long) {
        // Runs the close request on Dispatchers.IO, suspends the caller until it finishes and
        // throws the result away.
        withContext(Dispatchers.IO, TwsPhoneInterpretingViewModelCloseLiveApiCallClosure(null, liveId))
    }

    fun isExistLive(liveID: Long) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelIsExistLiveClosure(liveID, this))
    }


    suspend fun isCanMerge(subtype: String, lxService: String): Boolean {
        val record = getLastTeleconferenceRecord(subtype, lxService)
        // Merging needs a last record that finished no more than MMKVConstant.hour_1 before now
        // and has a positive startRecordTime.
        if (record != null
            && System.currentTimeMillis() - record.finishRecordTime <= MMKVConstant.hour_1
            && record.startRecordTime > 0
        ) {
            var file: File? = null
            if (record.filePath != null) {
                file = File(record.filePath)
            }
            if (file != null && file.exists() && file.isFile) {
                // Only a regular file that exists and has a path ending in "pcm" can qualify; any
                // other file returns false.
                if (record.filePath != null && record.filePath!!.endsWith("pcm")) {
                    // Integer division gives the value; e.g. a length of 32044 gives (32044 − 44)
                    // / 16 / 2 = 1000.
                    val filePathRecordDuration = (
                            (file.length() - 44)
                                    / 16
                                    / 2 // 单声道，不需要再除以声道数
                            )
                    val lastRecordDuration = MMKVConstant.hour_1 - filePathRecordDuration
                    // True only when that computed value is less than MMKVConstant.hour_1, the
                    // same constant used for the age test above.
                    return lastRecordDuration > 0
                }
            }
            return false
        }
        return false
    }

    suspend fun getLastTeleconferenceRecord(
        subtype: String,
        lxService: String
    ): TeleconferenceRecord? {
        // Returns null when the DAO has no matching record for this subtype and service.
        return DatabaseManager.db.teleconferenceRecordDao
            .getLastTeleconferenceRecord(subtype, lxService)
    }

    fun deleteFile(path: String) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelDeleteFileClosure(path))
    }

    fun getDuration(serviceId: Int) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelGetDurationClosure(serviceId, this))
    }

    fun getLanList(code: String? = null) {
        viewModelScope.launch {

            // While the list is already loaded, this returns before the code lookup, so
            // isSupportTts is not posted again.
            if (languageDataList.isNotEmpty()) return@launch
            // The request sends service id "4", the app language from AppUtil.languageType and the
            // current time in milliseconds as the request id.
            val map = HashMap<String, Any>()
            map["lxServiceId"] = "4"
            val sysLan = AppUtil.languageType
            map["sysLan"] = sysLan
            val id = java.lang.String.valueOf(System.currentTimeMillis())
            map["id"] = id
            val bean = withContext(
                Dispatchers.IO,
                TwsPhoneInterpretingViewModelGetLanListApiResultListCallClosure(map)
            )
            if (bean.okData()) {
                languageDataList = bean.data!!
                // Nothing is posted when code is null; the list is only stored.
                code?.let {
                    languageDataList.forEachIndexed { index, item ->
                        if (!item.code.isNullOrEmpty()){
                            // The test checks whether the passed code contains the item code,
                            // ignoring case, so "en-US" matches an item coded "en". The first
                            // match in list order wins.
                            if (it.contains(item.code!!,true)){
                                isSupportTts.postValue(item.tts)
                                // Returning from launch ends the whole coroutine, which skips the
                                // false posted below.
                                return@launch
                            }
                        }
                    }
                    // Reached only when no item code appears inside the passed code.
                    isSupportTts.postValue(false)
                }
            }
        }
    }

    fun isSupportTts(code: String?) {
        viewModelScope.launch(Dispatchers.IO, block = TwsPhoneInterpretingViewModelIsSupportTtsClosure(code, this))
    }

    /**
     * Java callers see this getter as getSuiteQuotaBean() rather than getQuotaBean().
     */
    @get:JvmName("getSuiteQuotaBean")
    val quotaBean = MutableLiveData<SuiteQuotaBean?>()
    val successSubBean = MutableLiveData<Boolean?>()

    /**
     * pubMsg reads this value to decide whether each message is also posted to EventBus as a
     * projection.
     */
    var successPairResult = MutableLiveData<Boolean>()

    fun subBasicTranslation(lxServiceId: Int) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelSubBasicTranslationClosure(lxServiceId, this))
    }

    fun setSubBasicTranslation(lxServiceId: Int, modelType: Int) {
        viewModelScope.launch(
            block = TwsPhoneInterpretingViewModelSetSubBasicTranslationClosure(lxServiceId, modelType, this)
        )
    }

    fun upDataRecordTypeById(id: Long, recordType: String) {
        viewModelScope.launch(block = TwsPhoneInterpretingViewModelUpDataRecordTypeByIdClosure(id, recordType))
    }

    var exportFileResult = MutableLiveData<File?>()

    fun export(lxString: String?, sessionId: String, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO from the start, so the database query and file writing below
            // stay off the main thread.
            showLoading();
                // 检查查询结果是否为空
                val listBySessionId = DatabaseManager.db.recordDetailDao.getRecordBySessionId2(sessionId)
                if (listBySessionId.isNullOrEmpty()) {
                    // 未找到数据，切到主线程处理
                    withContext(
                        Dispatchers.Main,
                        TwsPhoneInterpretingViewModelExportNoDataClosure(this@TwsPhoneInterpretingViewModel)
                    )
                    return@launch
                }
                // The file name prefix is the service text plus "_", and a null lxString gives
                // "null_".
                val name = "${lxString}_"

                // Position 0 exports txt and position 2 exports srt; any other position writes no
                // file but still hides the loading state.
                when (position) {
                    0 ->
                        exportTxt(name, listBySessionId)

                    2 ->
                        exportSrt(name, listBySessionId)
                }
                hideLoading()
        }
    }

    private suspend fun exportTxt(name: String, listBySessionId: List<RecordDetail>) {
        try {
            // Files go into the app cache directory, and the current time in milliseconds keeps
            // their names distinct.
            val file = File(
                BaiGuoTongApplication.getInstance().cacheDir,
                "$name${System.currentTimeMillis()}.txt"
            )
            val fileWriter = FileWriter(file)
            // 遍历listBySessionId写入txt文件
            var tempStr: String
            for (recordDetail in listBySessionId) {
                tempStr = (DateUtil.stampToDateDetail(recordDetail.createTime) + "\n"
                        + recordDetail.source + "\n"
                        + recordDetail.target
                        )
                // The subsidiary line is added only when enSubsidiary has text, so records may
                // have three or four lines.
                if (!recordDetail.enSubsidiary.isNullOrEmpty()) {
                    tempStr += "\n" + recordDetail.enSubsidiary
                }
                fileWriter.write(tempStr + "\n\n")
            }
            fileWriter.close()
            withContext(Dispatchers.Main) {
                exportFileResult.postValue(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the observer receives null instead of a file.
            exportFileResult.postValue(null)
        }
    }

    private suspend fun exportSrt(name: String, listBySessionId: List<RecordDetail>) {
        val file = File(
            BaiGuoTongApplication.getInstance().cacheDir,
            "$name${System.currentTimeMillis()}.srt"
        )
        val fileWriter = FileWriter(file)
        // 生成srt文件
        var str: String
        // The first cue starts at 0, and each later cue starts at the previous record's
        // progressEnd.
        var begin: Long = 0
        var liner = 0
        var tempStr: StringBuilder
        for (recordDetail in listBySessionId) {
            // Cue numbers start at 1 and go up by one for each record, in the order the query
            // returns them.
            liner++;
            // 使用StringBuilder拼接字符串
            tempStr = StringBuilder()
            // Example: progressEnd values of 3000 then 7000 give cue 1 from 0 to 3000 and cue 2
            // from 3000 to 7000, both passed to DateUtil.stampToDateDetail2 after conversion to
            // Int.
            tempStr.append(liner).append("\n")
                .append(DateUtil.stampToDateDetail2(begin.toInt())).append(" --> ")
                .append(DateUtil.stampToDateDetail2(recordDetail.progressEnd.toInt()))
                .append("\n").append(recordDetail.source)

            if (!recordDetail.target.isNullOrEmpty()) {
                tempStr.append("\n").append(recordDetail.target)
            }

            if (!recordDetail.enSubsidiary.isNullOrEmpty()) {
                tempStr.append("\n").append(recordDetail.enSubsidiary)
            }

            tempStr.append("\n\n")
            str = tempStr.toString()

            fileWriter.write(str)

            // Carrying this end forward makes the cues follow each other with no gaps.
            begin = recordDetail.progressEnd;
        }

        fileWriter.close()
        withContext(Dispatchers.Main) {
            exportFileResult.postValue(file)
        }
    }




}
