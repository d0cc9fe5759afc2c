/*
 * Runs in a coroutine scope and starts an added play animation at the activity's stored click
 * position on one of three adapters, which an integer type selects.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope

internal class BilingualActivityIsStartAnimationAddPlayClosure(
    private val type: Int,
    private val activity: BilingualActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Type 0 uses autoDialogueAdapter, 1 the top adapter and 2 the bottom adapter. Any other
        // type, or a null adapter, does nothing. The pair's first and second values are passed in
        // that order.
        when (type) {
            0 -> activity.autoDialogueAdapter?.addPlayAnimation(
                activity.clickPosition.first,
                activity.clickPosition.second
            )
            1 -> activity.autoDialogueTopAdapter?.addPlayAnimation(
                activity.clickPosition.first,
                activity.clickPosition.second
            )
            2 -> activity.autoDialogueBottomAdapter?.addPlayAnimation(
                activity.clickPosition.first,
                activity.clickPosition.second
            )
        }
    }
}
