/*
 * Restarts translation after an STS error by waiting 1200 ms and then calling
 * startTranslate(false), only if isOpenTranslate is false.
 */
package com.mirevel.baiguotong.modules.listen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** STS 出错后延迟 1200ms，未开启翻译时重新 startTranslate(false) */
internal class AsrListenerActivityInitStsOnErrorBasicRestartClosure(private val activity: AsrListenerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1200)
        // The flag is read after the delay, so a translation opened in the meantime blocks a
        // second start.
        if (!activity.isOpenTranslate) {
            activity.startTranslate(false)
        }
    }
}
