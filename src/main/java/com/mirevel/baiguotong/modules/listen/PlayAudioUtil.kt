/*
 * Plays 16-bit mono PCM audio through one shared AudioTrack and reports start and stop to a
 * listener. Callers pass byte chunks to playByQueue or playByQueue2, which add them to ttsQueue
 * under a mutex and start one IO job. While that job is active, later chunks are only enqueued.
 * initAudioTrack builds the track, can add a loudness boost, and applies the saved speed through
 * initSpeed. stop and cancelQueue tear the track down, and setPlay delays the stop notification on
 * the main thread so that a quick restart does not report a stop.
 */
package com.mirevel.baiguotong.modules.listen

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.PlaybackParams
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * pcm音频播放
 */
object PlayAudioUtil {
    private const val TAG = "PlayVoiceUtil"

    /**
     * Each playByQueue or playByQueue2 call overwrites this, so events posted after that call go
     * to the latest caller's listener.
     */
    private var callback: PlayVoiceListener? = null

    internal var audioTrack: AudioTrack? = null
    private var loudness: LoudnessEnhancer? = null

    /**
     * 默认采样率
     */
    private var SAMPLE_RATE = 8000

    private val mutex = Mutex()
    /**
     * This is only a starting value; initAudioTrack replaces it.
     */
    private var bufferSize = SAMPLE_RATE * 2
    internal val audioTrackMutex = Mutex()

