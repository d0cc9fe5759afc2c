package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextTranslateActivitySourceViewClearConstraintsClosure(
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Spans vertically from the top of one reference to the bottom of another, sitting 10 dp from
     * the parent end.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topReference.top)
            bottom.linkTo(bottomReference.bottom)
            end.linkTo(parent.end, margin = 10.dp)
        }
    }

}
