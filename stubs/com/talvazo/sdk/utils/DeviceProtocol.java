// Stand-in for the BES SDK's DeviceProtocol: how a device is reached.
package com.talvazo.sdk.utils;

public enum DeviceProtocol {
    PROTOCOL_BLE, PROTOCOL_GATT_BR_EDR, PROTOCOL_SPP
}
