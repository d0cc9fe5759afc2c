package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits below the target and left of the enlarge item, using one margin for both gaps.
 */
internal class DialogueActivityItemModifyConstraintsClosure(
    private val target: ConstrainedLayoutReference,
    private val margin: Dp,
    private val enlarge: ConstrainedLayoutReference
) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(target.bottom, margin)
        scope.end.linkTo(enlarge.start, margin)
    }
}
