/*
 * Suspend block that ignores its scope and tells the headset adapter that every item changed.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import kotlinx.coroutines.CoroutineScope

internal class HardPieceFragmentOkGetVersionOnResponseUpdateRefreshClosure(private val fragment: HardPieceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.headSetAdapter.notifyDataSetChanged()
    }
}
