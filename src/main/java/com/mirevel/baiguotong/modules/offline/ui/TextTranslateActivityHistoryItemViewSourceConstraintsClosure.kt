package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors to the parent's top-start corner with 10 dp on each side.
 */
internal object TextTranslateActivityHistoryItemViewSourceConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            top.linkTo(parent.top, margin = margin.dp)
            start.linkTo(parent.start, margin = margin.dp)
        }
    }
}
