/*
 * A semantics function object that sets the receiver's design info provider to the measurer it was
 * built with. This attaches the measurer to the node that the modifier applies to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ComposableSingletonsDownloadOfflineActivityKtConstraintLayoutDesignInfoClosure(
        private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
