package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityInitMicroOnErrorITourStsBackendRetryClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        if (activity.hasCaptured.not()) {
            // Retries with startTranslate(false, true) only when the current service is LIVE and
            // nothing was captured.
            if (activity.mLxService.id() == LxService.LIVE.id()) {
                activity.startTranslate(false, true)
            }
        }
    }
}
