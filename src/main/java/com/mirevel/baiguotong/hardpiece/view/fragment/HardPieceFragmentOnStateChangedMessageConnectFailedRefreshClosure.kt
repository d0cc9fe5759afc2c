/*
 * Suspend block that ignores its scope and redraws the whole headset list after a connect failure.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import kotlinx.coroutines.CoroutineScope

internal class HardPieceFragmentOnStateChangedMessageConnectFailedRefreshClosure(private val fragment: HardPieceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.headSetAdapter.notifyDataSetChanged()
    }
}
