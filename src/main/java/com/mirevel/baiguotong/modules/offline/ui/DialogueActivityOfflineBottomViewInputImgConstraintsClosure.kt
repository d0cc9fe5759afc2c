package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centres this view between leftBtn and rightBtn in the strip below the divider.
 */
internal fun DialogueActivityOfflineBottomViewInputImgConstraintsClosure(
    divider: ConstrainedLayoutReference,
    leftBtn: ConstrainedLayoutReference,
    rightBtn: ConstrainedLayoutReference,
): (ConstrainScope.() -> Unit) {
    return {
        top.linkTo(divider.bottom)
        bottom.linkTo(parent.bottom)
        start.linkTo(leftBtn.end)
        end.linkTo(rightBtn.start)
    }
}
