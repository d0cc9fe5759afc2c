/*
 * Backs the teleconference and transcription record screens: each public action starts a coroutine
 * in viewModelScope, either directly (usually on Dispatchers.IO) or through doActionInIO, passing
 * it a closure object built from the arguments and often from this view model, and results reach
 * the UI through the MutableLiveData fields. The export helpers write files into the application
 * cache directory: an mp3 from a record's pcm or wav audio, and an srt or txt transcript from
 * RecordDetail rows. upLoadFile zips a file list and sends it to OSS. The summary flow chains two
 * doActionInIO calls, the second started from the first one's response callback unless that
 * response is an empty map.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.hardpiece.utils.FileDownloader
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline.viewmodel.zipFolder
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.UrlBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.WaveUtil
import com.mirevel.baiguotong.utils.oss.OssManage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Takes no injected dependencies; storage, network and upload go through the singletons
 * DatabaseManager.db, Api.get(), OssManage and BaiGuoTongApplication.getInstance().
 */
class TeleconferenceRecordViewModel @Inject constructor() : BaseViewModel() {
    var recordList: MutableLiveData<List<TeleconferenceRecord>> = MutableLiveData()
    val deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val moveSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var summary: MutableLiveData<Summary> = MutableLiveData()
    /**
     * Without this rename the property getter would compile to getServiceContextId(), which
     * clashes on the JVM with the no-argument getServiceContextId() function below.
     */
    @get:JvmName("getServiceContextId_2")
    var serviceContextId: MutableLiveData<String> = MutableLiveData()
    var summarySuccess: MutableLiveData<Boolean> = MutableLiveData()

    var summaryId: MutableLiveData<Int> = MutableLiveData()

    val groupRecord: MutableLiveData<List<GroupRecord>> = MutableLiveData()

    val groupSingRecord: MutableLiveData<GroupRecord> = MutableLiveData()
    /**
     * Maps a subtype name to a fixed numeric id, and returns 0 for null or for any name not
     * listed.
     */
    fun getServiceId(subtype: String?): Int {
        return when (subtype) {
            "BILINGUAL" -> 75
            "LIVE" -> 31
            "ASR_OFFLINE" -> 1042
            //线下
            "LIVE_OFFLINE" -> 1031

            "MUTUAL_TRANSLATION" -> 61
            "MINOR_LANGUAGE" -> 53
            "LISTEN" -> 5
            "LIVE_CHEAP" -> 44
            "ASR" -> 42
            "ASR_TRANSLATION" -> 62
            "LIVE_NORMAL" -> 35
            "FACE_TO_FACE_DIALOGUE" -> 92
            "SYSTEM_CALL_TRANSLATION" -> 95
            "HEADSET_ASR" -> 72
            "AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING" -> 94
            "LIVE_SIMULTANEOUS_INTERPRETING" -> 91
            else -> 0
        }
    }

    /**
     * context defaults to the application instance, so callers without an Activity can still load
     * records.
     */
    fun getRecordList(
        subType: String,
        currentGroup: GroupRecord? = null,
        context: Context = BaiGuoTongApplication.getInstance(),
        sourceSessionId: String? = null
    ) {
        viewModelScope.launch(
            Dispatchers.IO, block = TeleconferenceRecordViewModelGetRecordListClosure(currentGroup, subType, this,
                sourceSessionId, context)
        )
    }


    /**
     * 更新数据库
     */
    fun upDataRecord(path: String) {
        viewModelScope.launch(
            Dispatchers.IO, block = TeleconferenceRecordViewModelUpDataRecordClosure(path)
        )
    }


    fun deleteRecordById(
        teleconferenceRecord: TeleconferenceRecord,
        isAllDelete: Boolean
    ) {
        doActionInIO(TeleconferenceRecordViewModelDeleteRecordByIdClosure(isAllDelete, teleconferenceRecord, this))
    }


    /**
     * 删除db数据
     */
    fun deleteRecordList(
        list: List<TeleconferenceRecord>, isAllDelete: Boolean = true
    ) {
        doActionInIO(TeleconferenceRecordViewModelDeleteRecordListClosure(isAllDelete, list, this))
    }


    fun removeGroup(teleconferenceRecord: TeleconferenceRecord) {
        doActionInIO(TeleconferenceRecordViewModelRemoveGroupClosure(teleconferenceRecord))
    }


    fun removeAllGroup(list: List<TeleconferenceRecord>) {
        doActionInIO(TeleconferenceRecordViewModelRemoveAllGroupClosure(list, this))
    }


