/*
 * Puts an element 10 dp in from the parent's end edge, with its bottom 10 dp above v4's bottom;
 * this is the same placement rule as the source enlarge control, anchored to v4.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OcrModifyActivityOcrModifyScreenEnlargeTargetConstraintsClosure(private val v4: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
        constrainAs.bottom.linkTo(v4.bottom, margin = 10.dp)
    }
}
