/*
 * Plays an audio byte array through the activity's playAudio, passing the given dir each time. It
 * plays the whole array in one call, or in fixed-size chunks when isBlock is set.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class AutoDialogueActivityEndPlayAudioClosure(
    private val isBlock: Boolean,
    private val activity: AutoDialogueActivity,
    private val audioByteArray: ByteArray,
    private val dir: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //1000*2/16=125
        if (isBlock) {
            // Blocking mode plays the audio chunk by chunk
            runBlocking {
                // The chunk size works out to 12800 bytes. Each chunk goes to playAudio in the
                // order it is emitted. runBlocking holds the calling thread until the whole flow
                // has been collected.
                activity.splitAudioDataIntoChunks(audioByteArray, (1024 * 12.5).toInt()).collect {
                    activity.playAudio(it, dir)
                }
            }
        } else {
            activity.playAudio(audioByteArray, dir)
        }
    }

}
