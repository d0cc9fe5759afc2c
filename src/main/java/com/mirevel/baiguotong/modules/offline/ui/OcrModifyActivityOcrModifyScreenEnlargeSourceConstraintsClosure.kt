/*
 * Puts an element 10 dp in from the parent's end edge, with its bottom 10 dp above v1's bottom; v1
 * is the only sibling it depends on.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OcrModifyActivityOcrModifyScreenEnlargeSourceConstraintsClosure(private val v1: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
        constrainAs.bottom.linkTo(v1.bottom, margin = 10.dp)
    }
}
