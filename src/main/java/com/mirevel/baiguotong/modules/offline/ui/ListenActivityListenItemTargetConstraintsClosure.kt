/*
 * Places a view below source, separated by margin, and aligns it to the parent's start edge. The
 * button blocks then hang off this view's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityListenItemTargetConstraintsClosure(
    private val source: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(source.bottom, margin = margin)
        ref.start.linkTo(ref.parent.start)
    }
}
