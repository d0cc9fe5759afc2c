/*
 * Shows a toast with the string resource held in messageId, as a suspend block run inside a
 * coroutine scope.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.CoroutineScope

internal class BilingualActivityInitObserverErrorToastClosure(
    private val activity: BilingualActivity,
    private val messageId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getString throws if messageId is not a valid string resource.
        activity.getString(messageId).toastNative(activity)
    }
}
