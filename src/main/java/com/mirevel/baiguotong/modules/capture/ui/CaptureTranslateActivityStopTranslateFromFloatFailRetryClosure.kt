package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityStopTranslateFromFloatFailRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits 2.5 s, then restarts translation only while hasCaptured is still false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        if (!activity.hasCaptured) {
            activity.startTranslate()
        }
    }
}
