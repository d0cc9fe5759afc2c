package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Start and end both go to the parent, with 20 dp kept at the end only, and the top sits 10 dp
 * below the reference.
 */
internal class TextTranslateActivitySourceViewInputConstraintsClosure(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(reference.bottom, margin = 10.dp)
            end.linkTo(parent.end, margin = 20.dp)
        }
    }

}
