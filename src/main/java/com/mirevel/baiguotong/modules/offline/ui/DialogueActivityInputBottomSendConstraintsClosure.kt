package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts the send item right of the input field, 10 dp from the parent end, vertically centred by
 * linking top and bottom.
 */
internal class DialogueActivityInputBottomSendConstraintsClosure(private val input: ConstrainedLayoutReference) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(input.end)
        scope.end.linkTo(scope.parent.end, margin = 10.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
