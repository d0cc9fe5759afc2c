// Stand-in for the BES SDK's BesSdkConstants: GATT UUIDs of the earbuds' OTA service. The service and
// characteristic ids are the stand-in device's own; the descriptor is the standard client configuration one.
package com.talvazo.bessdk;

import java.util.UUID;

public class BesSdkConstants {
    public static final UUID BES_SERVICE_UUID = UUID.nameUUIDFromBytes("bes.service".getBytes());
    public static final UUID BES_OTA_SERVICE_OTA_UUID = UUID.nameUUIDFromBytes("bes.ota.service".getBytes());
    public static final UUID BES_OTA_CHARACTERISTIC_OTA_UUID = UUID.nameUUIDFromBytes("bes.ota.characteristic".getBytes());
    public static final UUID BES_OTA_DESCRIPTOR_OTA_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
