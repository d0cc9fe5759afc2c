// Stand-in for BluetoothKit's BleNotifyResponse (inuker): whether notifications were turned on, then each value.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onResponse(int code);

    void onNotify(UUID service, UUID character, byte[] value);
}
