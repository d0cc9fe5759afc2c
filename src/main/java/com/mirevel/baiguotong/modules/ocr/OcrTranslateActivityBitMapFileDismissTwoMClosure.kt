/*
 * Suspending callback that runs smartDismiss on the activity's loading popup and leaves the given
 * scope unused.
 */
package com.mirevel.baiguotong.modules.ocr

import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityBitMapFileDismissTwoMClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.smartDismiss()
    }
}
