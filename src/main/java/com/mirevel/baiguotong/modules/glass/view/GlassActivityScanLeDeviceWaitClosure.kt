/*
 * Suspends during a scan, waking once per second, until the activity has found two devices or the
 * shared millisecond counter reaches totalTime; a null counter counts as zero.
 */
package com.mirevel.baiguotong.modules.glass.view

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 等待扫描到第二副眼镜，超时或超过5秒仍只有一副时结束
 */
internal class GlassActivityScanLeDeviceWaitClosure(
    private val activity: GlassActivity,
    private val elapsedTime: AtomicReference<Int?>,
    private val totalTime: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (activity.deviceMap.size < 2 && (elapsedTime.get() ?: 0) < totalTime) {
            delay(1000)
            elapsedTime.set((elapsedTime.get() ?: 0) + 1000)
            // Starting from 0, one found device passes this check first at 6000 ms, since 5000 is
            // not above 5000.
            if ((elapsedTime.get() ?: 0) > 5000 && activity.deviceMap.size == 1) break
        }
    }
}
