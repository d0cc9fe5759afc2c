/*
 * Coroutine body that only suspends for 500 ms, which gives its caller a fixed pause.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BilingualActivityPlayAudioPlaybackDelayClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { // 延迟500ms
        delay(500L)
    }
}
