/*
 * Backs the listen screen by storing recognition and translation results as RecordDetail rows,
 * republishing a session's rows through listRecordDetail, speaking final translations and
 * appending them to a text log. saveRecordDetail is the main entry point. It filters a result by
 * language, sets its target text, source and end value, then hands it to a live or base save.
 * Those saves, like saveRecord, modifyFinal and upDataLastRecord, run as coroutines in
 * viewModelScope through closure classes that receive this model. saveRecordText and the
 * translation callback follow each write with getRecordDetail, which reloads the whole session
 * list.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.modules.base.BaseFlowTtsViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.DateUtil
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AsrListenerViewModel : BaseFlowTtsViewModel() {
    init {
        // Set at construction so the base TTS model works with the LISTEN service.
        mLxServer = LxService.LISTEN
    }

    /**
     * Replaced as a whole on each reload rather than updated row by row.
     */
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var teleconferenceRecord = MutableLiveData<TeleconferenceRecord>()
    /**
     * Holds -1 until saveRecordText stores the row id returned by save.
     */
    private var lastId = -1L
    private var lastPartial = false
    var sessionId: String = ""

    internal fun getRecordDetail(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads on the IO dispatcher, so the result is published with postValue rather than
            // setValue.
            val data = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
            listRecordDetail.postValue(data)
        }
    }

    fun saveRecordText(detail: RecordDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            // Remembers the id returned by save and marks the last stored item as not partial; the
            // list is then reloaded only when the detail carries a session id.
            lastId = DatabaseManager.db.recordDetailDao.save(detail)
            lastPartial = false
            detail.sessionId?.let { getRecordDetail(it) }
        }
    }

    internal fun modifyFinal(
        item: RecordDetail,
        sessionId: String,
        targetResult: (target: String?, detailId: String) -> Unit = { _, _ -> }
    ) {
        // The translate closure receives this model and the callback; the default callback ignores
        // both values.
        viewModelScope.launch(
            block = AsrListenerViewModelModifyFinalTranslateClosure(item, this, targetResult, sessionId)
        )
    }

    /**
     * Only launches the save closure on viewModelScope's main dispatcher, passing every argument
     * plus this model.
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
        //保存listen 信息
        viewModelScope.launch(
            block = AsrListenerViewModelSaveRecordClosure(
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

    /**
     * TODO 保存静音点的数据源内容
     * @param lastDataDir 数据来源 0—语音识别，1—用户输入
     */
    fun saveRecordDetail(
        type: Int,
        detail: RecordDetail,
        targetMap: Map<String, String>?,
        lastDataDir: Int = 0,
        startTime: String,
        logFilePath: String,
        filePath: String?
    ) {
        // A null or empty targetMap ends the call before anything is stored; only the first key
        // counts.
        var lanCode = targetMap?.keys?.firstOrNull() ?: return
        // Maps two codes to the region codes compared below, e.g. key yue becomes zh-HK; any other
        // key is used unchanged.
        if (lanCode == "zh-Hans") {
            lanCode = "zh-CN"
        } else if (lanCode == "yue") {
            lanCode = "zh-HK"
        } else {
            lanCode = targetMap.keys.firstOrNull() ?: return
        }

        //保存语种，保证最多的是当前语种的版本
        if (!(lastDataDir == 0 && (detail.toLan?.contains(lanCode) == true)) && !(lastDataDir == 1 && (detail.fromLan?.contains(
                lanCode
            ) == true))
        ) {
            // Reached when the language does not match. Recognition results (0) need toLan
            // containing lanCode, user input (1) needs fromLan containing it, and any other
            // lastDataDir is always dropped. Example: key zh-Hans with toLan zh-CN and lastDataDir
            // 0 passes.
            Log.d(
                "倾听",
                "lastDataDir==" + lastDataDir + ";;toLan=" + detail.toLan + ";;fromLan=" + detail.fromLan + ";;lanCode=" + lanCode
            )
            return
        }
        // Takes the first non-null value in map order as the translation.
        detail.target = targetMap.entries.firstNotNullOfOrNull { it.value }
        detail.sourceState = lastDataDir
        val d: Long
        // Recognition results get a length derived from the audio file, user input the current
        // time in milliseconds, so progressEnd means different things per source.
        if (lastDataDir == 0) {
            d = getFileDuring(filePath)
        } else {
            d = System.currentTimeMillis()
        }

        detail.progressEnd = d
        Log.d("倾听的类型-->", type.toString())
        // Type 0 saves on the IO dispatcher through the live closure; any other type uses the base
        // closure on viewModelScope's main dispatcher.
        if (type == 0) {
            saveLiveRecord(detail, startTime, logFilePath)
        } else {
            saveBaseRecord(detail, startTime, logFilePath)
        }
    }

    private fun saveLiveRecord(item: RecordDetail, startTime: String, fileDir_txt: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = AsrListenerViewModelSaveLiveRecordClosure(item, this, startTime, fileDir_txt)
        )
    }

    private fun saveBaseRecord(item: RecordDetail, startTime: String, fileDir_txt: String) {
        viewModelScope.launch(
            block = AsrListenerViewModelSaveBaseRecordClosure(item, this, startTime, fileDir_txt)
        )
    }

    internal fun handleTts(detail: RecordDetail) {
        // Only final results with a non-blank target are spoken. Recognition results use toLan
        // with tag 0 and only when isNeedBroadcast holds, user input uses fromLan with tag 1
        // unconditionally, and other sourceState values stay silent.
        if (!detail.partial) {
            if (!detail.target.isNullOrBlank()) {
                if (detail.sourceState == 0 && isNeedBroadcast()) {
                    translateTts(
                        detail.target,
                        detail.toLan,
                        "0",
                        detail.id.toString(),
                    ) { }
                } else if (detail.sourceState == 1) {
                    translateTts(
                        detail.target,
                        detail.fromLan,
                        "1",
                        detail.id.toString(),
                    ) { }
                }
            }
        }
    }

    private fun isNeedBroadcast(): Boolean {
        // All three device conditions must hold; evaluation stops at the first false one.
        return Condition.isPariBroadcast()
                && Condition.isConnectBluetooth()
                && MediaRouterManage.isHeadDevice()
    }

    internal fun getFileDuring(filePath: String?): Long {
        // Null, empty or missing paths, and empty files, yield 0.
        if (filePath.isNullOrEmpty()) return 0L
        if (FileConvertUntil.isExistsFile(filePath)) {
            val d = File(filePath)

            // Example: a 32044-byte file gives (32044 - 44) / 16 / 2 = 1000, using integer
            // division.
            if (FileConvertUntil.isExistsFile(d) && d.length() > 0) {
                // 去掉 44 字节文件头后，按每 16×2 字节折算时长
                return ((d.length() - 44) / 16 / 2)
            }
        }
        return 0
    }

    internal fun saveToTextFile(detail: RecordDetail, startTime: String?, fileDir_txt: String?) {
        // Writes only final, recognition-sourced (sourceState 0) pairs where both source and
        // target are non-empty.
        if (!detail.partial && detail.source?.isNotEmpty() == true && detail.target?.isNotEmpty() == true && detail.sourceState == 0) {
            saveTxt(detail, startTime, fileDir_txt)
        }
    }

    fun upDataLastRecord(sourceState: Int, sessionId: String, filePath: String?) {

        // Runs the update closure on the IO dispatcher with the session, source state, this model
        // and the file path.
        viewModelScope.launch(
            Dispatchers.IO,
            block = AsrListenerViewModelUpDataLastRecordClosure(sessionId, sourceState, this, filePath)
        )
    }

    /**
     * 将识别原文与译文追加写入文本记录文件
     */
    private fun saveTxt(detail: RecordDetail, startTime: String?, fileDir_txt: String?) {
        // Does nothing until teleconferenceRecord holds a value, and the record's sessionId must
        // be non-null. Each append also refreshes the record's finish time in the database.
        teleconferenceRecord.value?.let {
            DatabaseManager.db.teleconferenceRecordDao.updateFinishTime(
                System.currentTimeMillis(),
                it.sessionId!!
            )
            // The name joins uid, start time, service and subtype with underscores, so repeated
            // calls for one recording append to the same file.
            val txtName =
                MQTTHelper.uid + "_" + startTime + "_" + it.lxService + "_" + it.subtype
            val file = File(fileDir_txt, "$txtName.txt")
            if (!FileConvertUntil.isExistsFile(file)) {
                file.createNewFile()
            }
            writeText(detail, file)
        }
    }

    private fun writeText(recordDetail: RecordDetail, childFile: File) {
        try {
            // Opens in append mode and closes via use; each entry is a timestamp line, the source,
            // the target and a blank line. Failures are only printed, so the caller never sees
            // them.
            FileWriter(childFile, true).use { writer ->
                val timeStr =
                    DateUtil.getTimeStr(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss") + "\n"
                writer.write(timeStr + recordDetail.source + "\n" + recordDetail.target + "\n\n")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
