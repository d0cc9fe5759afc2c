// Stand-in for BluetoothKit's BleReadResponse (inuker): the result of a read (0 ok, -1 failed) and the value.
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
