/*
 * Translates speech from a caller-fed stream of 16-bit mono PCM into text through a Speech SDK
 * translation recognizer, and also appends the same audio to a timestamped .pcm file under the
 * app's files directory. start() builds the push stream, the dump file and the recognizer. It then
 * wires event listeners that post one shared RecordDetail to EventBus and starts continuous
 * recognition. pushAudio writes each chunk to both the push stream and the file, and does nothing
 * before start has created them. stop() closes the push stream, then stops recognition and
 * releases the recognizer, the configs and the file. The expected order is start, any number of
 * pushAudio calls, then stop.
 */
package com.mirevel.baiguotong.twslibrary.translate

import android.util.Log
import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.ProfanityOption
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class AudioTranslate(private val sampleRate: Long = 16000L) : ITranslate {
    private var inputStream: PushAudioInputStream? = null
    private var outputStream: FileOutputStream? = null
    val TAG = this::class.java.simpleName
    internal var recognizer: TranslationRecognizer? = null
    private var audioConfig: AudioConfig? = null
    private var translationConfig: SpeechTranslationConfig? = null

    /**
     * The listeners mutate and repost this one object, so subscribers get the same reference for
     * every partial and final result of a session.
     */
    lateinit var detail: RecordDetail

    override suspend fun start() {
        val speechTranslationConfig = SpeechTranslationConfig
            .fromSubscription(
                "YOUR_SUBSCRIPTION_KEY",
                "eastasia"
            )
        val audioInput =
            AudioConfig.fromStreamInput(createPushAudioInputStream(sampleRate))

        // A fresh instance per start, so results from an earlier session are not overwritten
        // through a reference a subscriber still holds.
        detail = RecordDetail()
        // Also dump the raw PCM to a local file
        withContext(Dispatchers.IO) {
            val targetDir =
                File(BaiGuoTongApplication.getInstance().filesDir, "testTWS")
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            // Only logs when the directory is still missing; execution continues to the file
            // creation below.
            if (!targetDir.exists()) {
                Log.e(TAG, "start: error")
            }
            val file = File(targetDir, System.currentTimeMillis().toString() + ".pcm")
            if (!file.exists()) {
                file.createNewFile()
            }
            Log.e(TAG, "start: ${file.absoluteFile}", )
            // Closes a dump stream left open by an earlier start that was not followed by stop.
            outputStream?.close()
            outputStream = FileOutputStream(file, true)
        }

        // Raw leaves profanity unmasked; recognition is zh-CN with en-US as the only target
        // language.
        speechTranslationConfig.apply {
            setProfanity(ProfanityOption.Raw)
            speechRecognitionLanguage = "zh-CN"
            addTargetLanguage("en-US")
        }

        translationConfig = speechTranslationConfig
        audioConfig = audioInput
        recognizer = TranslationRecognizer(speechTranslationConfig, audioInput)
        recognizer?.apply {
            recognizing.addEventListener { s, e ->
                Log.d(
                    TAG,
                    "recognizing: $s$e"
                )
                // Intermediate hypotheses only; these are posted with partial = true and can be
                // followed by more for the same utterance.
                if (e.result.reason == ResultReason.TranslatingSpeech) {
                    detail.source = e.result.text
                    // Takes the first non-null translation value; with the single en-US target
                    // that is the English text, and it is null if the map is empty.
                    detail.target = e.result.translations.entries.firstNotNullOfOrNull { it.value }
                    detail.partial = true
                    EventBus.getDefault().post(detail)
                }
            }


            recognized.addEventListener { s, e ->
                Log.d(
                    TAG,
                    "recognized: $s$e"
                )
                // The final result of an utterance, posted with partial = false.
                if (e.result.reason == ResultReason.TranslatedSpeech) {
                    detail.source = e.result.text
                    detail.target = e.result.translations.entries.firstNotNullOfOrNull { it.value }
                    detail.partial = false
                    EventBus.getDefault().post(detail)
                }
            }
            synthesizing.addEventListener { s, e ->
                Log.d(
                    TAG,
                    "synthesizing: $s$e"
                )
            }

            canceled.addEventListener { s, e ->
                Log.d(
                    TAG,
                    "canceled: $s$e"
                )
                if(e.errorCode!= CancellationErrorCode.NoError){

                }
            }

            sessionStarted.addEventListener { s, e ->
                Log.d(TAG, "sessionStarted: ${e.sessionId}")
            }

            sessionStopped.addEventListener { s, e ->
                Log.d(TAG, "sessionStopped: ${e.sessionId}")
            }
        }
        withContext(Dispatchers.IO) {
            // Blocks an IO thread for up to 10 seconds; if recognition has not started by then,
            // get throws TimeoutException to the caller of start.
            recognizer?.startContinuousRecognitionAsync()?.get(10, TimeUnit.SECONDS)
            Log.d(
                TAG,
                "initTranslate: start " + "${speechTranslationConfig.speechRecognitionLanguage} ${speechTranslationConfig.targetLanguages.joinToString()} $sampleRate "
            )
        }
    }

    override suspend fun stop() {
        try {
            // Closing the push stream marks the end of the audio input; a failure is only printed,
            // so the teardown below still runs.
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        withContext(Dispatchers.IO) {
            Log.e(TAG, "stop:start ")
            // Blocks for at most 10 seconds; then the recognizer, configs and dump file stream are closed.
            recognizer?.stopContinuousRecognitionAsync()?.get(10, TimeUnit.SECONDS)
            recognizer?.close()
            recognizer = null
            audioConfig?.close()
            audioConfig = null
            translationConfig?.close()
            translationConfig = null
            // The field is cleared before the stream is closed, so later pushAudio calls skip the
            // file write.
            val dump = outputStream
            outputStream = null
            dump?.close()
            Log.e(TAG, "stop: finish ")

        }
    }

    /**
     * The chunk goes to the recognizer first and then to the dump file, so an IOException from the
     * file write reaches the caller after the recognizer already has the audio.
     */
    @Throws(IOException::class)
    override fun pushAudio(audio: ByteArray) {
        inputStream?.write(audio)
        outputStream?.write(audio)
    }


    /**
     * The push stream format is PCM at the given sample rate, 16 bits and 1 channel, so 16000 Hz
     * means 32000 bytes per second of audio. The stream is kept in inputStream so that pushAudio
     * and stop can reach it.
     */
    private fun createPushAudioInputStream(sampleRate: Long): AudioInputStream {
        Log.d(
            TAG,
            "createPushAudioInputStream: $sampleRate"
        )
        inputStream = AudioInputStream.createPushStream(
            AudioStreamFormat.getWaveFormatPCM(
                sampleRate, 16, 1
            )
        )
        return inputStream!!
    }
}
