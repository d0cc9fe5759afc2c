/*
 * A coroutine body that adds a play animation to one of the activity's three adapters, chosen by
 * type.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope

internal class AutoDialogueActivityIsStartAnimationAddPlayClosure(
    private val type: Int,
    private val activity: AutoDialogueActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 0 selects autoDialogueAdapter, 1 autoDialogueTopAdapter and 2 autoDialogueBottomAdapter;
        // any other value does nothing. A null adapter is skipped, and clickPosition is read when
        // the body runs.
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
