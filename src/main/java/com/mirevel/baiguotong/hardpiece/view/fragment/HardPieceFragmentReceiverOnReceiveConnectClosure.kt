/*
 * Once the caller confirms, connects the received Bluetooth device through twsVm, passing its
 * first UUID, or null when uuids is null.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import android.bluetooth.BluetoothDevice

/**
 * 连接条件允许时回调
 */
internal class HardPieceFragmentReceiverOnReceiveConnectClosure(private val fragment: HardPieceFragment, private val device: BluetoothDevice) : (Boolean) -> Unit {
    override fun invoke(sure: Boolean) {
        if (sure) fragment.twsVm.connect(device, device.uuids?.first()?.uuid)
    }
}
