package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Places the element 10dp from the parent's start edge.
 */
internal object DialogueActivityInputBottomAudioConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 10.dp)
        // Linking both top and bottom to the parent centres the element vertically.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
