package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Fills the bottom strip below the divider from the parent start up to inputImg.
 */
internal fun DialogueActivityOfflineBottomViewLeftBtnConstraintsClosure(divider: ConstrainedLayoutReference, inputImg: ConstrainedLayoutReference): (ConstrainScope.() -> Unit) {
    return {
        start.linkTo(parent.start)
        top.linkTo(divider.bottom)
        bottom.linkTo(parent.bottom)
        end.linkTo(inputImg.start)
    }
}
