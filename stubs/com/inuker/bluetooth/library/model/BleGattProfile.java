// Stand-in for BluetoothKit's BleGattProfile (inuker): the GATT services found on a device.
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;
import java.util.List;

public class BleGattProfile {
    private final List<BluetoothGattService> services;

    public BleGattProfile(List<BluetoothGattService> services) {
        this.services = services;
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }

    @Override
    public String toString() {
        return "BleGattProfile" + services.size() + " services";
    }
}
