package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins this item to the parent's top-end corner, with no margins.
 */
internal object TextTranslateActivitySourceViewLanToConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.end.linkTo(s.parent.end)
        s.top.linkTo(s.parent.top)
    }
}
