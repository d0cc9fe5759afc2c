package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Records where this element's top-left corner sits in window coordinates.
 */
internal class TextTranslateActivityTargetViewMorePositionClosure(
    private val offset: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Offset.Zero is the element's own origin, so the result is its window position.
        offset.value = it.localToWindow(Offset.Zero)
    }
}
