/*
 * Stateless constraint block that only pins a view's top to the parent's top. Its horizontal
 * position is left unconstrained.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ListenActivityOfflineBottomViewDividerConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
    }
}
