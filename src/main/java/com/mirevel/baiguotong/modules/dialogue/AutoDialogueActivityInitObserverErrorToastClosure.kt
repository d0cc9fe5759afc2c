/*
 * A coroutine body that looks up a string resource by its id and shows it as a native toast
 * through the activity.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.CoroutineScope

internal class AutoDialogueActivityInitObserverErrorToastClosure(
    private val activity: AutoDialogueActivity,
    private val messageId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id is resolved only when the body runs, so an invalid id fails at that point, not at
        // construction.
        activity.getString(messageId).toastNative(activity)
    }
}
