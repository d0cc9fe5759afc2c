package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places this item directly under aboveRef, aligned with startRef's start edge, and 20dp in from
 * the parent's end.
 */
internal class TextTranslateActivitySourceViewTargetConstraintsClosure(
    private val aboveRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        // Only the top edge is linked, so the height stays the item's own.
        s.top.linkTo(aboveRef.bottom)
        s.start.linkTo(startRef.start)
        s.end.linkTo(s.parent.end, 20.dp)
    }
}
