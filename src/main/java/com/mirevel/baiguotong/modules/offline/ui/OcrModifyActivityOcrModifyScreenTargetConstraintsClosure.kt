/*
 * Pins the top of the constrained element directly to v3's bottom with no margin, so it stacks
 * right under v3.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OcrModifyActivityOcrModifyScreenTargetConstraintsClosure(private val v3: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(v3.bottom)
    }
}
