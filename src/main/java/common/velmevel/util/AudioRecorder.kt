/*
 * Records raw 16 kHz mono 16-bit PCM from the microphone on a background thread. Each chunk read
 * is written to an optional file and also handed to a callback. start opens the recorder and file,
 * then starts a loop that runs while the recorder reports it is recording. stop changes that
 * state, so the loop ends and the thread closes the stream and releases the recorder itself.
 */
package common.velmevel.util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import java.io.File
import java.io.FileOutputStream

class AudioRecorder(
    private val outputFile: File?,
    private val onAudioData: (ByteArray) -> Unit,
    private val append:Boolean?=false
) {

    private var audioRecord: AudioRecord? = null
    private var fileOutputStream: FileOutputStream? = null

    companion object {
        /**
         * At 16000 samples per second and 2 bytes per sample, the stream is 32000 bytes per
         * second.
         */
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    }


    fun start() {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT
        )

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )

        outputFile?.let {
            // Null and false both truncate an existing file; only true appends.
            fileOutputStream = if (append != null) {
                FileOutputStream(it,append)
            } else {
                FileOutputStream(it)
            }
        }

        audioRecord?.startRecording()

        // Local copies pin this session's recorder and stream, so a later start that replaces the
        // fields does not change what this thread reads or closes.
        val recorder = audioRecord
        val stream = fileOutputStream
        Thread {
            val audioData = ByteArray(bufferSize)
            try {
                while (recorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    val read = recorder?.read(audioData, 0, bufferSize) ?: 0
                    if (read > 0) {
                        stream?.write(audioData, 0, read)
                        // A copy sized to the bytes read is passed, because the buffer is
                        // overwritten on the next read.
                        onAudioData(audioData.copyOf(read))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                stream?.close()
                recorder?.release()
            }
        }.start()
    }

    fun stop() {
        // The recording thread releases the recorder when its loop ends, which may come first.
        runCatching { audioRecord?.stop() }
    }

}
