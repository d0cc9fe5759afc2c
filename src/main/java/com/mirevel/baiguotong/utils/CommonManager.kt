/*
 * Caches the Bluetooth manager and media router services, fetched from App.instance on first
 * access to this object, which therefore needs App.instance available beforehand.
 */
package com.mirevel.baiguotong.utils

import android.bluetooth.BluetoothManager
import android.content.Context.BLUETOOTH_SERVICE
import android.content.Context.MEDIA_ROUTER_SERVICE
import android.media.MediaRouter
import com.mirevel.baiguotong.app.App

object CommonManager {
    val bluetoothManager: BluetoothManager = App.instance.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    val mediaRouterService: MediaRouter = App.instance.getSystemService(MEDIA_ROUTER_SERVICE) as MediaRouter
}
