package com.mirevel.baiguotong.events

import android.bluetooth.BluetoothDevice

/**
 * 反馈设备搜索数据
 *
 */
class BleDeviceEven(var device: BluetoothDevice) {}
