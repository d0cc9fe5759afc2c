/*
 * A suspending wait that sleeps one second per tick and adds 1000 to the shared elapsed-time
 * counter. It stops once the dialog's deviceMap holds two devices or the counter reaches
 * maxScanTime.
 */
package com.mirevel.baiguotong.dialogs

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScreenProjectionDialogScanDeviceWaitClosure(
    private val dialog: ScreenProjectionDialog,
    private val timeRef: AtomicReference<Int?>,
    private val maxScanTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // timeRef must hold a non-null value before invoke, or the !! throws.
        while (dialog.deviceMap.size < 2 && timeRef.get()!! < maxScanTime) {
            delay(1000)
            timeRef.set(timeRef.get()!! + 1000)

            // 时间超过5秒且只有1个设备时结束等待
            if(timeRef.get()!! > 5000 && dialog.deviceMap.size==1){
                break
            }
        }
    }
}
