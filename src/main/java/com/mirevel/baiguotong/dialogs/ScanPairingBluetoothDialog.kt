/*
 * Shows the Bluetooth scan-and-pair layout as a dialog fragment anchored to the bottom of the
 * screen; it takes no arguments and sets no click handlers here.
 */
package com.mirevel.baiguotong.dialogs

import android.view.Gravity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogScanPairingBluetoothBinding

class ScanPairingBluetoothDialog: BaseBindDialogFragment<DialogScanPairingBluetoothBinding>() {

    companion object {
        fun newInstance():ScanPairingBluetoothDialog{
            val dialog = ScanPairingBluetoothDialog()
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_scan_pairing_bluetooth

    override fun initView() {
        setGravity(Gravity.BOTTOM)
    }
}
