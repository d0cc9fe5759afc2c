/*
 * Declares the events a Bluetooth client reports: scan start, each found device and scan end, then
 * the bond steps, and finally connection success, failure with a message, or close.
 */
package com.mirevel.baiguotong.modules.glass.callback

import android.bluetooth.BluetoothDevice

/**
 * 搜索蓝牙回调
 * */
interface  ClientCallBack {
    //开始搜索
    fun onScanStarted()

    //搜索中
    fun onScanning(device: BluetoothDevice)

    //结束搜索
    fun onScanFinished()

    //配对
    fun onBonding(device: BluetoothDevice)

    //已经点击了配对
    fun onBondRequest()

    //配对失败
    fun onBondFail(device: BluetoothDevice)

    //配对成功
    fun onBondSuccess(device: BluetoothDevice)

    //已经连接
    fun onConnectSuccess()

    //失败
    fun onConnectFail(errorMsg: String)

    fun onConnectClose()
}
