/*
 * Anchors the last view of the button row below target, flush with the parent's end. The copy,
 * modify and enlarge blocks chain leftward from it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityListenItemPlayerConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp
): (ConstrainScope) -> Unit{
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(target.bottom, margin = margin)
        // This end link has no margin, unlike the links between the other buttons.
        ref.end.linkTo(ref.parent.end)
    }
}
