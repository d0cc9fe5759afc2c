/*
 * Stacks the constrained element 10 dp under the referenced name element by linking its top edge
 * to that element's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DownloadOfflineActivityModelItemsSizeConstraintsClosure(private val name: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(name.bottom, margin = 10.dp)
    }
}
