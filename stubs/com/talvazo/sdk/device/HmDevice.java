// Stand-in for the BES SDK's HmDevice: a device's name, addresses and preferred protocol.
package com.talvazo.sdk.device;

import com.talvazo.sdk.utils.DeviceProtocol;

public class HmDevice {
    private String deviceName;
    private String deviceMAC;
    private String bleAddress;
    private DeviceProtocol preferredProtocol = DeviceProtocol.PROTOCOL_SPP;

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceMAC() { return deviceMAC; }
    public void setDeviceMAC(String deviceMAC) { this.deviceMAC = deviceMAC; }
    public String getBleAddress() { return bleAddress; }
    public void setBleAddress(String bleAddress) { this.bleAddress = bleAddress; }
    public DeviceProtocol getPreferredProtocol() { return preferredProtocol; }
    public void setPreferredProtocol(DeviceProtocol protocol) { this.preferredProtocol = protocol; }
}
