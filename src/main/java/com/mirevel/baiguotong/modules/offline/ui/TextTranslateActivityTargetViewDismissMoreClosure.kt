/*
 * Clears the shared showMore flag to close the popup.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * Handler that closes the "more" menu.
 */
internal class TextTranslateActivityTargetViewDismissMoreClosure(
    private val showMore: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The Popup composes only while this flag is true.
        showMore.value = false
    }
}
