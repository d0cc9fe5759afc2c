/*
 * Forwards Android Bluetooth broadcasts to a ClientCallBack as scan, pairing-request and
 * bond-state events. Each broadcast reads the device extra, logs, then dispatches on the action;
 * unlisted actions are ignored and no state is kept between broadcasts.
 */
package com.mirevel.baiguotong.modules.glass.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mirevel.baiguotong.modules.glass.callback.ClientCallBack

class BlueReceiver(val callBack: ClientCallBack) : BroadcastReceiver() {

    private val TAG = "BlueReceiver"

    private val pin = "0000"

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // Null when the broadcast carries no device extra; the found branch passes it to
        // onScanning as it is, possibly null.
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        Log.d(TAG, "onReceive: $action $intent ${device?.bondState}")
        when (action) {
            //扫描回调
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                callBack.onScanStarted()
            }

            BluetoothDevice.ACTION_FOUND -> {
                callBack.onScanning(device)
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                callBack.onScanFinished()
            }
            //绑定回调
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                // The pairing variant falls back to BluetoothDevice.ERROR when absent and is only
                // logged; onBondRequest receives no arguments.
                val type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR)
                Log.d(TAG, "onReceive: $type")
                callBack.onBondRequest()
            }
            //绑定状态变化
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // Dispatches on the device's current bond state; a state outside these three
                // triggers no callback.
                when (device!!.bondState) {
                    BluetoothDevice.BOND_BONDING -> { //绑定中
                        callBack.onBonding(device)
                    }

                    BluetoothDevice.BOND_BONDED -> {//绑定完毕
                        callBack.onBondSuccess(device)
                    }

                    BluetoothDevice.BOND_NONE -> { //绑定失败
                        callBack.onBondFail(device)
                    }
                }
            }
        }
    }
}
