package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Top, end and bottom all linked with 10 dp margins, so the item is centred vertically and pinned
 * to the end.
 */
internal object TextTranslateActivityCollectItemViewCollectConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            top.linkTo(parent.top, margin = margin.dp)
            end.linkTo(parent.end, margin = margin.dp)
            bottom.linkTo(parent.bottom, margin = margin.dp)
        }
    }

}
