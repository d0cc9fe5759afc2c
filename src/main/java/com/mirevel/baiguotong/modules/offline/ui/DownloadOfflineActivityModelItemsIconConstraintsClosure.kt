/*
 * Places the constrained element at the parent's trailing end, 10 dp in from the edge.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DownloadOfflineActivityModelItemsIconConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 10.dp)
        // Linking both top and bottom to the parent centres the element vertically within the row.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
