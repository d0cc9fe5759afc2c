/*
 * Sets the constrained element just after the referenced progress element. Its start sits 10 dp
 * past that element's end, and its bottom lines up with that element's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DownloadOfflineActivityModelItemsPercentConstraintsClosure(private val progress: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(progress.end, margin = 10.dp)
        constrainAs.bottom.linkTo(progress.bottom)
    }
}
