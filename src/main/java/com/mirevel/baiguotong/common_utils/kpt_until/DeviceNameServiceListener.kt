/*
 * Turns an A2DP profile-proxy callback into a suspended result: the connected device names are
 * joined into one string, stored with KVManage.accordDeviceName, the proxy is closed and the
 * continuation resumes with that string.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceNameServiceListener(
    private val bluetoothAdapter: BluetoothAdapter,
    private val continuation: CancellableContinuation<String>
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        Log.d("蓝牙连接", "deviceName--->onServiceConnected--" + proxy?.connectedDevices?.size)
        if (profile == BluetoothProfile.A2DP) {
            var s = ""
            if (proxy?.connectedDevices?.isNotEmpty() == true) {
                for (i in proxy.connectedDevices) {
                    // Every name is followed by a comma, so devices named A and B give "A,B,".
                    s = "$s${i.name},"
                }
                bluetoothAdapter.closeProfileProxy(profile, proxy)
                KVManage.accordDeviceName(s)
                Log.d("蓝牙连接", "deviceName--->onServiceConnected--$s;;")
                // The isActive check keeps a continuation that was cancelled or already completed
                // from being resumed again.
                if (continuation.isActive) {

                    continuation.resume(s)
                }

            } else {
                // With no connected devices, the stored name is cleared and the result is an empty
                // string, the same value a non-A2DP profile yields.
                KVManage.accordDeviceName("")
                bluetoothAdapter.closeProfileProxy(profile, proxy)
                if (continuation.isActive) {
                    continuation.resume("")
                }
            }
        } else {
            // 其他类型的代理，可根据需要处理
            bluetoothAdapter.closeProfileProxy(profile, proxy)
            if (continuation.isActive) {
                continuation.resume("")
            }
        }
    }

    /**
     * Nothing resumes the continuation here, so only onServiceConnected completes it.
     */
    override fun onServiceDisconnected(profile: Int) {
        // 服务断开连接
        bluetoothAdapter.closeProfileProxy(profile, null)
    }
}
