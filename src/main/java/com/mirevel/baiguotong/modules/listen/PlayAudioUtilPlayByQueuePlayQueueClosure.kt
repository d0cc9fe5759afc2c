/*
 * Plays queued text-to-speech chunks through the shared PlayAudioUtil track in a coroutine. Each
 * setup, write and reset holds audioTrackMutex, so other code that takes that mutex cannot touch
 * the track during use. Chunks are polled from ttsQueue, their direction is stored, and they are
 * written. A failed write, or a stopped or uninitialized track, leads to release, re-creation and
 * restart. However the run ends, the track is released and set to null, so the next run creates a
 * new one.
 */
package com.mirevel.baiguotong.modules.listen

import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class PlayAudioUtilPlayByQueuePlayQueueClosure : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // PlayAudioUtil.audioTrack初始化 初始化到设备内存
        return try {
            PlayAudioUtil.audioTrackMutex.withLock {
                if (PlayAudioUtil.audioTrack == null || PlayAudioUtil.audioTrack!!.state != AudioTrack.STATE_INITIALIZED) {
                    PlayAudioUtil.audioTrack?.release()
                    PlayAudioUtil.initAudioTrack()
                }
                PlayAudioUtil.audioTrack?.play()
            }

            // 读取队列头部的音频数据
            while (scope.isActive) {
                val pair = PlayAudioUtil.ttsQueue.poll()
                val bs = pair?.second

                // Null and zero-length chunks are skipped after a 50 ms wait, so an idle queue is
                // polled until cancellation.
                if (pair == null || bs == null || bs.isEmpty()) {
                    delay(50L)
                    continue
                }
                scope.ensureActive()
                PlayAudioUtil.currentDirection = pair.first
                PlayAudioUtil.audioTrackMutex.withLock {
                    // 检查AudioTrack是否已初始化，如果没有则重新初始化
                    if (PlayAudioUtil.audioTrack?.state == AudioTrack.STATE_INITIALIZED && PlayAudioUtil.audioTrack?.playState != AudioTrack.PLAYSTATE_STOPPED) {
                        try {
                            Log.d("PlayVoiceUtil", "tts playVoiceSingle run:  --${bs.size}")
                            PlayAudioUtil.setPlay(true)
                            PlayAudioUtil.audioTrack?.write(bs, 0, bs.size)
                            Log.d("PlayVoiceUtil", "tts playVoiceSingle run: --write结束")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The chunk that failed is not written again. Only the track is
                            // rebuilt and restarted before the next poll.
                            PlayAudioUtil.audioTrack?.release()
                            PlayAudioUtil.initAudioTrack()
                            PlayAudioUtil.audioTrack?.play()
                        }
                    } else {
                        Log.e("PlayVoiceUtil", "AudioTrack is not initialized or already stopped")
                        PlayAudioUtil.audioTrack?.release()
                        PlayAudioUtil.initAudioTrack()
                        PlayAudioUtil.audioTrack?.play()
                    }
                }
                if (PlayAudioUtil.ttsQueue.isEmpty()) {
                    // 播放结束
                    PlayAudioUtil.setPlay(false)
                    break
                }
            }
            // Normal completion returns Unit. On cancellation the return value is the last
            // expression of the catch block, which is the result of Log.d.
            Unit
        } catch (e: CancellationException) {
            // 当协程被取消（比如onPause时调用了cancel）时
            Log.d("PlayVoiceUtil", "Coroutine was cancelled")
            // 这里不需要做其他的处理，因为CancellationException是预期中的行为
        } finally {
            // 协程结束 释放内存资源
            withContext(NonCancellable) {
                PlayAudioUtil.audioTrackMutex.withLock {
                    PlayAudioUtil.audioTrack?.release()
                    PlayAudioUtil.audioTrack = null
                }
            }
        }
    }
}
