/*
 * Runs as a coroutine over the viewer activity and a member record. Free streams, or status 1,
 * hide the timer and cancel activity.job. Status 2 ticks trySeeTime down to zero and then sets
 * status to 0. After that, it either posts a zero float-time event or prompts for payment.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.view.View
import com.mirevel.baiguotong.modules.live.beans.AddLiveMember
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

// Counts down the trial viewing time, then asks the viewer to pay.
internal class LiveViewerActivityInitTrialCountdownClosure(
    private val activity: LiveViewerActivity,
    private val member: AddLiveMember,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // This path returns before any countdown or payment prompt.
        if (!activity.isPayLive || member.status == 1) {
            activity.binding.tvRemain.visibility = View.GONE
            activity.job?.cancel()
            return
        }

        if (member.status == 2) {
            activity.binding.tvRemain.visibility = View.VISIBLE
            // With trySeeTime 3, the label shows changTime of 2, 1 and 0, one second apart. A
            // value of zero or less skips the loop.
            var time = member.trySeeTime
            for (i in 0 until member.trySeeTime) {
                delay(1000)
                time--
                activity.binding.tvRemain.text = activity.changTime(time)
            }
            member.status = 0
        }


        // When the activity is paused and isCanDraw is true, a FloatServiceTimeEvent of 0 is
        // posted instead of the prompt.
        if (activity.isPause && activity.isCanDraw()) {
            EventBus.getDefault().post(FloatServiceTimeEvent(0L))
        } else {
            // Any status other than 0 reaches here and shows nothing.
            if (member.status == 0) {
                activity.binding.tvRemain.visibility = View.GONE
                activity.showPayWay()
                activity.job?.cancel()
            }
        }
    }
}
