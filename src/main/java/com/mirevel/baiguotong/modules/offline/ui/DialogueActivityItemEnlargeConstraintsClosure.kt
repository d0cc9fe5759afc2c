package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits below the target and left of the player item, using one margin for both gaps.
 */
internal class DialogueActivityItemEnlargeConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp,
    private val player: ConstrainedLayoutReference
) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(target.bottom, margin)
        scope.end.linkTo(player.start, margin)
    }
}
