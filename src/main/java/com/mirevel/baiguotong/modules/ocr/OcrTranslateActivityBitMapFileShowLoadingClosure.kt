/*
 * Suspending callback that shows the activity's loading popup and does not use the given coroutine
 * scope.
 */
package com.mirevel.baiguotong.modules.ocr

import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityBitMapFileShowLoadingClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.show()
    }
}
