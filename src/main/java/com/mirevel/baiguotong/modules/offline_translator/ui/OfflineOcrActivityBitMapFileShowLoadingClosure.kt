/*
 * Suspend block that ignores its coroutine scope and opens the activity's loadingPopupUpLoad by
 * calling show on it.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityBitMapFileShowLoadingClosure(private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopupUpLoad.show()
    }
}
