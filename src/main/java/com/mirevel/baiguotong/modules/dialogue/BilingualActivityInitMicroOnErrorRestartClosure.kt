package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BilingualActivityInitMicroOnErrorRestartClosure(private val activity: BilingualActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1200 ms after the microphone error before retrying, so recording is not restarted
        // immediately after the failure.
        delay(1200)
        // Restart recording after the error unless it is already running
        if (!activity.isStartAudio) {
            activity.startAudio()
        }
    }
}
