/*
 * Places the constrained element 10 dp past the end of the referenced size element. It also aligns
 * the two text baselines so both sit on one line.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DownloadOfflineActivityModelItemsTagConstraintsClosure(private val size: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(size.end, margin = 10.dp)
        constrainAs.baseline.linkTo(size.baseline)
    }
}
