package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers this item vertically on anchorRef with a 10dp bottom margin and pins it 10dp from the
 * parent's end.
 */
internal class TextTranslateActivitySourceViewCopyConstraintsClosure(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        s.top.linkTo(anchorRef.top)
        s.bottom.linkTo(anchorRef.bottom, 10.dp)
        s.end.linkTo(s.parent.end, 10.dp)
    }
}
