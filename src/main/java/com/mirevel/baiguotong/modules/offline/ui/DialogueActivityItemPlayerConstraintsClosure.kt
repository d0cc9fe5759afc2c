package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Rightmost element in the row: below the target by the margin, flush with the parent end.
 */
internal class DialogueActivityItemPlayerConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp
) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(target.bottom, margin)
        scope.end.linkTo(scope.parent.end)
    }
}
