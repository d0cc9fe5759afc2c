// Stand-in for the BES SDK's BtHeleper: the device's Bluetooth adapter.
package com.talvazo.bessdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BtHeleper {
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager m = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return m != null ? m.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }
}
