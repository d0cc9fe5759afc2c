/*
 * Waits 1200 ms after a microphone error, then starts recording again only if the activity's
 * isStartAudio flag is still false.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 麦克风出错后：延迟后若未启动录音则重新启动
 */
internal class TalkActivityInitMicroOnErrorRestartClosure(
    private val activity: TalkActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200L)
        if (!activity.isStartAudio) {
            activity.startAudio()
        }
    }
}
