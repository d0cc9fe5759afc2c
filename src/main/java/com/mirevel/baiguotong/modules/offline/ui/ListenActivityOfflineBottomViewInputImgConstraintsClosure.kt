/*
 * Centers a view vertically between the divider and the parent's bottom. Horizontally, it sits
 * between leftBtn's end and rightBtn's start.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityOfflineBottomViewInputImgConstraintsClosure(
    private val  divider: ConstrainedLayoutReference,
    private val  leftBtn: ConstrainedLayoutReference,
    private val  rightBtn: ConstrainedLayoutReference
): (ConstrainScope) -> Unit{
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(divider.bottom)
        ref.bottom.linkTo(ref.parent.bottom)
        // This link and leftBtn's end-to-inputImg link point at each other, so the two views form
        // a horizontal chain.
        ref.start.linkTo(leftBtn.end)
        ref.end.linkTo(rightBtn.start)
    }
}
