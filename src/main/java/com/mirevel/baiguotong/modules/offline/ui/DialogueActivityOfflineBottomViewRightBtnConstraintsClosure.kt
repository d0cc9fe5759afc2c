package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Mirror of the left strip: spans from inputImg to the parent end below the divider.
 */
internal fun DialogueActivityOfflineBottomViewRightBtnConstraintsClosure(divider: ConstrainedLayoutReference, inputImg: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    return {
        top.linkTo(divider.bottom)
        start.linkTo(inputImg.end)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
