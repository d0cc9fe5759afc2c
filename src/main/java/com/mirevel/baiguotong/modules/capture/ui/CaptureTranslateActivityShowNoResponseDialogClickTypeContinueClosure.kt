package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityShowNoResponseDialogClickTypeContinueClosure(private val activity: CaptureTranslateActivity) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // After 1200 ms translation restarts without billing, unless a capture has arrived
        // meanwhile.
        delay(1200)
        if (!activity.hasCaptured) {
            activity.startTranslate(false)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        return run();
    }
}
