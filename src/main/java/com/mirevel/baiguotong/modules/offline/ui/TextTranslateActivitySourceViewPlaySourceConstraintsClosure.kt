package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places this item 10dp below anchorRef and 10dp in from the parent's start edge.
 */
internal class TextTranslateActivitySourceViewPlaySourceConstraintsClosure(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.top.linkTo(anchorRef.bottom, 10.dp)
        s.start.linkTo(s.parent.start, 10.dp)
    }
}
