/*
 * Decides, after a half-second pause, whether a device description counts as an earphone, and
 * reports the answer through a suspended continuation as 1 for yes or 0 for no.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

suspend fun connectNameCheck(
    context: Context, userListDevicePxe: String,
    continuation: CancellableContinuation<Int>
) {
    val deviceName = MediaRouterManage.deviceName(context)
    // The media-route device name is read first but is only logged; the result comes solely from
    // userListDevicePxe and KVManage.accordDevice19().
    delay(500L)
    Log.d("蓝牙连接", "connectName doActionInIO deviceName--" + deviceName)
    withContext(Dispatchers.IO) {
        val isEarphone =
            (userListDevicePxe.contains("89suit") || userListDevicePxe.contains("earphone"))
        val isIot = userListDevicePxe.contains("starrySkyIoT")
        Log.d("蓝牙连接", "connectName doActionInIO ---$isEarphone;;$isIot;;connectName=" + deviceName)
        // An earphone match gives 1 unless the text also contains starrySkyIoT, in which case
        // accordDevice19 must be true; for example, "89suit starrySkyIoT" gives 1 only when that
        // flag holds.
        if ((isEarphone && !isIot) || (KVManage.accordDevice19() && isEarphone)) {
            if (continuation.isActive) {
                continuation.resume(1)
            }
        } else {
            if (continuation.isActive) {
                continuation.resume(0)
            }
        }
    }
}
