/*
 * Callbacks for reporting Bluetooth link connects, disconnects and error messages.
 */
package com.mirevel.baiguotong.hardpiece.blueinterface

interface BluetoothConnectionListener {
    fun onConnected()
    fun onDisconnected()
    fun onError(errorMessage: String)
}
