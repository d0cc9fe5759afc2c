package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptureTranslateActivityShowNoResponseDialogClickTypeAdjustSettingsClosure(private val activity: CaptureTranslateActivity) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // Same 1200 ms wait and hasCaptured check as the other click path, so neither branch
        // restarts translation once a capture exists.
        delay(1200)
        if (!activity.hasCaptured) {
            activity.startTranslate(false)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        return run();
    }
}
