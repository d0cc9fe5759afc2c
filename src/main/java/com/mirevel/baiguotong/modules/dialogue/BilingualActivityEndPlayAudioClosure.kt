/*
 * Plays a byte buffer of audio through the activity, either split into fixed-size chunks played in
 * order or as one whole buffer, depending on the isBlock flag given at construction.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class BilingualActivityEndPlayAudioClosure(
    private val isBlock: Boolean,
    private val activity: BilingualActivity,
    private val audioByteArray: ByteArray,
    private val dir: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isBlock) {
            // Blocking playback feeds the audio in chunks of 12800 bytes
            runBlocking {
                // Chunks are collected one at a time, so each chunk's playAudio call ends before
                // the next begins, and runBlocking holds the calling thread until the last chunk
                // is done.
                activity.splitAudioDataIntoChunks(
                    audioByteArray,
                    12800
                ).collect { chunk ->
                    activity.playAudio(
                        chunk,
                        dir
                    )
                }
            }
        } else {
            // The whole buffer goes to playAudio in a single call, with no splitting.
            activity.playAudio(
                audioByteArray,
                dir
            )
        }
    }
}
