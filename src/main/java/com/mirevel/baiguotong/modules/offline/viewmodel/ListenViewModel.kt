/*
 * Runs offline, two-way spoken translation: it records microphone audio, sends each chunk to a
 * speech translator, saves the results as database rows for one session, and reads translations
 * aloud with text-to-speech. startTranslate checks that two offline packages are available, starts
 * the recorder, builds a request for the chosen side and hands engine setup to a closure on the IO
 * dispatcher. onBaseResult routes results by type. Speech results either insert a new row or
 * update the row held in lastResult, and each new row's id is queued in ttsIdDeque for later
 * playback. The toggle functions stop whichever side is running before they start or play
 * anything.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import com.mirevel.baiguotong.utils.AudioUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult
import common.velmevel.util.AudioRecorder
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.flow.Flow
import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

/**
 * Holds the translator engines, the recorder and the Compose state for the listening screen, and
 * tracks one session id for its whole lifetime.
 */
class ListenViewModel : BaseOfflineVM() {

//下载(检查)模型-》选语言-》开始识别-》（声波动画）-》翻译结果-》读或播放

    private val onAudioData = { data: ByteArray ->
        offlineSts?.translateSts(System.currentTimeMillis().toString(), data)
        calculateRMS(data)
    }
    /**
     * A recorder is stopped and dropped before a new one is made, so at most one recorder is held
     * here at a time.
     */
    private var record: AudioRecorder? = null
    private var file: File? = null

    internal var offlineSts: ITranslate? = null
    internal var offlineTts: ITranslate? = null
    internal var offlineText: ITranslate? = null
    private val _hasStart = mutableStateOf(false)
    internal val _hasStartLeft = mutableStateOf(false)
    internal val _hasStartRight = mutableStateOf(false)

    // Sliding window of the last 10 sound energy values
    private val _getCurrentSoundEnergy =
        mutableStateOf<List<Float>>(MutableList(10) { 0f })
    /**
     * Id of the text-to-speech item last reported, used to spot the first result of a new item.
     */
    internal var ttsId = ""
    /**
     * Ids of rows inserted since the last start, in order; playAllTts takes them from the head.
     */
    internal var ttsIdDeque: LinkedBlockingDeque<Int>? = null

    val hasStart: State<Boolean>
        get() = _hasStart
    val hasStartLeft: State<Boolean>
        get() = _hasStartLeft
    val hasStartRight: State<Boolean>
        get() = _hasStartRight
    val getCurrentSoundEnergy: State<List<Float>>
        get() = _getCurrentSoundEnergy
    /**
     * Row that is still receiving partial results; when it is null, the next speech result inserts
     * a new row.
     */
    private var lastResult: OfflineListen? = null
    private val _editItem = mutableStateOf<OfflineListen?>(null)
    val editItem: State<OfflineListen?>
        get() = _editItem
    /**
     * Set once in init from the current time; every row is stored under it, and listById reads
     * only its rows.
     */
    internal var mSessionId: String

    /**
     * Listening begins on the left side as soon as the view model is created.
     */
    init {
        mService = TzService.LISTEN_OFFLINE
        mSessionId = System.currentTimeMillis().toString()
        doActionInIO {
            startTranslate(true)
        }
    }

