/*
 * Plays audio bytes through the activity's playAudio, either as pieces of 12800 from
 * splitAudioDataIntoChunks collected one after another, or as one call with the whole array.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * 播放音频：支持分块播放（阻塞式）或一次性播放
 */
internal class TalkActivityEndPlayAudioClosure(
    private val isBlock: Boolean,
    private val activity: TalkActivity,
    private val audioByteArray: ByteArray,
    private val dir: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isBlock) {
            // runBlocking holds the calling thread until every chunk has been played.
            runBlocking {
                activity.splitAudioDataIntoChunks(audioByteArray, 12800).collect { chunk ->
                    activity.playAudio(chunk, dir)
                }
            }
        } else {
            activity.playAudio(audioByteArray, dir)
        }
    }
}
