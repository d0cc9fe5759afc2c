package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Matching top and bottom to the reference centres this vertically against it; it starts 10 dp
 * after the reference.
 */
internal class TextTranslateActivitySourceViewSourceLanConstraintsClosure(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
            start.linkTo(reference.end, margin = 10.dp)
        }
    }

}
