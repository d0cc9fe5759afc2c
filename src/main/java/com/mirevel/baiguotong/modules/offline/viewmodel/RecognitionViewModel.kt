/*
 * Runs offline speech recognition from a start/stop toggle: the recorder streams each audio chunk
 * to the offline recognizer and pushes a loudness value into a ten-value rolling window for the
 * UI. Recognizer results reach onBaseResult and are stored as RecordDetail rows under the session
 * id. A partial result is updated in place until a final one arrives. saveRecord must run before
 * results arrive, because it sets the output file and the lateinit session id that
 * processAsrResult reads. getListById pages those rows back for a session.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.AudioUtil

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.util.AudioRecorder

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.math.log10
import kotlin.math.sqrt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RecognitionViewModel : BaseOfflineVM() {
    init {
        // Set before any request is built, because startTranslate and saveRecord both copy
        // mService.
        mService = TzService.ASR_OFFLINE
    }

    /**
     * Replaced on each start and nulled on stop, so only one recorder is kept.
     */
    private var record: AudioRecorder? = null
    var file: File? = null
    private lateinit var mSessionId: String

    // 将录音数据交给离线识别，并更新音量
    private val onAudioData: (ByteArray) -> Unit = { byteArray ->
        offlineAsr?.translateAsr(System.currentTimeMillis().toString(), byteArray)
        calculateRMS(byteArray)
    }

    /**
     * 计算 RMS 音量
     */
    private fun calculateRMS(buffer: ByteArray) {
        val rms = AudioUtil.calculateRMS(buffer)
        Log.v(TAG, "calculateRMS: ${rms}")
        // Dropping the oldest value and appending the newest keeps the list size fixed. For
        // example, ten zeros plus 3.5 gives nine zeros followed by 3.5. Assigning a new list is
        // what notifies observers of the state.
        _getCurrentSoundEnergy.value =
            getCurrentSoundEnergy.value.drop(1) + rms // 保持窗口大小为 10
    }

    // 计算分贝值 (DB)
    private fun calculateDB(buffer: ByteArray) {
        val shorts = ShortArray(buffer.size / 2)
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)

        var sumOfSquares = 0.0

        for (sample in shorts) {
            sumOfSquares += sample * sample
        }

        val rms = (sqrt(sumOfSquares / shorts.size))
        val db = 20 * log10(rms / 1.0).toFloat()

        // 更新状态值
        _getCurrentSoundEnergy.value = getCurrentSoundEnergy.value.drop(1) + db
    }


    /**
     * Builds a new Pager on each call. Its source loads the rows for the given session id, 20 per
     * page; the parameter shadows the field.
     */
    fun getListById(mSessionId: String): Flow<PagingData<RecordDetail>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { DatabaseManager.db.recordDetailDao.getRecordBySessionId(mSessionId) }
        ).flow
    }


    private val _hasStart = mutableStateOf(false)
    val hasStart: State<Boolean> = _hasStart //这里是如何知道translate是否启动成功
    private suspend fun startTranslate() {
        // A result of 0 stops here with a tip, and hasStart stays false.
        val checkResult = checkPayAndDownLoadState("asr")
        if (checkResult == 0) {
            _tip.value = R.string.download_offline_package_first
            return
        }
        // Set before the recorder and recognizer exist, so a toggle made meanwhile takes the stop
        // branch.
        _hasStart.value = true
        // The previous recorder is stopped before it is replaced, so two captures never write at
        // once.
        record?.stop()
        record = null
        record = AudioRecorder(file, onAudioData, true)
        record?.start()
        val baseRequest = BaseRequest()
        baseRequest.lanFrom = lanFrom.value.code.toString()
        baseRequest.lanTo = lanTo.value.code.toString()
        baseRequest.tzService = mService
        baseRequest.userId = Constant.userId
        // stopTranslate nulls offlineAsr, so every start after a stop creates a new recognizer
        // here.
        if (offlineAsr == null) {
            doActionInIO(RecognitionViewModelStartTranslateInitAsrClosure(this, baseRequest))
        }
    }

    /**
     * The row still being filled in; null means the next result starts a new row.
     */
    private var lastResult: RecordDetail? = null
    var offlineAsr: ITranslate? = null



    // 定义队列长度
    private val _getCurrentSoundEnergy = mutableStateOf<List<Float>>(MutableList(10) { 0f })
    val getCurrentSoundEnergy: State<List<Float>> = _getCurrentSoundEnergy


    /**
     * Any other result type is ignored.
     */
    internal fun onBaseResult(result: BaseResult) {
        when (result) {
            is AsrResult -> processAsrResult(result)
            is ErrorResult -> processErrorResult(result)
            is StateResult -> processStateResult(result)
        }
    }

    private fun processErrorResult(result: ErrorResult) {
        _error.value = ErrorMsg(result.code, result.msg, "")
        // Stopping runs on the main dispatcher after the error state is set.
        doActionInMain {
            stopTranslate()
        }
    }

    private fun processAsrResult(result: AsrResult) {
        // Example: partial "he" creates a row with partial true. Partial "hello" rewrites that
        // row's text. Final "hello." sets progressEnd and partial false. The next result then
        // creates a new row.
        if (lastResult == null || !lastResult!!.partial) {
            val detail =
                RecordDetail().also {
                    it.id = System.currentTimeMillis()
                    it.sessionId = mSessionId
                    it.source = result.source
                    it.fromLan = result.lanFrom.toString()
                    it.toLan = result.lanTo.toString()
                    it.partial = result.partial
                }
            // The id returned by save replaces the timestamp id, so later updates target the
            // stored row.
            detail.id = DatabaseManager.db.recordDetailDao.save(detail)
            lastResult = detail
        } else {
            lastResult!!.source = result.source
            // The end position is recorded only once the segment becomes final.
            if (!result.partial) lastResult!!.progressEnd = getFileDuring()
            lastResult!!.partial = result.partial
            DatabaseManager.db.recordDetailDao.update(lastResult!!)
        }
    }


    private suspend fun stopTranslate() {
        _hasStart.value = false
        record?.stop()
        record = null
        offlineAsr?.releaseTranslator()
        offlineAsr = null
        // Clearing this makes the first result of the next run create a new row rather than update
        // an old one.
        lastResult = null
    }

    fun toggleTranslate() {
        if (hasStart.value) {
            viewModelScope.launch { stopTranslate() }
        } else {
            viewModelScope.launch { startTranslate() }
        }
    }

    fun saveRecord(mSessionId: String) {
        val folder = File(Constant.PARENT_PATH, Constant.FILE_PATH)
        file = folder
        // mkdir creates only the last folder level, so the parent path must already exist.
        if (!file!!.exists()) file!!.mkdir()
        // The audio file is named after the session id.
        file = File(file!!.absolutePath, "$mSessionId.pcm")
        this.mSessionId = mSessionId
        doActionInIO {
            // A header row for the session is saved on the IO dispatcher with the current
            // languages, file path and service name.
            DatabaseManager.db.teleconferenceRecordDao.save(TeleconferenceRecord().also {
                it.id = 0
                it.sessionId = mSessionId
                it.lxService = "OFFLINE"
                it.lanFrom = lanFrom.value.code.toString()
                it.lanTo = lanTo.value.code.toString()
                it.filePath = file?.absolutePath
                it.subtype = mService.name
                it.createTime = System.currentTimeMillis().toString()
            })
        }
    }

    private fun getFileDuring(): Long {
        try {
            file?.takeIf { it.exists() && it.isFile && it.length() > 0L }
                ?.let {
                    // Example: a 64044-byte file gives (64044 - 44) / 16 / 2 = 2000. A null,
                    // missing, non-regular or empty file, or an exception, yields 0.
                    val totalSize = it.length() - 44L
                    val totalAudio = totalSize / 16L / 2L
                    return totalAudio
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
