/*
 * Adapts the Microsoft Speech SDK's continuous speech translation to the app's ITranslate
 * interface. initTranslate reads the token and region from the payload metadata and builds a
 * config fed by a push audio stream. It wires the recognizer's events to the listener as
 * StsResult, ErrorResult or StateResult, then starts recognition. translateSts pushes caller audio
 * into that stream until releaseTranslator marks the instance closed, stops recognition, closes
 * the SDK objects and reports STOP. lastResult carries the recognized text forward so that later
 * synthesized audio can be attached to it.
 */
package common.velmevel.translate.sts

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.cognitiveservices.speech.ProfanityOption
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.ReginAndToken
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.model.VoiceName
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.util.SPUtil

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MicroSoftSts(val payload: Payload, val params: BaseRequest) : ITranslate() {
    /**
     * Sample rates in Hz, passed to getWaveFormatPCM together with 16 bits and one channel.
     */
    private val SAMPLE_RATE_8K = 8000L
    private val SAMPLE_RATE_16K = 16000L
    private var authorizationToken = ""
    private var region = ""

    var recognizer: TranslationRecognizer? = null
    /**
     * Assigned as a side effect of createPushAudioInputStream; translateSts writes into it and
     * releaseTranslator closes it.
     */
    private var inputStream: PushAudioInputStream? = null
    private lateinit var audioConfig: AudioConfig
    private var speechConfig: SpeechTranslationConfig? = null
    private var listener: ((BaseResult) -> Unit)? = null
    /**
     * Set by releaseTranslator so that later translateSts calls drop their audio instead of
     * writing to the closed stream.
     */
    private var closed = false
    /**
     * Becomes true only when a cached voice list exists for the target language, even if the
     * request asked for TTS.
     */
    private var needTTS = false
    /**
     * Final result waiting for synthesized audio. It is cleared on each new hypothesis, so audio
     * arriving after new partial text is not attached to the old sentence.
     */
    private var lastResult: StsResult? = null
    private var itemType: Int = 0

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        abilityId = payload.abilityId
        this.listener = listener
        // metaData must be ReginAndToken JSON; its token and area authorize the SDK config.
        val data = Gson().fromJson(payload.metaData, ReginAndToken::class.java)
        authorizationToken = data.token
        region = data.area
        itemType = request.itemType

        val speechConfig =
            SpeechTranslationConfig.fromAuthorizationToken(authorizationToken, region)
        this.speechConfig = speechConfig
        // The stream is 16-bit mono PCM at the request's rate (8 kHz for sampleRateType 2, else
        // 16 kHz); audio passed to translateSts must use that format or recognition fails.
        audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream(if (request.sampleRateType == 2) SAMPLE_RATE_8K else SAMPLE_RATE_16K))
        // Raw leaves profanity in the recognized and translated text unmasked.
        speechConfig.setProfanity(ProfanityOption.Raw)
        speechConfig.speechRecognitionLanguage = payload.lanFrom
        if (request.needTTS) {
            // Voices are read from preferences under the key "tts_" plus the target language;
            // without that entry synthesis stays off.
            val tts = SPUtil.get("tts_${request.lanTo}", null)
            if (tts != null) {
                Log.e(TAG, "initTranslate: tts $tts")
                val list = Gson().fromJson<List<VoiceName>>(tts, object : TypeToken<List<VoiceName>>() {}.type)
                Log.d(TAG, "initTranslate: $list")
                // Only the first stored voice is used, so the cached list must not be empty.
                speechConfig.voiceName = "Microsoft Server Speech Text to Speech Voice (${request.lanTo}, ${list[0].name})"
                needTTS = true
            }
        }
        speechConfig.addTargetLanguage(payload.lanTo)

        // Each session logs to msLog/<serviceContextId>.txt under PARENT_PATH; mkdir creates only
        // the last directory level.
        val logFile = File(Constant.PARENT_PATH, "msLog")
        if (!logFile.exists()) {
            logFile.mkdir()
        }
        val fileOfLog = File(logFile.absolutePath, "${payload.serviceContextId}.txt")
        Log.d(TAG, "initTranslate: $fileOfLog")
        speechConfig.setProperty(PropertyId.Speech_LogFilename, fileOfLog.absolutePath)
        recognizer = TranslationRecognizer(speechConfig, audioConfig)

        // Fires repeatedly while speech is in progress, sending the growing hypothesis as a
        // partial result.
        recognizer?.recognizing?.addEventListener { o, e ->
            Log.d(TAG, "recognizing: $o$e")
            val result = StsResult()
            result.serviceId = request.serviceContextId
            result.translationId = payload.translatorId
            result.id = e.result.resultId
            result.lanFrom = payload.lanFrom
            result.lanTo = payload.lanTo
            result.source = e.result.text
            result.target = e.result.translations
            result.partial = true
            result.itemType = itemType
            lastResult = null
            listener(result)
        }

        recognizer?.recognized?.addEventListener { o, e ->
            Log.d(TAG, "recognized: $o$e")
            val result = StsResult()
            result.serviceId = request.serviceContextId
            result.translationId = payload.translatorId
            result.id = e.result.resultId
            result.lanFrom = payload.lanFrom
            result.lanTo = payload.lanTo
            result.source = e.result.text
            result.target = e.result.translations
            // With TTS on, the final text is first sent as partial and re-sent as final once audio
            // arrives; without TTS it is final immediately.
            result.partial = needTTS
            result.itemType = itemType
            lastResult = result
            listener(result)
        }

        recognizer?.synthesizing?.addEventListener { o, e ->
            Log.d(TAG, "synthesizing: $o$e")
            lastResult?.let {
                // Chunks of 960 bytes or fewer are skipped; for example, 960 is ignored and 961 is
                // delivered. The same lastResult object is mutated and re-sent for every larger
                // chunk.
                if (e.result.audio.size > 960) {
                    it.partial = false
                    it.synthesize = e.result.audio
                    listener(it)
                }
            }
        }

        // Reports the SDK error code and details; it does not stop recognition or set closed.
        recognizer?.canceled?.addEventListener { o, e ->
            Log.d(TAG, "canceled: $o$e")
            val errorResult = ErrorResult()
            errorResult.code = e.errorCode.toString()
            errorResult.msg = e.errorDetails
            listener(errorResult)
        }

        recognizer?.sessionStarted?.addEventListener { o, e ->
            Log.d(TAG, "sessionStarted: ${e.sessionId}")
        }

        recognizer?.sessionStopped?.addEventListener { o, e ->
            Log.d(TAG, "sessionStopped: ${e.sessionId}")
        }

        withContext(Dispatchers.IO) {
            // Waits up to 10 seconds for the session to start. If get times out or fails, the
            // exception propagates and START is never emitted.
            recognizer?.startContinuousRecognitionAsync()?.get(10, TimeUnit.SECONDS)
            val result = StateResult()
            result.state = TranslateState.START
            listener(result)
            Log.d(TAG, "initTranslate: start ${request.lanFrom} ${request.lanTo} $region")
        }
    }

    override fun translateType(): TranslateType {
        return TranslateType.STS
    }

    /**
     * 创建一个音频流对象用于读取二进制数组数据
     *
     * @param sampleRate 采样率要与真实的音频一致，否则识别将会失败
     */
    private fun createPushAudioInputStream(sampleRate: Long): AudioInputStream {
        Log.d(TAG, "createPushAudioInputStream: $sampleRate")
        return AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(sampleRate, 16, 1))
            .also { inputStream = it }
    }

    /**
     *  接收音频数据并写入音频流（相当于实时录音）
     */
    override fun translateSts(id: String, audio: ByteArray) {
        super.translateSts(id, audio)
        // Audio must already match the stream format chosen in initTranslate; nothing is converted
        // here.
        if (!closed) {
            inputStream?.write(audio)
        }
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        // Set before the stream is closed, so that concurrent translateSts calls skip the write.
        closed = true
        inputStream?.close()
        withContext(Dispatchers.IO) {
            try {
                // 停止翻译
                recognizer?.stopContinuousRecognitionAsync()?.get()
            } catch (e: Exception) {
                // A stop failure is only logged; the cleanup in finally still runs.
                Log.d(TAG, "releaseTranslator: $e")
            } finally {
                // 关闭翻译器
                runCatching { recognizer?.close() }
                // audioConfig is lateinit, so it is unassigned if initTranslate failed before
                // creating it.
                if (::audioConfig.isInitialized) runCatching { audioConfig.close() }
                runCatching { speechConfig?.close() }
                val result = StateResult()
                result.state = TranslateState.STOP
                // STOP is reported even when stopping failed. Only this field is cleared
                // afterwards; the event handlers keep the listener they captured in initTranslate.
                listener?.invoke(result)
                Log.d(TAG, "releaseTranslator: stop")
                listener = null
            }
        }
    }

    /**
     * 翻译器鉴权token刷新
     */
    override fun refreshToken(id: String, token: String) {
        // Replaces the recognizer's token in place; id is unused, and before initTranslate nothing
        // happens.
        recognizer?.authorizationToken = token
    }
}
