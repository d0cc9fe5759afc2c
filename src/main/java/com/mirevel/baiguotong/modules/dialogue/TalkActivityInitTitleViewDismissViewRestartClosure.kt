/*
 * When recording is already marked as started, waits 1500 ms and then calls startAudio with false;
 * otherwise it returns at once without any delay.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 若已启动录音：延迟后调用 startAudio(false)
 */
internal class TalkActivityInitTitleViewDismissViewRestartClosure(
    private val activity: TalkActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isStartAudio) {
            delay(1500)
            activity.startAudio(false)
        }
    }
}
