// Stand-in for BluetoothKit's BleConnectResponse (inuker): the result of a connection (0 ok, -1 failed) with the services found.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
