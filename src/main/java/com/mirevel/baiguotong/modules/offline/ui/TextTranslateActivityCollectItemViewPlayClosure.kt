package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult

/**
 * Binds one result so a click handler with no arguments can play that specific detail.
 */
internal class TextTranslateActivityCollectItemViewPlayClosure(
    private val playSource: (OfflineTextResult) -> Unit,
    private val detail: OfflineTextResult
) : () -> Unit {
    override fun invoke() {
        playSource.invoke(detail)
    }
}
