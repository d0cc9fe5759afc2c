/*
 * A suspending wait that adds 1000 to timeRef after each one-second delay. It ends when deviceMap
 * reaches two entries or the counter reaches maxScanTime, and the caller reads the elapsed time
 * back from timeRef.
 */
package com.mirevel.baiguotong.dialogs

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScreenProjectionDialogScanLeDeviceWaitClosure(
    private val dialog: ScreenProjectionDialog,
    private val timeRef: AtomicReference<Int?>,
    private val maxScanTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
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
