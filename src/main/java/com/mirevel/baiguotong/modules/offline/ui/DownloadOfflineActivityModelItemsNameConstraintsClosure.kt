/*
 * Places the constrained element 10 dp below the parent's top, setting only its vertical position
 * and no horizontal link.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DownloadOfflineActivityModelItemsNameConstraintsClosure : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 10.dp)
    }
}
