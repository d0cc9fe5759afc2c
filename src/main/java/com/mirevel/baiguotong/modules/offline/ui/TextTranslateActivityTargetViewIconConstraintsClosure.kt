package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins this item 10dp from the parent's top and start edges.
 */
internal object TextTranslateActivityTargetViewIconConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.top.linkTo(s.parent.top, 10.dp)
        s.start.linkTo(s.parent.start, 10.dp)
    }
}
