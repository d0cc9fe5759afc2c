/*
 * Constraint block that puts a view below target and ends it at player's start, both by margin.
 * This places it just before the player in the button row.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityListenItemEnlargeConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp,
    private val player: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(target.bottom, margin = margin)
        ref.end.linkTo(player.start, margin = margin)
    }
}
