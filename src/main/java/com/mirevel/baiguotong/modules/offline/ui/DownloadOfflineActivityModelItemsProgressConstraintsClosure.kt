/*
 * Stacks the constrained element 10 dp under the referenced size element by linking its top edge
 * to that element's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DownloadOfflineActivityModelItemsProgressConstraintsClosure(private val size: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(size.bottom, margin = 10.dp)
    }
}
