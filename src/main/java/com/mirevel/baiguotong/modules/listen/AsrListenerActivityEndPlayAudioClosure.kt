/*
 * Plays audio through the activity's playAudio with the given dir. When isBlock is set, the bytes
 * are split into a flow of 12800-byte chunks and played in order; otherwise the whole array is
 * played at once.
 */
package com.mirevel.baiguotong.modules.listen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** 播放音频或分块播放 */
internal class AsrListenerActivityEndPlayAudioClosure(
    private val isBlock: Boolean,
    private val activity: AsrListenerActivity,
    private val audioByteArray: ByteArray,
    private val dir: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isBlock) {
            // runBlocking holds the calling thread until playAudio has been called for every
            // chunk.
            runBlocking {
                val chunkSize = 12800 // 分块大小
                val chunksFlow = activity.splitAudioDataIntoChunks(audioByteArray, chunkSize)
                chunksFlow.collect { value ->
                    activity.playAudio(value, dir)
                }
            }
        } else {
            activity.playAudio(audioByteArray, dir)
        }
    }
}