    /**
     * Each read builds a new Pager with pages of 20 rows, and the factory queries the DAO again
     * for the current session.
     */
    val listById: Flow<PagingData<OfflineListen>>
        get() = Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = {
                CommonDbManager.db
                    .offlineListenDao.getMsgBySessionId(mSessionId)
            }
        ).flow


    private fun calculateRMS(buffer: ByteArray) {
        val value = AudioUtil.calculateRMS(buffer)
        Log.v(TAG, "calculateRMS: $value")
        // Drops the oldest value and appends the newest, so the list stays at ten; for example
        // [a..j] plus v gives [b..j, v].
        _getCurrentSoundEnergy.value = getCurrentSoundEnergy.value.drop(1) + value
    }

    internal suspend fun startTranslate(isLeft: Boolean) {
        // If either package check returns 0, the method shows a tip and returns before any state
        // changes or recording starts.
        if (checkPayAndDownLoadState("asr") == 0) {
            _tip.value = R.string.download_offline_package_first
            return
        }
        if (checkPayAndDownLoadState("nmt") == 0) {
            _tip.value = R.string.download_offline_package_first
            return
        }
        // A new deque on each start discards ids queued during the previous run.
        ttsIdDeque = null
        ttsIdDeque = LinkedBlockingDeque()
        _hasStart.value = true
        // Stops the current recorder before a new one is created, so two recorders never capture
        // at the same time.
        record?.stop()
        record = null
        record = AudioRecorder(file, onAudioData, true)
        record?.start()
        val request = BaseRequest()
        // The left side translates lanFrom to lanTo and the right side swaps them; itemType 0 or 1
        // is how processStsResult later sets isLeft.
        if (isLeft) {
            _hasStartLeft.value = true
            request.lanFrom = lanFrom.value.code.toString()
            request.lanTo = lanTo.value.code.toString()
        } else {
            _hasStartRight.value = true
            request.lanTo = lanFrom.value.code.toString()
            request.lanFrom = lanTo.value.code.toString()
        }
        request.itemType = if (isLeft) 0 else 1
        request.tzService = mService
        request.userId = Constant.userId

        doActionInIO(ListenViewModelStartTranslateInitStsClosure(request, this))
    }

    /**
     * Result types not listed here are ignored, because the when has no else branch.
     */
    internal fun onBaseResult(result: BaseResult) {
        when (result) {
            is StsResult -> {
                processStsResult(result)
            }

            is ErrorResult -> {
                processErrorResult(result)
            }

            is StateResult -> {
                processStateResult(result)
            }

            is TextResult -> {
                processTextResult(result)
            }

            is TtsResult -> {
                processTtsResult(result)
            }
        }
    }

    private fun processStsResult(result: StsResult) {
        // While a row is open, every result overwrites that same row; a final result (partial
        // false) closes it. For example, partial "he", then partial "hello", then final "hello."
        // give one insert followed by two updates.
        if (lastResult != null) {
            lastResult?.let {
                it.source = result.source
                it.isLeft = result.itemType == 0
                // Only the first non-null value in the target map is kept.
                it.target = result.target?.entries?.firstNotNullOfOrNull { it.value }
                it.isPartial = result.partial
                CommonDbManager.db.offlineListenDao.update(it)
                if (!result.partial) {
                    lastResult = null
                }
            }
        } else {
            lastResult = OfflineListen().apply {
                id = 0
                sessionId = mSessionId
                source = result.source
                target = result.target?.entries?.firstNotNullOfOrNull { it.value }
                fromLan = result.lanFrom.toString()
                toLan = result.lanTo.toString()
                isPartial = result.partial
                isLeft = result.itemType == 0
            }
            lastResult?.let {

                // The row id returned by insert is written back so that later updates hit the same
                // row; only inserts queue an id for playback.
                it.id = CommonDbManager.db.offlineListenDao.insert(it).toInt()
                Log.d(TAG, "processStsResult: ${it.id} $it")
                ttsIdDeque?.add(it.id)
            }
        }
    }

    private fun processTtsResult(result: TtsResult) {
        // Play state goes to 1 on the first result for a new id and to 0 on the last one; if a
        // single result is both first and last, both updates run and the state ends at 0.
        if (ttsId != result.id) {
            ttsId = result.id
            CommonDbManager.db.offlineListenDao.updatePlayState(result.id.toLong(), 1)
        }
        if (result.isLast) {
            CommonDbManager.db.offlineListenDao.updatePlayState(result.id.toLong(), 0)
        }
    }

    private fun processTextResult(result: TextResult) {
        doActionInIO(ListenViewModelProcessTextResultClosure(result, this))
    }

    private fun processErrorResult(result: ErrorResult) {
        // Any error stops recording and releases the speech translator on the main dispatcher.
        doActionInMain {
            stopTranslate()
        }
    }

    /**
     * Releases only the speech engine; the text and text-to-speech engines stay alive.
     */
    private suspend fun stopTranslate() {
        _hasStart.value = false
        _hasStartLeft.value = false
        _hasStartRight.value = false
        record?.stop()
        record = null
        offlineSts?.releaseTranslator()
        offlineSts = null
    }

    fun toggleTranslateLeft() {
        doActionInIO {
            // When the right side is running, stopping it clears both flags, so the check below
            // then starts the left side.
            if (hasStartRight.value) {
                stopTranslate()
            }
            if (hasStartLeft.value) {
                stopTranslate()
            } else {
                startTranslate(true)
            }
        }
    }

    fun toggleTranslateRight() {
        doActionInIO {
            if (hasStartLeft.value) {
                stopTranslate()
            }
            // Pressing the running right side again stops it, then either plays the queued rows or
            // restarts the left side if none were queued.
            if (hasStartRight.value) {
                stopTranslate()
                if (ttsIdDeque?.size == 0) {
                    startTranslate(true)
                } else {
                    playAllTts()
                }
            } else {
                startTranslate(false)
            }
        }
    }

    private suspend fun playAllTts() {
        val request = BaseRequest()
        request.tzService = mService
        request.userId = Constant.userId
        request.autoPlayTTS = true
        request.lanTo = lanFrom.value.code
        // Each call releases the old text-to-speech engine and makes a new one before speaking.
        offlineTts?.releaseTranslator()
        offlineTts = null
        offlineTts = OfflineTts()
        offlineTts?.initTranslate(request, ListenViewModelPlayAllTtsResultClosure(this))
        // Takes only the head id from the queue; if the row is missing or its target is null,
        // nothing is spoken.
        ttsIdDeque?.poll()?.let { id ->
            val target = CommonDbManager.db.offlineListenDao.getMsgById(id)?.target
            target?.let {
                offlineTts?.translateTts(id.toString(), it, lanFrom.value.code)
            }
        }
    }

    fun modifyText(detail: OfflineListen) {
        _editItem.value = detail
    }

    /**
     * Speaks the row's stored target in the row's own toLan, and passes the row id as the item id.
     */
    fun play(detail: OfflineListen) {
        doActionInIO {
            val request = BaseRequest()
            request.tzService = mService
            request.userId = Constant.userId
            request.autoPlayTTS = true
            request.lanTo = detail.toLan
            offlineTts?.releaseTranslator()
            offlineTts = null
            offlineTts = OfflineTts()
            offlineTts?.initTranslate(request, ListenViewModelPlayTtsResultClosure(this@ListenViewModel))
            detail.target?.let { target ->
                offlineTts?.translateTts(
                    detail.id.toString(),
                    target,
                    detail.toLan
                )
            }
        }
    }

    /**
     * Stops the recorder and releases all three engines.
     */
    suspend fun releaseTranslator() {
        record?.stop()
        record = null
        offlineSts?.releaseTranslator()
        offlineSts = null
        offlineText?.releaseTranslator()
        offlineText = null
        offlineTts?.releaseTranslator()
        offlineTts = null
    }

    fun sendText(value: String) {
        doActionInIO {
            val request = BaseRequest()
            // The request uses the swapped language pair, the same one the right side uses.
            request.lanTo = lanFrom.value.code.toString()
            request.lanFrom = lanTo.value.code.toString()
            request.tzService = mService
            request.userId = Constant.userId
            request.autoPlayTTS = true
            // Both engines are created and initialized before translateText is called, so each
            // result has a handler when it arrives.
            offlineText?.releaseTranslator()
            offlineText = OfflineText()
            offlineText?.initTranslate(request, ListenViewModelSendTextTranslationResultClosure(this@ListenViewModel))
            offlineTts?.releaseTranslator()
            offlineTts = OfflineTts()
            offlineTts?.initTranslate(request, ListenViewModelSendTextTtsResultClosure(this@ListenViewModel))
            offlineText?.translateText(
                "false",
                value,
                lanFrom.value.code.toString(),
                lanTo.value.code.toString()
            )
        }
    }

    fun dismissEditDialog() {
        _editItem.value = null
    }

    fun editItem(item: OfflineListen) {
        // The edit runs on the IO dispatcher, and the dialog closes right away without waiting for
        // it.
        doActionInIO(ListenViewModelEditItemClosure(item, this))
        _editItem.value = null
    }
}
