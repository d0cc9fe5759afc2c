/*
 * Streams queued audio chunks into the shared PlayAudioUtil track inside a coroutine, and first
 * recreates the track with the given sample count if it is missing or not initialized. It polls
 * ttsQueue, stores each chunk's direction, writes the chunk and toggles the playing flag. The
 * track is not released when the loop stops.
 */
package com.mirevel.baiguotong.modules.listen

import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

internal class PlayAudioUtilPlayByQueue2PlayQueueClosure(private val samples: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (PlayAudioUtil.audioTrack == null || PlayAudioUtil.audioTrack!!.state != AudioTrack.STATE_INITIALIZED) {
            PlayAudioUtil.audioTrack?.apply {
                release()
                Log.d("playByQueue", "audioTrack!!.release")
            }
            PlayAudioUtil.initAudioTrack(samples)
        }
        PlayAudioUtil.audioTrack?.play()

        if (!scope.isActive) {
            return
        }
        // The first chunk is polled before the loop so that the loop body writes it first. A
        // missing chunk only causes a 50 ms wait before the next poll.
        var pair = PlayAudioUtil.ttsQueue.poll()
        var bs = pair?.second
        if (bs == null) {
            delay(50L)
        }
        while (true) {
            scope.ensureActive()
            if (pair != null && bs != null) {
                PlayAudioUtil.currentDirection = pair.first
                // 检查AudioTrack是否已初始化，未初始化则跳过写入
                if (PlayAudioUtil.audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
                    try {
                        Log.d("playByQueue", "tts playVoiceSingle run:  --${bs.size}")
                        PlayAudioUtil.setPlay(true)
                        PlayAudioUtil.audioTrack?.write(bs, 0, bs.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("playByQueue", "tts playVoiceSingle run: ${e.message}")
                    }
                }
                // Playback ends only when a chunk was handled and the queue is empty afterwards.
                // If the queue is empty from the start, the loop keeps polling every 50 ms until
                // the scope is cancelled.
                if (PlayAudioUtil.ttsQueue.isEmpty()) {
                    // 播放结束
                    PlayAudioUtil.setPlay(false)
                    return
                }
            }

            if (!scope.isActive) {
                // 该循环块是否需要停止
                return
            }
            pair = PlayAudioUtil.ttsQueue.poll()
            bs = pair?.second
            if (bs == null) {
                delay(50L)
            }
        }
    }
}
