package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityShowMergeTipsMergeClosure(private val activity: CaptureTranslateActivity) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // Waits 550 ms before reloading merged data; sessionId is forced non-null, so this throws
        // if currentMergeRecord or its sessionId is null by then.
        delay(550)
        activity.isDragRecyclerView = false
        activity.vm.getMergerData(activity.currentMergeRecord?.sessionId!!)
        activity.openCaptured()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        return run();
    }
}
