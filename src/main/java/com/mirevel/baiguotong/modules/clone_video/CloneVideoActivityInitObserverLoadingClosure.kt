/*
 * Shows the loading popup when isLoading is exactly true, and dismisses it when the value is false
 * or null.
 */
package com.mirevel.baiguotong.modules.clone_video

import kotlinx.coroutines.CoroutineScope

internal class CloneVideoActivityInitObserverLoadingClosure(
    private val isLoading: Boolean?,
    private val activity: CloneVideoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading == true) {
            activity.loadingPopup.show()
        } else {
            activity.loadingPopup.smartDismiss()
        }
    }
}
