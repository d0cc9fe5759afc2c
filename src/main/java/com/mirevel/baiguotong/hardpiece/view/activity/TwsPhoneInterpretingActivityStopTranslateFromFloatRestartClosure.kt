/*
 * Coroutine body that waits five seconds, then restarts translation on the activity unless
 * hasCaptured has become true meanwhile.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TwsPhoneInterpretingActivityStopTranslateFromFloatRestartClosure(private val activity: TwsPhoneInterpretingActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        if (!activity.hasCaptured) {
            activity.startTranslate()
        }
    }
}
