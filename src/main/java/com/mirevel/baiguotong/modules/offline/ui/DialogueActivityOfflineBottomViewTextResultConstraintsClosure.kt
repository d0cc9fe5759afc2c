package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Pins this view across the full width above leftBtn; it is shown only while vm.hasStart maps to a
 * visible state.
 */
internal fun DialogueActivityOfflineBottomViewTextResultConstraintsClosure(leftBtn: ConstrainedLayoutReference, vm: DialogueViewModel): (ConstrainScope.() -> Unit) {
    return {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(leftBtn.top)
        visibility = vm.hasStart.asVisibility()
    }
}
