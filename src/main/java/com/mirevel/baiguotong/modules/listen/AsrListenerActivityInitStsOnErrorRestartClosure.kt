/*
 * Waits 1200 ms after an STS error, then restarts with startTranslate(false) only when
 * isOpenTranslate is false.
 */
package com.mirevel.baiguotong.modules.listen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** STS 出错后延迟 1200ms，未开启翻译时重新 startTranslate(false) */
internal class AsrListenerActivityInitStsOnErrorRestartClosure(private val activity: AsrListenerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        // Checked after the delay, so a translation opened meanwhile is not started twice.
        if (!activity.isOpenTranslate) {
            activity.startTranslate(false)
        }
    }
}
