/*
 * Stateless constraint block that pins a view to the parent's top-start corner. The target block
 * stacks below it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ListenActivityListenItemSourceConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.start.linkTo(ref.parent.start)
    }
}
