/*
 * Records the microphone. Each start command either opens one AudioRecord with a reader thread or
 * stops it. The two paths share audioRecord, thread and the volatile recording flag. Settings come
 * from the default AudioConfig; only the frame length varies. A FinishCaptureEvent stops recording
 * and the service, and onDestroy stops it again, which does nothing once stopped.
 */
package com.mirevel.baiguotong.modules.capture.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.media.AudioRecord
import android.os.IBinder
import android.util.Log
import com.mirevel.baiguotong.events.RecordServiceEvent
import com.mirevel.baiguotong.modules.capture.model.FinishCaptureEvent
import com.mirevel.baiguotong.modules.recorder.AudioConfig
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Records the microphone while "isRecord" is true and posts each frame as a RecordServiceEvent
 * (16 kHz mono 16-bit PCM, 40 ms frames; 200 ms with "type" 125, the AI and one-sentence
 * recognizers). "isRecord" false stops recording; a microphone that cannot be opened is reported
 * as FloatServiceEvent("录音初始化失败").
 */
class RecordService : Service() {
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    @Volatile
    private var recording = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val isRecord = intent?.getBooleanExtra("isRecord", false) ?: false
        val frameMs = if (intent?.getIntExtra("type", 0) == 125) 200 else 40
        // A missing intent or extra means stop. Unlike the playback capture service, this one
        // never calls startForeground.
        if (isRecord) startRecord(frameMs) else stopRecord()
        return START_NOT_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun startRecord(frameMs: Int) {
        // A running recorder is kept as is, so a new "type" takes effect only after a stop.
        if (recording) return
        stopRecord()
        val config = AudioConfig.Builder().build()
        val record = try {
            AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat, config.bufferSizeInBytes)
        } catch (e: Exception) {
            null
        }
        // A constructor failure and an uninitialized record take the same path: release, log and
        // post the failure message.
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            Log.e(TAG, "startRecord: microphone not available")
            EventBus.getDefault().post(FloatServiceEvent("录音初始化失败"))
            return
        }
        record.startRecording()
        audioRecord = record
        recording = true
        // The factor 2 is bytes per 16-bit mono sample, e.g. 16000 Hz for 200 ms gives 16000 × 2 ×
        // 200 / 1000 = 6400 bytes.
        val frame = config.sampleRate * 2 * frameMs / 1000
        thread = Thread({
            val buffer = ByteArray(frame)
            while (recording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) {
                    // Each event gets its own trimmed copy, because the buffer is refilled on the
                    // next read.
                    EventBus.getDefault().post(RecordServiceEvent(buffer.copyOf(read)))
                } else if (read < 0) {
                    Log.e(TAG, "read: $read")
                    // A negative read ends the loop but leaves the record open until the next
                    // stopRecord or startRecord.
                    recording = false
                    break
                }
            }
        }, TAG).also { it.start() }
    }

    private fun stopRecord() {
        recording = false
        // Waits at most 500 ms; the record is released afterwards even if the thread is still
        // running.
        thread?.join(500)
        thread = null
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stopRecord: ${e.message}")
            }
            it.release()
        }
        audioRecord = null
    }

    @Subscribe
    fun onFinishCaptureEvent(event: FinishCaptureEvent) {
        stopRecord()
        stopSelf()
    }

    override fun onDestroy() {
        stopRecord()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "RecordService"
    }
}
