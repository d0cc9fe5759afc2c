package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextTranslateActivityCollectItemViewTargetConstraintsClosure(
    private val bottomReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            // Top follows one reference and start follows another, so a single element can sit
            // below one sibling and beside another, both 10 dp away.
            top.linkTo(bottomReference.bottom, margin = margin.dp)
            start.linkTo(endReference.end, margin = margin.dp)
        }
    }

}
