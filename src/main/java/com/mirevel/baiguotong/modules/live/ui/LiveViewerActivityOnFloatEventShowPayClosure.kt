/*
 * Shows the viewer the payment chooser, hides the remaining-time label and cancels activity.job,
 * but only when the member status is 0.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class LiveViewerActivityOnFloatEventShowPayClosure(
    private val activity: LiveViewerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null addLiveMember makes this false, so nothing changes.
        if (activity.addLiveMember?.status == 0) {
            activity.binding.tvRemain.visibility = View.GONE
            activity.showPayWay()
            activity.job?.cancel()
        }
    }
}
