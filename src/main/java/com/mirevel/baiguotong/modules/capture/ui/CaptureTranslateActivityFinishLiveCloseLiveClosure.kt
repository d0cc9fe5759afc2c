package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateActivityFinishLiveCloseLiveClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if liveBean is null; closing runs on IO before finishing.
        withContext(Dispatchers.IO) {
            activity.vm.closeLive(activity.liveBean!!.liveId)
        }
        // captureType "0" is set before finish so later reads see capture stopped.
        activity.captureType = "0"
        activity.finish()
    }
}
