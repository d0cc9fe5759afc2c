package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits immediately after leftRef horizontally and at the very top of the parent, with no margins.
 */
internal class TextTranslateActivitySourceViewExchangeConstraintsClosure(
    private val leftRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.start.linkTo(leftRef.end)
        s.top.linkTo(s.parent.top)
    }
}
