package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's top-start corner with zero margins.
 */
internal object TextTranslateActivitySourceViewLanFromConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }

}
