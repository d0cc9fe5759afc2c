package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Stacks this element under the given source by the given margin, aligned to the parent start.
 */
internal class DialogueActivityItemTargetConstraintsClosure(private val source: ConstrainedLayoutReference, private val margin: Dp) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(source.bottom, margin)
        scope.start.linkTo(scope.parent.start)
    }
}
