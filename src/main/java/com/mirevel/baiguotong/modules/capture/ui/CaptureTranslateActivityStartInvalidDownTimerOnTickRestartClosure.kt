package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityStartInvalidDownTimerOnTickRestartClosure(private val activity: CaptureTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return run();
    }
    suspend fun run() {
        // Delays 1200 ms on a timer tick, then restarts unbilled translation only if nothing was
        // captured.
        delay(1200)
        if (!activity.hasCaptured) {
            activity.startTranslate(false)
        }
    }
}
