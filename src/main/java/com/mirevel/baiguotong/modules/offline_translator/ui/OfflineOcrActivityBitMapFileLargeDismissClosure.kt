package com.mirevel.baiguotong.modules.offline_translator.ui

import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityBitMapFileLargeDismissClosure( private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dismisses the upload loading popup when the bitmap file work ends.
        activity.loadingPopupUpLoad.smartDismiss()
    }
}
