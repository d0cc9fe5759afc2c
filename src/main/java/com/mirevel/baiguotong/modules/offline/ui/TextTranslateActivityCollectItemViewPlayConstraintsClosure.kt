package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links both top and bottom to the parent, so the item is centred vertically; start sits 10 dp in
 * from the parent edge.
 */
internal object TextTranslateActivityCollectItemViewPlayConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, margin = 10.dp)
        }
    }
}
