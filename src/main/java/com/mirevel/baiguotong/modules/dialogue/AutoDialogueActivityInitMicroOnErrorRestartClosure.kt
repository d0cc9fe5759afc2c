/*
 * Waits 1200 ms, then calls startAudio only if isStartAudio is still false. A start that happened
 * during the delay is therefore not repeated.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoDialogueActivityInitMicroOnErrorRestartClosure(private val activity: AutoDialogueActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        if (!activity.isStartAudio) {
            activity.startAudio()
        }
    }

}
