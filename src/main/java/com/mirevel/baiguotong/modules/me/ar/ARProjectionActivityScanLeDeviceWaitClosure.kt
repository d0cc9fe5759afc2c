/*
 * Polls every second while a BLE scan fills deviceMap. It stops at two devices or when elapsedTime
 * reaches totalTime, and it settles for one device once more than 5000 ms have gone by.
 */
package com.mirevel.baiguotong.modules.me.ar

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ARProjectionActivityScanLeDeviceWaitClosure(
    private val activity: ARProjectionActivity,
    private val elapsedTime: AtomicReference<Int?>,
    private val totalTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (activity.deviceMap.size < 2 && (elapsedTime.get() ?: 0) < totalTime) {
            delay(1000)
            // The running total goes back into the shared reference, where a null value is read as
            // 0.
            elapsedTime.set((elapsedTime.get() ?: 0) + 1000)
            // For example, with totalTime 10000 and one device found, the loop ends at 6000 ms
            // instead of 10000.
            if ((elapsedTime.get() ?: 0) > 5000 && activity.deviceMap.size == 1) {
                break // 提前结束循环
            }
        }
    }
}
