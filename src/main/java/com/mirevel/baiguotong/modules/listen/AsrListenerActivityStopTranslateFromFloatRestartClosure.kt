/*
 * Suspending block run after a capture-translate stop: it waits 5 s when the event's errorType is
 * ERR_FAIL and 1.2 s otherwise, then calls startTranslate(false) unless translation is already
 * open.
 */
package com.mirevel.baiguotong.modules.listen

import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AsrListenerActivityStopTranslateFromFloatRestartClosure(
    private val stopCaptureTranslateEvent: StopCaptureTranslateEvent,
    private val activity: AsrListenerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(stopCaptureTranslateEvent.errorType == ErrorType.ERR_FAIL){
            delay(5000)
        }else{
            delay(1200)
        }
        // Checked after the wait, so a translation opened in the meantime is not started twice.
        if(!activity.isOpenTranslate){
            activity.startTranslate(false)
        }
    }
}