    var useMaxVol = false
    /**
     * The track is built in stream mode but not started here.
     */
    internal fun initAudioTrack(sampleRate: Int = 8000) {
        // For an 8000 Hz stream the device minimum is doubled, so a reported minimum of 1280 bytes
        // gives 2560. Other rates use the minimum as it is.
        bufferSize = AudioTrack.getMinBufferSize(
            sampleRate, // 采样率
            AudioFormat.CHANNEL_OUT_MONO, // 单声道
            AudioFormat.ENCODING_PCM_16BIT // 16位PCM
        ) * (if (sampleRate == 8000) 2 else 1) // 使用两倍最小缓冲区大小

        val builder = AudioTrack.Builder()
        builder.setAudioAttributes(
            AudioAttributes.Builder() //设置音频用途，这里为音乐
                .setUsage(AudioAttributes.USAGE_MEDIA) //设置音频类型，这里为音乐
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) //参数以（AudioAttributes.USAGE_ ，AudioAttributes.CONTENT_TYPE_ 开头的都是
                .build()
        )
        builder.setAudioFormat(
            AudioFormat.Builder() //设置采样位数，采样位数越多则可以探测的频率范围越宽，声音line还原就越真实。主流的采样位数为16位
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT) //设置采样率，即每秒采样的次数，通常使用44100HZ，人耳基本分辨不出更高的采样率
                .setSampleRate(sampleRate) //设置声道，即为单声道还是立体声
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO) //参数以（AudioFormat.CHANNEL_ 开头的都是
                .build()
        )
        builder.setBufferSizeInBytes(bufferSize)
        builder.setTransferMode(AudioTrack.MODE_STREAM)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_NONE)
        }
        builder.setSessionId(AudioManager.AUDIO_SESSION_ID_GENERATE)

        audioTrack = builder.build()
        // With useMaxVol, a LoudnessEnhancer is attached to the new track's session. Any earlier
        // enhancer is released first so that only one stays alive.
        if (useMaxVol) {
            audioTrack?.playbackRate = sampleRate
            val audioSessionId = audioTrack!!.audioSessionId
            loudness?.release()
            loudness = LoudnessEnhancer(audioSessionId)
            // Target gain is in millibels, so 1 * 1000 means a boost of 10 dB.
            loudness?.setTargetGain((1 * 1000).toInt())
            loudness?.setEnabled(true)
        }
        initSpeed()
        Log.d(TAG, "useMaxVol:${useMaxVol};bufferSize:${bufferSize}")
    }

    fun initSpeed() {
        try {
            if (audioTrack != null) {
                // The speed comes from the saved preference and is 1.0 when none is stored. A
                // value the device rejects throws, and the catch below only logs it.
                val speed = MMKVPreferencesUtils.getFloat(MMKVConstant.LIVE_VOICE_SPEED, 1f)
                val params = PlaybackParams()
                params.speed = speed //设置播放速度：1.0为正常速度
                audioTrack?.playbackParams = params
                Log.d(TAG, "speed==:${speed}")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 数据入队  */
    internal val ttsQueue: ConcurrentLinkedQueue<Pair<Int, ByteArray>> by lazy(PlayAudioUtilTtsQueueInitClosure)

    private var queueJob: Job? = null

    fun cancelQueue() {
        ttsQueue.clear()
        queueJob?.cancel()
        queueJob = null
        stop()
    }

    suspend fun playByQueue(audio: ByteArray?, direction: Int = 0, lis: PlayVoiceListener? = null) {
        callback = lis
        // Empty or null audio reports a stop at once, so the caller is not left waiting.
        if (audio == null || audio.isEmpty()) {
            lis?.playback(1, direction)
            return
        }
        mutex.withLock {
            ttsQueue.add(Pair(direction, audio))
            // A running job is left alone and the new chunk just waits in the queue. The return
            // inside withLock still releases the mutex.
            if (queueJob?.isActive == true) {
                Log.d(TAG, "return,queueJob.isActive ttsQueue:${ttsQueue.size}")
                return
            }
            queueJob?.cancel()
            // The job is started inside the lock, so only one caller can start it.
            queueJob = App.doActionInIO(PlayAudioUtilPlayByQueuePlayQueueClosure())
        }
    }

    suspend fun playByQueue2(
        audio: ByteArray?, direction: Int = 0,
        samples: Int = 8000, lis: PlayVoiceListener? = null
    ) {
        callback = lis
        // Unlike playByQueue, empty audio here returns without any callback.
        if (audio == null || audio.isEmpty()) {
            return
        }
        Log.d("MicroSoftTts", "playByQueue2:$samples")
        mutex.withLock {
            ttsQueue.add(Pair(direction, audio))
            if (queueJob?.isActive == true) {
                Log.d("playByQueue", "return,queueJob.isActive ttsQueue:${ttsQueue.size}")
                return
            }
            queueJob?.cancel()
            // The sample rate is handed to the job's closure here, which playByQueue does not do.
            queueJob = App.doActionInIO(PlayAudioUtilPlayByQueue2PlayQueueClosure(samples))
        }
    }

    fun stop() {
        setPlay(false)
        try {
            // Pausing and flushing before release drops any buffered audio. The field is cleared
            // so that a later initAudioTrack builds a fresh track.
            audioTrack?.apply {
                pause()
                flush()
                release()
                audioTrack = null
                Log.d("音频流程", "AAA")
            }
        } catch (e: Exception) {
            Log.d("音频流程", "--" + e.message)
            e.printStackTrace()
        }

    }

    private val isPlaying = AtomicBoolean(false)
    private val PlayRunnable: Runnable = Runnable {
        isPlaying.set(true)
        callback?.playback(0, currentDirection)
    }
    private val SetStopRunnable: Runnable = Runnable {
        isPlaying.set(false)
        callback?.playback(1, currentDirection)
    }

    /**
     * Start is reported at once on the calling thread, while stop is posted to the main thread
     * after 150 ms by default. Any pending stop is removed first, so a play inside that window
     * cancels it: stop at 0 ms and then play at 100 ms reports only the start.
     */
    internal fun setPlay(play: Boolean, withDelay: Boolean = true, direction: Int = 0) {
        val delay = if (withDelay) 150L else 0L
        if (play) {
            ThreadUtils.getMainHandler().removeCallbacks(SetStopRunnable)
            PlayRunnable.run()
        } else {
            ThreadUtils.getMainHandler().removeCallbacks(SetStopRunnable)
            ThreadUtils.getMainHandler().postDelayed(SetStopRunnable, delay)
        }
    }

    /**
     * The flag clears only when the delayed stop runs, so this can still return true for up to 150
     * ms after stop.
     */
    fun isPlaying(): Boolean {
        return isPlaying.get()
    }

    fun destroy() {
        // The callback is cleared first, so the stop that cancelQueue and stop post reaches no
        // listener.
        callback = null
        loudness?.release()
        cancelQueue()
        stop()
    }

    interface PlayVoiceListener {
        /**
         * @param state 0:start 1:stop
         */
        fun playback(state: Int, direction: Int = 0)
    }

    /**
     * Both runnables read this when they run, so they report the direction in effect at that
     * moment, not the one when they were posted.
     */
    internal var currentDirection = 0
}
