/*
 * Pins the top of the constrained element to the bottom of v1 with no margin, so it sits directly
 * below v1.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OcrModifyActivityOcrModifyScreenDividerConstraintsClosure(private val v1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(v1.bottom)
    }
}
