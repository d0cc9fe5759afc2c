package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centred vertically between parent top and bottom and pinned to the end, all with 10 dp margins.
 */
internal object TextTranslateActivityHistoryItemViewArrowConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            top.linkTo(parent.top, margin = margin.dp)
            end.linkTo(parent.end, margin = margin.dp)
            bottom.linkTo(parent.bottom, margin = margin.dp)
        }
    }

}
