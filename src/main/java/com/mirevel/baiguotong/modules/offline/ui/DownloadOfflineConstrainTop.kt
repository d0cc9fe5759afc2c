/*
 * A constraint block for an element anchored under a given reference. It sets the element's start
 * and end 10 dp inside the parent, and its top 35 dp below that reference's bottom.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DownloadOfflineConstrainTop(
        private val progress: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 10.dp)
        scope.end.linkTo(scope.parent.end, 10.dp)
        // The anchor is fixed when the object is built.
        scope.top.linkTo(progress.bottom, 35.dp)
    }
}
