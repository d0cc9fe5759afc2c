/*
 * Turns a Bluetooth profile-proxy callback into a Boolean for a suspended coroutine. When the A2DP
 * proxy connects, it stores the connected devices' names, comma-joined, through KVManage. It then
 * resumes the continuation with true only when KVManage.accordDevice22() holds and more than one
 * device is connected; every other case resumes with false. Each branch of onServiceConnected
 * closes the proxy before resuming. It resumes only while the continuation is active, so a
 * cancelled or already-resumed caller is not resumed a second time.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiDeviceServiceListener(
    private val bluetoothAdapter: BluetoothAdapter,
    private val continuation: CancellableContinuation<Boolean>
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        // Names build up with a trailing comma, e.g. devices "Buds" and "Car" give "Buds,Car,". A
        // device whose name is null adds "null," through string concatenation.
        var name = ""

        Log.d("蓝牙连接", "multiDevice--->onServiceConnected--" + proxy?.connectedDevices?.size)
        // Only A2DP is inspected; any other profile closes its proxy and yields false.
        if (profile == BluetoothProfile.A2DP) {
            if (proxy != null && proxy.connectedDevices?.isNotEmpty() == true) {
                proxy.connectedDevices?.let {
                    for (device in it) {
                        name += device.name + ","
                    }

                }
                KVManage.accordDeviceName(name)
                Log.d("蓝牙连接", "multiDevice--->name--$name")

                if (KVManage.accordDevice22()) {
                    // The device list is read again here rather than reused from the name loop.
                    // One connected device yields false; two or more yield true.
                    if (proxy.connectedDevices?.isNotEmpty() == true && proxy.connectedDevices!!.size > 1) {
                        bluetoothAdapter.closeProfileProxy(profile, proxy)
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    } else {
                        bluetoothAdapter.closeProfileProxy(profile, proxy)
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                } else {
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            } else {
                // Clearing the stored name keeps a list from an earlier call from outliving a
                // disconnect.
                KVManage.accordDeviceName("")
                bluetoothAdapter.closeProfileProxy(profile, proxy)
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        } else {
            bluetoothAdapter.closeProfileProxy(profile, proxy)
            if (continuation.isActive) {
                continuation.resume(false)
            }
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        // Only the proxy is closed here; the continuation is not resumed by this callback.
        bluetoothAdapter.closeProfileProxy(profile, null)
    }
}
