package com.mirevel.baiguotong.modules.capture.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stops the speaking animation of the circular speak view.
 */
internal class CaptureTranslateActivityStopTranslateStopSpeakClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.speakViewCir.stopSpeak()
    }
}
