package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityStopTranslateFromFloatResourceRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same 2.5 s wait and hasCaptured check as the other float-stop restart.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        if (!activity.hasCaptured) {
            activity.startTranslate()
        }
    }
}
