/*
 * Suspending callback that dismisses the activity's loading popup through smartDismiss and ignores
 * the scope it receives.
 */
package com.mirevel.baiguotong.modules.ocr

import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityBitMapFileDismissForResultClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.smartDismiss()
    }
}
