/*
 * Updates the AR screen when the Bluetooth connection state changes, and runs as a coroutine body.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.content.Intent
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 蓝牙连接状态变更处理。
 */
internal class ARProjectionActivityOnBleConnectStateClosure(
    private val event: BleConnectState,
    private val activity: ARProjectionActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // State 0 shows the pair button again, stops BleService and clears the client, so that
        // pairing can start over.
        if (event.state == 0) {
            activity.binding.btnPair.visibility = View.VISIBLE
            ToastUtil.showLong(activity, R.string.断开连接)
            activity.stopService(Intent(activity, BleService::class.java))
            activity.clearClient()
        } else if (event.state == 1) {
            activity.binding.btnPair.visibility = View.GONE
            ToastUtil.showLong(activity, R.string.连接成功)
        }
    }
}
