package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

internal fun DialogueActivityOfflineBottomViewDividerConstraintsClosure(
    vm: DialogueViewModel, textResult: ConstrainedLayoutReference
): (ConstrainScope.() -> Unit) {
    return {
        // When the text view is hidden its bottom edge cannot anchor, so this falls back to the
        // parent top.
        if (vm.hasStart.asVisibility() == Visibility.Visible) {
            top.linkTo(textResult.bottom)
        } else {
            top.linkTo(parent.top)
        }
    }
}
