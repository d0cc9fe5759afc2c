/*
 * Turns system Bluetooth broadcasts into ProfileEvent posts on the default EventBus. onReceive
 * checks the action in order: adapter on/off, profile connection state, then ACL link connect and
 * disconnect. Most outcomes post a plain ProfileEvent(). The one other path is a profile
 * disconnect of a device that KVManage.accordDevice accepts: it first stores false under
 * MMKVConstant.CONNECT_DEVICE and then posts ProfileEvent(1). Transitional states such as
 * connecting or disconnecting, and adapter turn-on, only log.
 */
package com.mirevel.baiguotong.modules.ar.server

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.events.ProfileEvent
import org.greenrobot.eventbus.EventBus

class BluetoothDeviceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action
        Log.d("蓝牙连接", "BluetoothReceiver state==" + intent.action + ";;")
        // 当前蓝牙开关状态
        if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
            // A missing extra defaults to BluetoothAdapter.ERROR, which matches no branch below,
            // so nothing is posted.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.ERROR)
            Log.d("蓝牙连接", "BluetoothReceiver==state==$state;;")
            when (state) {
                BluetoothAdapter.STATE_OFF -> {
                    // Turning the adapter off posts an event; turning it on only logs.
                    EventBus.getDefault().post(ProfileEvent())
                }
                BluetoothAdapter.STATE_ON -> {
                    Log.d("蓝牙连接", "设备已连接")
                }
            }
        }
        // 当前蓝牙链接状态
        else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == action) {
            // As above, a missing extra yields ERROR and falls through every branch without
            // posting.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                BluetoothAdapter.ERROR)
            intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE,
                BluetoothAdapter.ERROR)
            // The device extra may be absent, so its name is read with a safe call and can reach
            // accordDevice as null.
            val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
            when (state) {
                BluetoothAdapter.STATE_CONNECTED -> {
                    Log.d("蓝牙连接", "BluetoothReceiver STATE_CONNECTED 设备已连接")
                    EventBus.getDefault().post(ProfileEvent())
                }
                BluetoothAdapter.STATE_CONNECTING -> {
                    Log.d("蓝牙连接", "BluetoothReceiver STATE_CONNECTING 正在连接")
                }
                BluetoothAdapter.STATE_DISCONNECTED -> {
                    Log.d("蓝牙连接", "BluetoothReceiver STATE_DISCONNECTED 设备已断开")
                    // Order matters here: the stored flag is written before ProfileEvent(1) goes
                    // out. A device that accordDevice rejects gets the plain event with the flag
                    // untouched.
                    if (KVManage.accordDevice(bluetoothDevice?.name)) {
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.CONNECT_DEVICE,false)
                        EventBus.getDefault().post(ProfileEvent(1))
                    }else{
                        EventBus.getDefault().post(ProfileEvent())
                    }
                }
                BluetoothAdapter.STATE_DISCONNECTING -> {
                    Log.d("蓝牙连接", "BluetoothReceiver STATE_DISCONNECTING 正在断开")
                }
            }
        }

        else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
            // Link-level connect and disconnect both post a plain ProfileEvent() whatever the
            // device; the device is read here only for the log.
            val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
            // A missing device logs as the text "null", because toString() is called on the
            // nullable name.
            Log.d("蓝牙连接", "BluetoothReceiver ACTION_ACL_CONNECTED  连接---" + bluetoothDevice?.name.toString() + "--")
            EventBus.getDefault().post(ProfileEvent())
        }
        //断开
        else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
            Log.d("蓝牙连接", "BluetoothReceiver ACTION_ACL_DISCONNECTED  断开")
            EventBus.getDefault().post(ProfileEvent())
        }
    }

}
