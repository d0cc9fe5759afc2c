/*
 * Suspending block that calls changeVoice(1) on the activity, waits 500 ms, then sets
 * isStopRecording back to false.
 */
package com.mirevel.baiguotong.modules.listen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AsrListenerActivityPlayAudioPlaybackResumeClosure(private val activity: AsrListenerActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.changeVoice(1)
        delay(500)
        activity.isStopRecording = false
    }
}
