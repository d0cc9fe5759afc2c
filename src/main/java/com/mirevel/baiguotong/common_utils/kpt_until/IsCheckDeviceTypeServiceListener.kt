/*
 * Answers a device-type question once the Bluetooth A2DP proxy connects. It records the connected
 * device names with KVManage.accordDeviceName, closes the proxy and resumes the continuation with
 * a flag chosen by type. Types 0, 1 and 2 return KVManage.accordDevice, accordDevice19 and
 * accordDevice22, and type 3 returns true. An empty device list or a non-A2DP profile returns
 * false.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IsCheckDeviceTypeServiceListener(
    private val type: Int,
    private val bluetoothAdapter: BluetoothAdapter,
    private val continuation: CancellableContinuation<Boolean>
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        Log.d(
            "蓝牙连接",
            "isCheckDeviceType onServiceConnected-----" + proxy?.connectedDevices?.size + ";;type=" + type
        )
        if (profile == BluetoothProfile.A2DP) {
            var s = ""
            if (proxy?.connectedDevices?.isNotEmpty() == true) {
                for (i in proxy.connectedDevices) {
                    // A comma follows each name, so a single device named X is stored as "X,".
                    s = "$s${i.name},"
                }
                // The list is stored before any type branch runs, so the KVManage flags are read
                // after the fresh names have been saved.
                KVManage.accordDeviceName(s)

                // 其他 type 不关闭代理也不回调
                if (type == 0) {
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    if (continuation.isActive) {

                        continuation.resume(KVManage.accordDevice())
                    }
                } else if (type == 1) {
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    if (continuation.isActive) {

                        continuation.resume(KVManage.accordDevice19())
                    }
                } else if (type == 2) {
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    if (continuation.isActive) {

                        continuation.resume(KVManage.accordDevice22())
                    }
                } else if (type == 3) {
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    if (continuation.isActive) {

                        continuation.resume(true)
                    }
                }
            } else {
                // With no connected devices, every type gets false, even type 3, and the stored
                // names are cleared.
                KVManage.accordDeviceName("")
                bluetoothAdapter.closeProfileProxy(profile, proxy)
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

        } else {
            // 其他类型的代理，可根据需要处理
            bluetoothAdapter.closeProfileProxy(profile, proxy)
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }

    /**
     * This callback only closes the proxy; the continuation is resumed solely from
     * onServiceConnected.
     */
    override fun onServiceDisconnected(profile: Int) {
        // 服务断开连接
        bluetoothAdapter.closeProfileProxy(profile, null)
    }
}
