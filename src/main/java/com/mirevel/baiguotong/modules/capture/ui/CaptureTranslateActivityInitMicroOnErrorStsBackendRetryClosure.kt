package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorStsBackendRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        // Unlike the other retries, this uses startTranslate(false, true) for every service, not
        // just LIVE.
        if (activity.hasCaptured.not()) {
            activity.startTranslate(false, true)
        }
    }
}