    /**
     * 搜索
     */
    fun searchRecordList(
        subType: String, key: String, currentGroup: GroupRecord? = null
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TeleconferenceRecordViewModelSearchRecordListClosure(currentGroup, subType, key, this)
        )
    }


    /**
     * 更新record标题
     */
    fun upDataRecordById(id: Long, title: String, recordType: String? = null) {
        // Launched without a dispatcher, so it runs on viewModelScope's default main dispatcher
        // rather than IO; the same holds for the type update and the cloud list calls below.
        viewModelScope.launch(block = TeleconferenceRecordViewModelUpDataRecordByIdClosure(recordType, id, title))
    }


    /**
     * 更新record类型
     */
    fun upDataRecordTypeById(id: Long, recordType: String) {
        viewModelScope.launch(block = TeleconferenceRecordViewModelUpDataRecordTypeByIdClosure(id, recordType))
    }


    fun addFunctionData() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TeleconferenceRecordViewModelAddFunctionDataClosure()
        )
    }


    /**
     * 获取serviceContextId
     */
    fun getServiceContextId() {
        // Builds the string request body from userId, an empty friendId, the DICTIONARY service id
        // and an os tag. Runs off the main thread, hence postValue rather than setValue.
        doActionInIO({
            val getParams = HashMap<String, String>()
            getParams["userId"] = MQTTHelper.uid
            getParams["friendId"] = ""
            getParams["lxServiceId"] = LxService.DICTIONARY.id().toString()
            getParams["os"] = "Android_3.1.47"
            val parmasBody = getParams.toStringRequestBody()
            val serviceContextId = Api.get().getServiceContextId(parmasBody)
            // On a response that is not okData, nothing is posted, so observers keep the previous
            // value.
            if (serviceContextId.okData()) {
                this@TeleconferenceRecordViewModel.serviceContextId.postValue(serviceContextId.data.toString())
            }
        })
    }



    /**
     * 获取是否存在记录
     */
    fun existSummary(item: TeleconferenceRecord) {
        doActionInIO(TeleconferenceRecordViewModelExistSummaryClosure(item, this))
    }


    /*
    * 点击生成慧记
    * 调用接口职责,按需求分发到UI层
    * */
    fun summary(item: TeleconferenceRecord) {
        // The first closure fetches segment data, and the resp lambda receives it as a map. An
        // empty map shows the error on the main thread, hides the loading state and stops.
        // Otherwise the joined text is handed to the save closure.
        doActionInIO(TeleconferenceRecordViewModelSummaryClosure(item, this), resp = { data ->
            //数据为空
            Log.d("tag", "summary: $data")
            if (data?.toSortedMap()?.isEmpty() == true) {
                viewModelScope.launch(
                    Dispatchers.Main,
                    block = TeleconferenceRecordViewModelSummaryEmptyErrorClosure()
                )
                hideLoading()
                return@doActionInIO //不进行下一步
            }
            val builder = StringBuilder()
            data?.toSortedMap()?.forEach { (_, value) ->
                // "3105" 的片段不拼接
                if (value.isNotEmpty() && value != "3105") {
                    // Segments are appended in ascending key order from toSortedMap, skipping
                    // empty values and values equal to "3105". For example, {2="b", 1="a",
                    // 3="3105"} yields "ab".
                    builder.append(value)
                }
            }
            //调用慧记生成chaGPT查询接口
            doActionInIO(
                TeleconferenceRecordViewModelSummarySaveClosure(builder, this, item),
            )
        })
    }


    /*
    * 获取慧记内容
    * */
    fun getSummaryBean(summaryId: Int) {
        doActionInIO(TeleconferenceRecordViewModelGetSummaryBeanClosure(summaryId, this))
    }

    fun getGroupList(subType: String) {
        doActionInIO( TeleconferenceRecordViewModelGetGroupListClosure(subType, this))
    }

    fun getGroupBean(groupID: String) {
        doActionInIO( TeleconferenceRecordViewModelGetGroupBeanClosure(groupID, this))
    }


    /**
     * Must be called from a coroutine. Returns true when the DAO finds a group with this name in
     * the subtype, so the caller can reject duplicates.
     */
    suspend fun checkGroupName(groupName: String, subType: String): Boolean {
        return if (DatabaseManager.db.groupRecordDao
                .checkGroupName(groupName, subType) != null
        ) {
            true
        } else {
            false
        }
    }

    fun upDataGroupName(group: GroupRecord) {
        doActionInIO(TeleconferenceRecordViewModelUpDataGroupNameClosure(group))
    }


    /**
     * Throws NullPointerException if groupSubType is null. Returns true when the group holds at
     * least one record.
     */
    suspend fun checkGroupData(group: GroupRecord): Boolean {
        return if (DatabaseManager.db.teleconferenceRecordDao
                .getRecordAllList(group.groupSubType!!, group.groupID).size > 0
        ) {
            true
        } else {
            false
        }
    }

    fun deleteGroup(groupID: String) {
        doActionInIO( TeleconferenceRecordViewModelDeleteGroupClosure(groupID))
    }

    fun saveRecordDetails(teleconferenceRecord: TeleconferenceRecord) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = TeleconferenceRecordViewModelSaveRecordDetailsClosure(teleconferenceRecord)
        )
    }


    /**
     * Holds the whole ResponseResult, not just the list, so observers can inspect failures as well
     * as data.
     */
    var getCloudRecordListResult: MutableLiveData<ResponseResult<List<CloudRecord>>> =
        MutableLiveData()

    fun getCloudHistoryList(
        subtype: String,
        searchName: String,
        onlyAndroid: Boolean? = null,
        pageNumber: Int? = null,
        pageSize: Int? = null,
    ) {
        viewModelScope.launch(block= TeleconferenceRecordViewModelGetCloudHistoryListClosure(searchName, onlyAndroid, subtype, pageNumber, pageSize, this))
    }

    /**
     * Posted by the upload closure with the outcome of sending the records.
     */
    var uploadCloudHistoryListResult: MutableLiveData<Boolean> =
        MutableLiveData()

    fun uploadCloudHistoryList(records: List<CloudRecord>) {
        viewModelScope.launch(block= TeleconferenceRecordViewModelUploadCloudHistoryListClosure(records, this))
    }


    /**
     * Receives the export result as a string, which the export closure sets.
     */
    var exportFileResult: MutableLiveData<String> =
        MutableLiveData()

    fun export(lxString: String?, sessionId: String, record: TeleconferenceRecord,
               context: Context) {
        viewModelScope.launch(Dispatchers.IO,
            block = TeleconferenceRecordViewModelExportClosure(sessionId, lxString, this, record, context))
    }


    /**
     * Returns whatever URL the upload callback stored in the AtomicReference by the time the
     * upload call returns. The result is null if the zip is missing or empty, if
     * OssManage.initOss() returns null, or if the callback never wrote a value.
     */
    internal fun upLoadFile(zipFileName: String, fileList: List<File>): String? {
        // 上传回调中写入地址
        val url = AtomicReference<String?>()
        // zipFolder may return null, which isExistsFile must reject before the non-null assertion
        // on the next line.
        val zipFile = zipFolder(zipFileName, fileList)
        if (FileConvertUntil.isExistsFile(zipFile)) {
            if (zipFile!!.length() > 0) {
                //上传至oss
                OssManage.initOss()?.synchronizationUploadHistoryFile(
                    zipFile, TeleconferenceRecordViewModelUpLoadFileClosure(zipFileName, zipFile, url))
            }
        }
        return url.get()
    }


    /**
     * Produces an mp3 in the cache directory named after name. pcm input goes through a temporary
     * wav, wav input is encoded directly, and anything else, including a missing or empty path,
     * returns null.
     */
    internal fun exportAudio(record: TeleconferenceRecord, name: String): File? {
        //将pcm音频转换为wav
        return if (!record.filePath.isNullOrEmpty() && File(record.filePath!!).exists()
            && File(record.filePath!!).name.endsWith("pcm")
        ) {
            val tempPcmFilePath = record.filePath
            tempPcmFilePath?.let {
                try {
                    // For name "meeting", the wav goes to cacheDir/meeting.wav and the mp3 to
                    // cacheDir/meeting.mp3.
                    val tempWavFilePath = BaiGuoTongApplication.getInstance().cacheDir.absolutePath + File.separator + name + ".wav"
                    val tempWavFileReal = File(tempWavFilePath)
                    // Deletes a leftover wav of the same name before copyWaveFile writes the new
                    // one.
                    if (tempWavFileReal.exists()) {
                        tempWavFileReal.delete()
                    }
                    // Wraps the raw pcm at path it into the wav file, passing 16000 as the third
                    // argument.
                    WaveUtil.copyWaveFile(it, tempWavFilePath, 16000)
                    val tempMp3FilePath = tempWavFilePath.replace(".wav", ".mp3")
                    WaveUtil.wavToMp3(tempWavFilePath, tempMp3FilePath)
                    //删除wav,保留mp3
                    if (tempWavFileReal.exists()) {
                        // The intermediate wav is deleted, so only the mp3 remains in the cache.
                        tempWavFileReal.delete()
                    }
                    val tempMp3FileReal = tempMp3FilePath.replace(".wav", ".mp3")
                    val audioFileAaa = File(tempMp3FileReal)
                    // An mp3 that exists but has zero length counts as a failed conversion and
                    // yields null; any exception in this branch also yields null.
                    if (audioFileAaa.exists() && audioFileAaa.isFile && audioFileAaa.length() > 0) {
                        audioFileAaa
                    } else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } else if (!record.filePath.isNullOrEmpty() && File(record.filePath!!).exists()
            && File(record.filePath!!).name.endsWith(".wav")
        ) {
            //wav先压缩为mp3
            val tempMp3FilePath = BaiGuoTongApplication.getInstance().cacheDir.absolutePath + File.separator + name + ".mp3"
            // The source wav is left in place, and only the new mp3 is checked and returned.
            WaveUtil.wavToMp3(record.filePath!!, tempMp3FilePath)
            val audioFileAbb = File(tempMp3FilePath)
            if (audioFileAbb.exists() && audioFileAbb.isFile && audioFileAbb.length() > 0) {
                audioFileAbb
            } else {
                Log.d("音频的总时长-->", "音频不存在 audioFileAaa")
                null
            }
        } else {
            // Only logs when a path was given but the file is missing or has another extension; an
            // empty path returns null silently.
            if (!record.filePath.isNullOrEmpty()) {
                Log.d("音频的总时长-->", "音频不存在 audioFileAbb")
            }
            null
        }

    }


    /**
     * Writes one SRT cue per RecordDetail into cacheDir/name.srt, replacing any earlier file,
     * numbering cues from 1 and separating lines with CRLF.
     */
    @Throws(IOException::class)
    internal fun exportSrt(name: String, list: MutableList<RecordDetail>): File? {
        val desFile = File(BaiGuoTongApplication.getInstance().cacheDir, "$name.srt")
        if (desFile.exists()) {
            desFile.delete()
        }
        // Each cue starts where the previous one ended. For progressEnd values 1500 and 4000, cue
        // 1 spans 0 to 1500 and cue 2 spans 1500 to 4000, both formatted by stampToDateDetail2.
        var start = 0L
        val fileWriter = FileWriter(desFile)
        try {
        var id = 0
        list.forEachIndexed { _, recordDetail ->
            id++
            fileWriter.write(id.toString())
            fileWriter.write("\r\n")
            fileWriter.write(
                (DateUtil.stampToDateDetail2(start.toInt()) + " --> "
                        + DateUtil.stampToDateDetail2(recordDetail.progressEnd.toInt()))
            )
            fileWriter.write("\r\n")
            // The source line is always written, as an empty line when source is null. The target
            // and enSubsidiary lines are added only when non-empty.
            fileWriter.write(recordDetail.source.orEmpty())
            if (recordDetail.target?.isNotEmpty() == true) {
                fileWriter.write("\r\n")
                fileWriter.write(recordDetail.target)
            }
            if (!recordDetail.enSubsidiary.isNullOrEmpty()) {
                fileWriter.write("\r\n")
                fileWriter.write(recordDetail.enSubsidiary)
            }
            // The blank line that ends each cue is required by the SRT format to separate cues.
            fileWriter.write("\r\n\r\n")
            start = recordDetail.progressEnd
        }
        } finally {
            // The writer is closed on every path. If a write throws, the IOException still
            // propagates to the caller.
            fileWriter.close()
        }
        return desFile
    }

    /**
     * Writes createTime, source and target on separate lines for each detail, followed by
     * enSubsidiary when present. Entries are separated by a blank line. Any exception is printed
     * and returns null.
     */
    fun exportTxt(name: String, list: MutableList<RecordDetail>): File? {
        return try {
            val desFile = File(BaiGuoTongApplication.getInstance().cacheDir, "$name.txt")
            // FileWriter without append truncates, so an earlier file with the same name is
            // overwritten.
            val fileWriter = FileWriter(desFile)
            list.forEachIndexed { _, recordDetail ->
                fileWriter.write(
                    DateUtil.stampToDateDetail(recordDetail.createTime)
                            + "\n"
                            + recordDetail.source
                            + "\n"
                            + recordDetail.target
                )
                if (!recordDetail.enSubsidiary.isNullOrEmpty()) {
                    fileWriter.write("\n")
                    fileWriter.write(recordDetail.enSubsidiary)
                }
                fileWriter.write("\n\n")
            }
            fileWriter.close()
            desFile
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Held so that the screen can read or replace the active FileDownloader through getDownloader
     * and setDownloader.
     */
    private var downloader: FileDownloader? = null
    /**
     * The download closure posts a map keyed by a Boolean outcome, with the downloaded File or
     * null as its value.
     */
    var downLoadFileResult: MutableLiveData<HashMap<Boolean, File?>> =
        MutableLiveData()

    /**
     * 下载文件
     */
    fun downLoadFile(url: String,downFileName:String) {
        viewModelScope.launch(Dispatchers.IO, block= TeleconferenceRecordViewModelDownLoadFileClosure(downFileName, this, url))
    }

    fun getOssUrl(key: String) {
        viewModelScope.launch(Dispatchers.IO, block = TeleconferenceRecordViewModelGetOssUrlClosure(key, this))
    }

    var getOssUrlResult: MutableLiveData<ResponseResult<UrlBean>> =
        MutableLiveData()

    fun getDownloader() = downloader
    fun setDownloader(downloader: FileDownloader?) {
        this.downloader = downloader
    }


}
