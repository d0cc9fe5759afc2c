package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler that opens the "more" menu.
 */
internal class TextTranslateActivityTargetViewShowMoreClosure(
    private val showMore: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMore.value = true
    }
}
