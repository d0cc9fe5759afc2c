// Stand-in for BluetoothKit's BleWriteResponse (inuker): the result of a write (0 ok, -1 failed).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
