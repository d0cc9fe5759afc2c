/*
 * Places the left button at the parent's start and centers it vertically between the divider and
 * the parent's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ListenActivityOfflineBottomViewLeftBtnConstraintsClosure(
    private val  divider: ConstrainedLayoutReference,
    private val  inputImg: ConstrainedLayoutReference
): (ConstrainScope) -> Unit{
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start)
        ref.top.linkTo(divider.bottom)
        ref.bottom.linkTo(ref.parent.bottom)
        // Tying the end to inputImg's start, which links back here, makes the pair a chain rather
        // than a one-sided anchor.
        ref.end.linkTo(inputImg.start)
    }
}
