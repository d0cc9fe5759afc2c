/*
 * Suspending callback that closes the activity's loading popup with smartDismiss and does not use
 * its scope argument.
 */
package com.mirevel.baiguotong.modules.ocr

import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityBitMapFileDismissThreeMClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.smartDismiss()
    }
}
