/*
 * Places an element so that its end sits 10 dp before v2's start and its bottom sits 10 dp above
 * v2's bottom, which sets it just beside v2's lower corner.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OcrModifyActivityOcrModifyScreenCopySourceConstraintsClosure(private val v2: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(v2.start, 10.dp)
        constrainAs.bottom.linkTo(v2.bottom, margin = 10.dp)
    }
}
