/*
 * Turns a screen-capture grant into a playback-capture AudioRecord plus a reader thread that posts
 * frames over EventBus. onStartCommand enters the foreground first. It then either stops the
 * reader, or builds the projection and starts capture. startCapture and stopCapture share
 * audioRecord, thread and the volatile recording flag, which the reader thread polls. The
 * projection is kept across pauses and is stopped only in onDestroy, which a FinishCaptureEvent
 * reaches through stopSelf.
 */
package com.mirevel.baiguotong.modules.capture.services

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.capture.model.AudioEvent
import com.mirevel.baiguotong.modules.capture.model.FinishCaptureEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Captures what other apps play (media, games, unknown usage) through the screen-capture grant
 * ("resultCode" and "data" from the MediaProjection request) and posts it as AudioEvent frames,
 * 16 kHz mono 16-bit PCM, 40 ms each (200 ms with "type" 125). Runs in the foreground while
 * capturing; "isRecord" false pauses it. Without a usable grant the screen is told
 * "录音初始化失败".
 */
class AudioCaptureService : Service() {
    /**
     * Created once from the first valid grant and reused by later starts, so a resume needs no new
     * "data"; only onDestroy stops it.
     */
    private var projection: MediaProjection? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    /**
     * Written by the service thread and read by the reader thread; volatile so a stop is seen on
     * the loop's next pass.
     */
    @Volatile
    private var recording = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The check keeps the same instance from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start, pause requests included, so the notification is up before the
        // projection is requested below.
        startInForeground()
        val isRecord = intent?.getBooleanExtra("isRecord", false) ?: false
        // A missing intent or extra counts as false, so such a start only stops capture.
        if (!isRecord) {
            stopCapture()
            return START_NOT_STICKY
        }
        val resultCode = intent?.getIntExtra("resultCode", 0) ?: 0
        @Suppress("DEPRECATION")
        val data: Intent? = intent?.getParcelableExtra("data")
        // 125 selects 200 ms frames; any other or missing value selects 40 ms.
        val frameMs = if (intent?.getIntExtra("type", 0) == 125) 200 else 40
        // Needs RESULT_OK and non-null data, and only when no projection exists; a second grant
        // while one is held is ignored.
        if (projection == null && resultCode == Activity.RESULT_OK && data != null) {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            projection = manager.getMediaProjection(resultCode, data)
        }
        // startCapture returns true when already recording, so a repeat start keeps the old frame
        // length.
        if (!startCapture(frameMs)) {
            EventBus.getDefault().post(FloatServiceEvent("录音初始化失败"))
        }
        return START_NOT_STICKY
    }

    private fun startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL, getString(R.string.后台录音服务), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setContentTitle(getString(R.string.后台录音服务))
            .setSmallIcon(R.drawable.icon)
            .setOngoing(true)
            .build()
        // From Q on, the service declares the media-projection foreground type, which playback
        // capture runs under.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startCapture(frameMs: Int): Boolean {
        if (recording) return true
        // Releases any record or thread left after an earlier read error, since that path clears
        // recording without releasing them.
        stopCapture()
        val currentProjection = projection ?: return false
        // Playback capture exists only from Q, so older devices always end here and get the
        // failure message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        // Only these three usages are matched; audio tagged otherwise, such as notifications, is
        // not captured.
        val config = AudioPlaybackCaptureConfiguration.Builder(currentProjection)
            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
            .addMatchingUsage(AudioAttributes.USAGE_GAME)
            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
            .build()
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(SAMPLE_RATE)
            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
            .build()
        val record = try {
            AudioRecord.Builder().setAudioFormat(format).setAudioPlaybackCaptureConfig(config).build()
        } catch (e: Exception) {
            Log.e(TAG, "startCapture: ${e.message}")
            return false
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return false
        }
        record.startRecording()
        audioRecord = record
        recording = true
        // Bytes per frame at 2 bytes per sample: 16000 × 2 × 40 / 1000 = 1280, or 6400 for 200 ms.
        val frame = SAMPLE_RATE * 2 * frameMs / 1000
        thread = Thread({
            // One buffer is reused, and each event gets a copy trimmed to the bytes read, so
            // subscribers never see it overwritten.
            val buffer = ByteArray(frame)
            while (recording) {
                // A read of 0 just loops again; a negative error code ends the loop and clears
                // recording.
                val read = record.read(buffer, 0, buffer.size)
                if (read > 0) EventBus.getDefault().post(AudioEvent(buffer.copyOf(read)))
                else if (read < 0) {
                    recording = false
                    break
                }
            }
        }, TAG).also { it.start() }
        return true
    }

    private fun stopCapture() {
        // Clearing the flag first lets the reader leave its loop. join waits at most 500 ms, and
        // the record is stopped and released afterwards even if the thread has not finished.
        recording = false
        thread?.join(500)
        thread = null
        audioRecord?.let {
            try {
                // stop throws IllegalStateException on a record that is not recording; it is
                // logged and release still runs.
                it.stop()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stopCapture: ${e.message}")
            }
            it.release()
        }
        audioRecord = null
    }

    @Subscribe
    fun onFinishCaptureEvent(event: FinishCaptureEvent) {
        // onDestroy does the teardown.
        stopSelf()
    }

    override fun onDestroy() {
        // Capture is released before the projection is stopped, and the bus listener is removed
        // last.
        stopCapture()
        projection?.stop()
        projection = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AudioCaptureService"
        private const val CHANNEL = "AudioCaptureService"
        private const val NOTIFICATION_ID = 1125
        private const val SAMPLE_RATE = 16000
    }
}
