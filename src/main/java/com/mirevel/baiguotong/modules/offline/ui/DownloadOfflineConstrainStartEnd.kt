/*
 * A constraint block that links an element's start and end to the parent's, each with a 10 dp
 * margin. It holds no state, so one instance serves everyone.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DownloadOfflineConstrainStartEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 10.dp)
        scope.end.linkTo(scope.parent.end, 10.dp)
    }
}
