package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits 10 dp below the reference and is also linked to the parent bottom, which keeps a 10 dp
 * bottom margin for the row.
 */
internal class TextTranslateActivityHistoryItemViewTargetConstraintsClosure(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            top.linkTo(reference.bottom, margin = margin.dp)
            start.linkTo(parent.start, margin = margin.dp)
            bottom.linkTo(parent.bottom, margin = margin.dp)
        }
    }

}
