// Stand-in for the BES SDK's HmDevice: a device's name and classic address; it is reached over SPP and has
// no separate BLE address.
package com.talvazo.sdk.device;

import com.talvazo.sdk.utils.DeviceProtocol;

public class HmDevice {
    private String deviceName;
    private String deviceMAC;

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceMAC() { return deviceMAC; }
    public void setDeviceMAC(String deviceMAC) { this.deviceMAC = deviceMAC; }
    public String getBleAddress() { return null; }
    public DeviceProtocol getPreferredProtocol() { return DeviceProtocol.PROTOCOL_SPP; }
}
