package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Only a vertical link is set, so horizontal placement is left unconstrained.
 */
internal class TextTranslateActivitySourceViewDividerConstraintsClosure(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.top.linkTo(anchorRef.bottom)
    }
}
