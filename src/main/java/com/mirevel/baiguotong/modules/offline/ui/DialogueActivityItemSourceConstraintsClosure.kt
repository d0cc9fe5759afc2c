package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors the first element at the parent's top-start corner; other items chain below it.
 */
internal object DialogueActivityItemSourceConstraintsClosure :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
