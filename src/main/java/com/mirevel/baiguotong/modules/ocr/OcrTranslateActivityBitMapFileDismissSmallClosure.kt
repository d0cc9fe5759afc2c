/*
 * Suspending callback that calls smartDismiss on the activity's loading popup and ignores the
 * coroutine scope passed in.
 */
package com.mirevel.baiguotong.modules.ocr

import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityBitMapFileDismissSmallClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.smartDismiss()
    }
}
