/*
 * A coroutine body that only suspends for 500 milliseconds, so its caller resumes after a fixed
 * pause.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoDialogueActivityPlayAudioPlaybackDelayClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
    }
}
