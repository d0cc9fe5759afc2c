/*
 * Suspend block that ignores its coroutine scope and only calls smartDismiss on the activity's
 * loadingPopupUpLoad, with no message shown.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityBitMapFileMediumDismissClosure(private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopupUpLoad.smartDismiss()
    }
}
