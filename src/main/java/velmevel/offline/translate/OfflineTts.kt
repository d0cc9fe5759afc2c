/*
 * Offline text-to-speech: starting the engine and reporting START or an error, queuing texts,
 * synthesising them one at a time, and releasing everything. initTranslate stores the listener and
 * request, then starts the engine; only its success callback calls startCoroutine. startCoroutine
 * runs two coroutines joined by a rendezvous channel: one takes texts from tasks through
 * getNextTask, the other runs the synthesis work. Every result and error goes to the one stored
 * listener, tagged with SERVICE_ID. releaseTranslator cancels those coroutines, closes the queue,
 * drops the listener and destroys the engine.
 */
package velmevel.offline.translate

import android.annotation.SuppressLint
import android.provider.Settings
import android.util.Log
import com.youdao.zhiyun.sdk.tts.OfflineTTS
import com.youdao.zhiyun.sdk.tts.OfflineTTSError
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TtsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Offline speech synthesis through the Youdao TTS engine (model in the "tts" folder). Texts given
 * to translateTts are queued and synthesised one after another; each audio chunk comes back as a
 * TtsResult with the text's id, the last one with isLast.
 */
class OfflineTts : ITranslate() {
    /**
     * lan is a language code such as "zh-CN"; it is null when neither the caller nor the request
     * gives one.
     */
    private class TtsTask(val id: String, val text: String, val lan: String?)

    /**
     * Set by initTranslate and cleared by releaseTranslator; every call site uses ?.invoke, so
     * nothing is reported after release.
     */
    private var listener: ((BaseResult) -> Unit)? = null
    private var request: BaseRequest? = null
    /**
     * Unbounded, so translateTts never suspends; texts queued before the engine is ready wait here
     * until startCoroutine begins draining.
     */
    private val tasks = Channel<TtsTask>(Channel.UNLIMITED)
    /**
     * Non-null from the first successful engine start until release; startCoroutine checks it so a
     * second start adds no second pair of coroutines.
     */
    private var scope: CoroutineScope? = null

    override fun translateType(): TranslateType = TranslateType.TTS

    @SuppressLint("HardwareIds")
    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        this.request = request
        withContext(Dispatchers.IO) {
            val context = OfflineText.appContext()
            // An empty androidId falls back to the device's ANDROID_ID, and to "" if the system
            // returns null.
            val megaId = request.androidId.ifEmpty {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            }
            try {
                // The engine starts in the target language; later texts may switch it in
                // synthesize.
                OfflineTTS.startTTS(context, OfflineText.modelPath(request, "tts"), megaId, ttsLanguage(request.lanTo)) { success, e ->
                    if (success) {
                        // The coroutines start before START is reported, so texts queued earlier
                        // begin as soon as the engine is ready.
                        startCoroutine()
                        val result = StateResult()
                        result.state = TranslateState.START
                        result.serviceId = SERVICE_ID
                        result.lanFrom = request.lanFrom
                        result.lanTo = request.lanTo
                        result.direction = request.direction
                        this@OfflineTts.listener?.invoke(result)
                    } else {
                        // With no error object, the code is ERROR_GENERAL and the message is null.
                        this@OfflineTts.listener?.invoke(error(e?.code ?: OfflineTTSError.ERROR_GENERAL, e?.message))
                    }
                }
            } catch (e: LinkageError) {
                // The engine's native library is not on this device.
                Log.e(TAG, "initTranslate: ${e.message}")
                this@OfflineTts.listener?.invoke(error(OfflineTTSError.ERROR_SO_NOT_LOADED, e.message))
            }
        }
    }

    /**
     * The sender closure loops getNextTask into the channel, and the runner closure invokes each
     * item. Because the channel has no buffer, the next text is taken from tasks only after the
     * current one has been handed over.
     */
    private fun startCoroutine() {
        if (scope != null) return
        val channel = Channel<suspend () -> Unit>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also {
            it.launch(block = OfflineTtsStartCoroutineSendTasksClosure(this, channel))
            it.launch(block = OfflineTtsStartCoroutineRunTasksClosure(channel))
        }
    }

    /**
     * Waits for the next queued text and gives the work that synthesises it.
     */
    suspend fun getNextTask(): suspend () -> Unit {
        // Suspends until translateTts queues a text.
        val task = tasks.receive()
        // Returns the work rather than doing it, so the synthesis runs in the runner coroutine and
        // not in the sender.
        return { synthesize(task) }
    }

    override fun translateTts(id: String, source: String, lanFrom: String?) {
        // An empty text is dropped and produces no result at all.
        if (source.isEmpty()) return
        // With no lanFrom, the target language is used; for example, lanTo "en-US" gives EN.
        tasks.trySend(TtsTask(id, source, lanFrom ?: request?.lanTo))
    }

    private fun synthesize(task: TtsTask) {
        val language = ttsLanguage(task.lan)
        // setLanguage is called only on a change, so a run of English texts switches the engine
        // once; a failed switch reports ERROR_EMPTY_LANG and skips the text.
        if (language != OfflineTTS.language && !OfflineTTS.setLanguage(language)) {
            listener?.invoke(error(OfflineTTSError.ERROR_EMPTY_LANG, task.lan))
            return
        }
        if (!OfflineTTS.pushText(task.text)) {
            listener?.invoke(error(OfflineTTSError.ERROR_GENERAL, task.text))
            return
        }
        // Runs at least once and stops after the chunk marked isLast, which is itself reported.
        // Each text therefore yields one or more results, all with the same id.
        do {
            val chunk = OfflineTTS.getResult()
            val result = TtsResult()
            result.id = task.id
            result.serviceId = SERVICE_ID
            result.lanTo = task.lan
            result.source = task.text
            result.audio = chunk.bytes
            result.isLast = chunk.isLast
            listener?.invoke(result)
        } while (!chunk.isLast)
    }

    /**
     * The coroutines are cancelled before tasks is closed and before the engine is destroyed.
     */
    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        scope?.cancel()
        scope = null
        tasks.close()
        listener = null
        withContext(Dispatchers.IO) {
            try {
                // A LinkageError here means the native library was never loaded; it is only
                // logged.
                OfflineTTS.destory()
            } catch (e: LinkageError) {
                Log.e(TAG, "releaseTranslator: ${e.message}")
            }
        }
    }

    /**
     * The code is sent as a string; direction falls back to 1 when no request was stored.
     */
    private fun error(code: Int, msg: String?) = ErrorResult().also {
        it.code = code.toString()
        it.msg = msg
        it.serviceId = SERVICE_ID
        it.direction = request?.direction ?: 1
    }

    /**
     * ttsLanguage keeps only the part before "-": "ko-KR" gives KO, while null or any other
     * language gives None.
     */
    companion object {
        private const val SERVICE_ID = "tts"

        /** The engine speaks Chinese, English, Japanese and Korean. */
        fun ttsLanguage(code: String?): OfflineTTS.OfflineTTSLanguage = when (code?.substringBefore("-")) {
            "zh" -> OfflineTTS.OfflineTTSLanguage.ZH
            "en" -> OfflineTTS.OfflineTTSLanguage.EN
            "ja" -> OfflineTTS.OfflineTTSLanguage.JP
            "ko" -> OfflineTTS.OfflineTTSLanguage.KO
            else -> OfflineTTS.OfflineTTSLanguage.None
        }
    }
}
