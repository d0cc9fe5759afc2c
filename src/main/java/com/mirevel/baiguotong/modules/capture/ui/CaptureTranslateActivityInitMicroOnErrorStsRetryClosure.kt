package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorStsRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1200 ms, then restarts with default arguments unless a capture already happened.
        delay(1200)
        if (activity.hasCaptured.not()) {
            activity.startTranslate()
        }
    }
}
