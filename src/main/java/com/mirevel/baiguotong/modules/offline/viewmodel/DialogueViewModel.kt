/*
 * Runs an offline two-sided voice dialogue. A side's toggle starts an AudioRecorder, and each
 * audio chunk goes both to the offline ASR engine and into a rolling volume window. Recognized
 * text builds up as final plus partial text. Stopping releases ASR and sends the collected text to
 * the offline text engine, translating in the direction of the side that was speaking. Engine
 * results come back through onBaseResult, which passes each to a per-type handler, and TTS
 * progress is written to the dialogue table as a play state. The recorder, the three engines and
 * the start flags are shared by all of these paths.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.utils.AudioUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult
import common.velmevel.util.AudioRecorder
import java.io.File
import kotlinx.coroutines.flow.Flow
import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

class DialogueViewModel : BaseOfflineVM() {

    private var file: File? = null

    private var record: AudioRecorder? = null
    internal var offlineAsr: ITranslate? = null
    internal var offlineTts: ITranslate? = null
    internal var offlineText: ITranslate? = null
    /**
     * Each chunk goes to ASR with the current millisecond timestamp as its id, then its RMS joins
     * the meter. While offlineAsr is null, chunks only move the meter.
     */
    private val onAudioData: (ByteArray) -> Unit = {
        offlineAsr?.translateAsr(System.currentTimeMillis().toString(), it)
        calculateRMS(it)  // 音量随着语音识别
    }

    /**
     * _hasStart is true while either side records, and the Left and Right flags tell which one;
     * stopTranslate reads the Left flag to pick the translation direction.
     */
    private val _hasStart = mutableStateOf(false)
    private val _hasStartLeft = mutableStateOf(false)
    private val _hasStartRight = mutableStateOf(false)

    val hasStart: State<Boolean> = _hasStart

    val hasStartLeft: State<Boolean> = _hasStartLeft

    val hasStartRight: State<Boolean> = _hasStartRight

    /**
     * Always ten levels long, starting at zero; calculateRMS drops the oldest level for each one
     * it adds.
     */
    private val _getCurrentSoundEnergy = mutableStateOf<List<Float>>(List(10) { 0f })
    val getCurrentSoundEnergy: State<List<Float>> = _getCurrentSoundEnergy

    private var finalText by mutableStateOf("")
    private var partialText by mutableStateOf("")
    /**
     * Recomputed whenever either part changes; partialText is replaced by each partial result,
     * while finalText only grows until the next start.
     */
    val textResult = derivedStateOf {finalText + partialText}

    /**
     * Id of the utterance currently marked as playing, or empty when none is.
     */
    private var ttsId = ""

    private val _editItem = mutableStateOf<OfflineDialogue?>(null)
    val editItem: State<OfflineDialogue?> = _editItem

    /**
     * The factory reads mSessionId each time a paging source is created, so a new source after
     * invalidation follows the current session id.
     */
    fun getListById(): Flow<PagingData<OfflineDialogue>> {
        return Pager(
            config = PagingConfig(pageSize = 20), //每页的数据数量
            pagingSourceFactory = {
                CommonDbManager.db.offlineDialogueDao.getMsgBySessionId(mSessionId)
            }
        ).flow
    }

    init {
        mService = TzService.DIALOGUE_OFFLINE
    }

    /**
     * Defaults to this instance's creation time as a string, so each new view model starts with an
     * empty conversation unless this is reassigned.
     */
    internal var mSessionId = System.currentTimeMillis().toString()

    /**
     * Example: a window [a,b,…,j] with new level v becomes [b,…,j,v].
     */
    private fun calculateRMS(buffer: ByteArray) {
        val v = AudioUtil.calculateRMS(buffer)
        Log.v(TAG, "calculateRMS: $v")
        // 更新
        _getCurrentSoundEnergy.value = getCurrentSoundEnergy.value.drop(1) + v
    }

    /**
     * Both the asr and nmt packages must report a non-zero state; otherwise a tip is shown and
     * nothing is changed. The right side swaps lanFrom and lanTo. ASR is initialized only when
     * absent, which is every start after a stop, since stopTranslate nulls it.
     */
    private suspend fun startTranslate(fromLeft: Boolean) {
        if (checkPayAndDownLoadState("asr") == 0) {
            _tip.value = R.string.download_offline_package_first
            return
        }
        if (checkPayAndDownLoadState("nmt") == 0) {
            _tip.value = R.string.download_offline_package_first
            return
        }
        setPartialText("")
        setFinalText("")
        _hasStart.value = true
        // Stopping the previous recorder first keeps two recorders from feeding ASR at once.
        record?.stop()
        record = null
        record = AudioRecorder(file, onAudioData, true).apply {
            start()
        }
        val baseRequest = BaseRequest()
        if (fromLeft) {
            _hasStartLeft.value = true
            baseRequest.lanFrom = lanFrom.value.code.toString()
            baseRequest.lanTo = lanTo.value.code.toString()
        } else {
            _hasStartRight.value = true
            baseRequest.lanTo = lanFrom.value.code.toString()
            baseRequest.lanFrom = lanTo.value.code.toString()
        }
        baseRequest.tzService = mService
        baseRequest.userId = Constant.userId
        baseRequest.autoPlayTTS = true
        if (offlineAsr == null) {
            doActionInIO(
                DialogueViewModelStartTranslateInitAsrClosure(
                    this,
                    baseRequest
                )
            )
        }
        doActionInIO(
            DialogueViewModelStartTranslateInitTextAndTtsClosure(
                this,
                baseRequest
            )
        )
    }

    /**
     * Result types not listed here are ignored.
     */
    internal fun onBaseResult(result: BaseResult) {
        when (result) {
            is AsrResult -> processAsrResult(result)
            is ErrorResult -> processErrorResult(result)
            is StateResult -> processStateResult(result)
            is TextResult -> processTextResult(result)
            is TtsResult -> processTtsResult(result)
        }
    }

    /**
     * The first result for a new id marks that row as playing (1), and the last one resets it to
     * 0. A single result that is both new and last does both in order. The id must parse as a
     * Long, or toLong throws.
     */
    private fun processTtsResult(result: TtsResult) {
        if (ttsId != result.id) {
            ttsId = result.id
            CommonDbManager.db.offlineDialogueDao.updatePlayState(
                result.id.toLong(),
                playState = 1
            )
        }
        if (result.isLast) {
            ttsId = ""
            CommonDbManager.db.offlineDialogueDao.updatePlayState(
                result.id.toLong(),
                playState = 0
            )
        }
    }

    /**
     * Example: final "hello " with partial "wor" shows "hello wor"; a final "world" then clears
     * the partial and gives "hello world".
     */
    private fun processAsrResult(result: AsrResult) {
        if (result.partial) {
            setPartialText(result.source)
        } else {
            setPartialText("")
            setFinalText(finalText + result.source)
        }
    }

    private fun processTextResult(result: TextResult) {
        doActionInIO(
            DialogueViewModelProcessTextResultClosure(
                result,
                this
            )
        )

    }

    /**
     * Any error ends the recording on the main dispatcher, which also translates whatever text was
     * gathered.
     */
    private fun processErrorResult(result: ErrorResult) {
        doActionInMain {
            stopTranslate()
        }
    }

    /**
     * The side is read before the flags are cleared. Its string form ("true"/"false") becomes the
     * translation id. Only ASR and the recorder are released here, so the text and TTS engines
     * stay alive for the pending translation.
     */
    private suspend fun stopTranslate() {
        val fromLeft = _hasStartLeft.value
        _hasStart.value = false
        _hasStartLeft.value = false
        _hasStartRight.value = false

        record?.stop()
        record = null
        offlineAsr?.releaseTranslator()
        offlineAsr = null

        // Nothing is translated when no speech was recognized.
        if (textResult.value.isNotEmpty()) {
            offlineText?.translateText(
                fromLeft.toString(),
                textResult.value,
                (if (fromLeft) lanFrom.value else lanTo.value).code.toString(),
                (if (fromLeft) lanTo.value else lanFrom.value).code.toString()
            )
        }
    }

    /**
     * Tapping left while right records stops right and then starts left. Because the left flag is
     * false after that stop, a single tap switches sides.
     */
    fun toggleTranslateLeft() {
        doActionInIO {
            if (_hasStartRight.value) {
                stopTranslate()
            }
            if (_hasStartLeft.value) {
                stopTranslate()
            } else {
                startTranslate(true)
            }
        }
    }

    /**
     * Mirror of toggleTranslateLeft: a tap while left records stops left and then starts right.
     */
    fun toggleTranslateRight() {
        doActionInIO {
            if (_hasStartLeft.value) {
                stopTranslate()
            }
            if (_hasStartRight.value) {
                stopTranslate()
            } else {
                startTranslate(false)
            }
        }
    }

    fun modifyText(detail: OfflineDialogue) {
        _editItem.value = detail
    }

    /**
     * A fresh TTS engine is built for each play, which cuts off any playback still running. The
     * row id is used as the utterance id, and the text spoken is the row's target text in its
     * toLan.
     */
    fun play(detail: OfflineDialogue) {
        doActionInIO {
            val baseRequest = BaseRequest()
            baseRequest.tzService = mService
            baseRequest.userId = Constant.userId
            baseRequest.autoPlayTTS = true
            baseRequest.lanTo = detail.toLan
            offlineTts?.releaseTranslator()
            offlineTts = null
            offlineTts = OfflineTts()
            offlineTts?.initTranslate(baseRequest, DialogueViewModelPlayTtsResultClosure(this@DialogueViewModel))
            offlineTts?.translateTts(detail.id.toString(), detail.target.toString(), detail.toLan)
        }
    }

    /**
     * The recorder stops first so no audio chunk reaches an ASR engine that is being released.
     */
    suspend fun releaseTranslator() {
        record?.stop()
        record = null
        offlineAsr?.releaseTranslator()
        offlineAsr = null
        offlineText?.releaseTranslator()
        offlineText = null
        offlineTts?.releaseTranslator()
        offlineTts = null
    }

    /**
     * This uses the same direction as the right side (lanTo to lanFrom) for init and for the
     * translate call. The id "false" marks typed text the same way as a
     * right-side utterance.
     */
    fun sendText(value: String) {
        // Both engines are replaced on each send, which drops any translation or speech still in
        // progress.
        doActionInIO {
            val baseRequest = BaseRequest()
            baseRequest.lanTo = lanFrom.value.code.toString()
            baseRequest.lanFrom = lanTo.value.code.toString()
            baseRequest.tzService = mService
            baseRequest.userId = Constant.userId
            baseRequest.autoPlayTTS = true

            offlineText?.releaseTranslator()
            offlineText = OfflineText()
            offlineText?.initTranslate(baseRequest, DialogueViewModelSendTextTranslationResultClosure(this@DialogueViewModel))

            offlineTts?.releaseTranslator()
            offlineTts = OfflineTts()
            offlineTts?.initTranslate(baseRequest, DialogueViewModelSendTextTtsResultClosure(this@DialogueViewModel))
            offlineText?.translateText(
                "false",
                value,
                lanTo.value.code.toString(),
                lanFrom.value.code.toString()
            )
        }
    }

    fun dismissEditDialog() {
        _editItem.value = null
    }

    /**
     * The dialog closes at once, without waiting for the IO update to finish.
     */
    fun editItem(item: OfflineDialogue) {
        doActionInIO(DialogueViewModelEditItemClosure(item, this))
        _editItem.value = null
    }

    @JvmName("updateFinalText")
    private fun setFinalText(s: String) {
        finalText = s
    }

    @JvmName("updatePartialText")
    private fun setPartialText(s: String) {
        partialText = s
    }
}
