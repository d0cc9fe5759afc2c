/*
 * Streams raw 16-bit mono PCM audio into a continuous recognizer from the Microsoft Cognitive
 * Services Speech SDK and reports what it hears to a callback. initTranslate must run first: it
 * reads a token and region from the payload's JSON metadata, then builds the config, push stream
 * and recognizer, wires the event handlers and starts recognition. After that, translateAsr feeds
 * bytes into the shared push stream, and refreshToken swaps the token on the live recognizer.
 * releaseTranslator closes the stream, stops and closes the recognizer and config, and reports
 * STOP.
 */
package common.velmevel.translate.asr

import android.util.Log

import com.google.gson.Gson
import com.microsoft.cognitiveservices.speech.ProfanityOption
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.ReginAndToken
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MicroSoftAsr(val payload: Payload, val params: BaseRequest) : ITranslate() {

    private lateinit var audioConfig: AudioConfig
    /**
     * The push stream the recognizer reads from, kept so translateAsr can write into it; while it
     * is null, before initTranslate, audio is silently dropped.
     */
    private var inputStream: PushAudioInputStream? = null
    private var authorizationToken: String = ""
    private var region: String = ""
    /**
     * The event handlers capture the initTranslate parameter, not this field, so nulling it in
     * releaseTranslator only affects callbacks made through the field.
     */
    internal var listener: ((result: BaseResult) -> Unit)? = null

    internal var recognizer: SpeechRecognizer? = null
    private var speechConfig: SpeechConfig? = null
    private val SAMPLE_RATE_8K: Long = 8000
    private val SAMPLE_RATE_16K: Long = 16000


    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        abilityId = payload.abilityId
        val config = Gson().fromJson(payload.metaData, ReginAndToken::class.java)
        authorizationToken = config.token
        this.region = config.area

        val configStr = SpeechConfig.fromAuthorizationToken(authorizationToken, region)
        speechConfig = configStr
        //设置采样率等参数
        audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream(if (request.sampleRateType == 2) SAMPLE_RATE_8K else SAMPLE_RATE_16K))
        // Raw leaves profane words unmasked in the recognized text.
        configStr.setProfanity(ProfanityOption.Raw)
        configStr.speechRecognitionLanguage = payload.lanFrom
        //设置日志以及日志输出路径
        val logFolder = File(Constant.PARENT_PATH, "msLog")
        if (!logFolder.exists()) {
            // mkdir creates only the last folder, so PARENT_PATH must already exist; a false
            // return is ignored.
            logFolder.mkdir()
        }
        val logFile = File(logFolder.absolutePath, "${payload.serviceContextId}.txt")
        Log.d(TAG, "initTranslate: $logFile")
        configStr.setProperty(PropertyId.Speech_LogFilename, logFile.absolutePath)

        recognizer = SpeechRecognizer(configStr, audioConfig)

        // Interim hypotheses arrive here while a phrase is still being spoken, so they are marked
        // partial.
        recognizer?.recognizing?.addEventListener { o, e ->
            Log.d(TAG, "recognizing: $o$e")
            val baseResult = AsrResult()
            baseResult.serviceId = request.serviceContextId
            baseResult.translationId = payload.translatorId
            baseResult.id = e.result.resultId
            baseResult.lanFrom = payload.lanFrom
            baseResult.lanTo = payload.lanTo
            baseResult.source = e.result.text
            baseResult.partial = true
            listener.invoke(baseResult)
        }

        // The final text for a completed phrase arrives here, marked not partial.
        recognizer?.recognized?.addEventListener { o, e ->
            Log.d(TAG, "recognized: $o$e")
            val baseResult = AsrResult()
            baseResult.serviceId = request.serviceContextId
            baseResult.translationId = payload.translatorId
            baseResult.id = e.result.resultId
            baseResult.lanFrom = payload.lanFrom
            baseResult.lanTo = payload.lanTo
            baseResult.source = e.result.text
            baseResult.partial = false
            listener.invoke(baseResult)
        }

        // Cancellation is forwarded as an ErrorResult with the SDK error code and details; no
        // service or translation ids are set.
        recognizer?.canceled?.addEventListener { o, e ->
            Log.d(TAG, "canceled: $o$e")
            val errorResult = ErrorResult()
            errorResult.code = e.errorCode.toString()
            errorResult.msg = e.errorDetails
            listener.invoke(errorResult)
        }

        recognizer?.sessionStarted?.addEventListener { _, e -> Log.d(TAG, "sessionStarted: ${e.sessionId}") }

        recognizer?.sessionStopped?.addEventListener { _, e -> Log.d(TAG, "sessionStopped: ${e.sessionId}") }

        withContext(Dispatchers.IO) {
            // Waits at most 10 seconds for recognition to start; a timeout or failure throws out
            // of initTranslate before START is reported.
            recognizer?.startContinuousRecognitionAsync()?.get(10, TimeUnit.SECONDS)
            listener.let {
                val stateResult = StateResult()
                stateResult.state = TranslateState.START
                listener.invoke(stateResult)
            }
            Log.d(TAG, "initTranslate: $region")
        }
    }

    override fun translateType(): TranslateType = TranslateType.ASR

    private fun createPushAudioInputStream(rate: Long): AudioInputStream {
        Log.d(TAG, "createPushAudioInputStream: $rate")
        // 16 bits per sample, one channel, at the chosen rate; audio passed to translateAsr must
        // match this layout.
        val format = AudioStreamFormat.getWaveFormatPCM(rate, 16, 1)
        inputStream =
            AudioInputStream.createPushStream(format)
        return inputStream!!
    }

    override fun translateAsr(id: String, audio: ByteArray) {
        super.translateAsr(id, audio)
        inputStream?.write(audio)
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        // Closing the push stream first signals end of audio before recognition is stopped.
        inputStream?.close()
        withContext(Dispatchers.IO) {
            try {
                // A failure while stopping is only logged; the finally block still closes the
                // recognizer and config and reports STOP.
                recognizer?.stopContinuousRecognitionAsync()?.get()
            } catch (e: Exception) {
                Log.d(TAG, "releaseTranslator: $e")
            } finally {
                runCatching { recognizer?.close() }
                listener?.invoke(StateResult().apply { state = TranslateState.STOP })
                Log.d(TAG, "releaseTranslator: stop")
                listener = null
                speechConfig?.close()
                speechConfig = null
                // The guard lets release run even if initTranslate never assigned audioConfig.
                if (::audioConfig.isInitialized) audioConfig.close()
            }

        }
    }

    override fun refreshToken(id: String, token: String) {
        // The id argument is ignored; the token only takes effect if a recognizer already exists.
        recognizer?.authorizationToken = token
    }
}
