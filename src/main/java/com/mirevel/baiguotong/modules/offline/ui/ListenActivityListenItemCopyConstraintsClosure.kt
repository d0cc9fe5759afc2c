/*
 * Constraint block that places a view below target and ends it at modify's start, with the same
 * margin on both links.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityListenItemCopyConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp,
    private val modify: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(target.bottom, margin = margin)
        // Linking end to modify.start puts this view just before modify in the row of item
        // buttons.
        ref.end.linkTo(modify.start, margin = margin)
    }
}
