/*
 * A semantics block that sets the ConstraintLayout measurer as the design info provider, so
 * tooling can read the solved layout through semantics.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.jvm.internal.Lambda

class OfflineMenuActivityShowProgressConstraintLayoutDesignInfoClosure(val measurer: Measurer) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
