package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityDoIvRightClickLoadPubClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading indicator stays up for a fixed 2000 ms after the load call, whether or not
     * loading finished sooner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        activity.vm.loadCapturePub(activity.mLxService, activity.subString)
        delay(2000)
        activity.hideLoad()
    }
}
