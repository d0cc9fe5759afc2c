package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorSttBackendRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Same 1200 ms pause; the retry is dropped if a capture arrives during it.
        delay(1200)
        if (activity.hasCaptured.not()) {
            // Only the LIVE service retries here, with startTranslate(false, true); other services
            // stay stopped after the error.
            if (activity.mLxService.id() == LxService.LIVE.id()) {
                activity.startTranslate(false, true)
            }
        }
    }
}
