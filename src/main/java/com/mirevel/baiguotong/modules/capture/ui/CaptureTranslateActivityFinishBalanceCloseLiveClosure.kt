package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateActivityFinishBalanceCloseLiveClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The live session is closed off the main thread before the activity finishes.
        withContext(Dispatchers.IO) {
            activity.vm.closeLive(activity.liveBean!!.liveId)
        }
        // Resetting captureType to "0" before finish marks capture as stopped.
        activity.captureType = "0"
        activity.finish()
    }
}
