package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorSttRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1200 ms before retrying, so a capture finished meanwhile makes the retry
        // unnecessary.
        delay(1200)
        // Restarts translation only while nothing has been captured yet.
        if (activity.hasCaptured.not()) {
            activity.startTranslate()
        }
    }
}
