package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body that waits 1.2 s and restarts translation with false only if nothing was captured
 * meanwhile.
 */
internal class CaptureTranslateActivityStartInvalidDownTimerOnTickPausedRestartClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200L)
        if (!activity.hasCaptured) {
            activity.startTranslate(false)
        }
    }
}
