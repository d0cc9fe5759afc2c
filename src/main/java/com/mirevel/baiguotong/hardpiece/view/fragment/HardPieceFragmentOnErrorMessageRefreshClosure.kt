/*
 * Suspend block that ignores its scope and redraws the whole headset list after an error.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import kotlinx.coroutines.CoroutineScope

internal class HardPieceFragmentOnErrorMessageRefreshClosure(private val fragment: HardPieceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.headSetAdapter.notifyDataSetChanged()
    }
}
