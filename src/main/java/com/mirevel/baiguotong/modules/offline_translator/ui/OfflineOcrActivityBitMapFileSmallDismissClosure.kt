/*
 * Suspend block that ignores its coroutine scope and calls smartDismiss on the activity's
 * loadingPopupUpLoad, in the same way as the medium-dismiss block.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityBitMapFileSmallDismissClosure(private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopupUpLoad.smartDismiss()
    }
}
