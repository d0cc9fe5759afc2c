/*
 * Constraint block that puts a view below target and ends it at enlarge's start, by margin. With
 * the copy, enlarge and player blocks, this chains the row end to end: copy, modify, enlarge,
 * player.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityListenItemModifyConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp,
    private val enlarge: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(target.bottom, margin = margin)
        ref.end.linkTo(enlarge.start, margin = margin)
    }
}
