package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorITourStsRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits longer here, 2500 ms, before retrying when nothing has been captured.
        delay(2500)
        if (activity.hasCaptured.not()) {
            activity.startTranslate()
        }
    }
}
