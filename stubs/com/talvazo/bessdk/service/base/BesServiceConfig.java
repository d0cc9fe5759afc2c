// Stand-in for the BES SDK's BesServiceConfig: the device and the options of an OTA service.
package com.talvazo.bessdk.service.base;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

public class BesServiceConfig {
    private DeviceProtocol deviceProtocol;
    private HmDevice device;
    private int userFlag;
    private int imageSideSelection;
    private boolean totaConnect;
    private int curUpgateType;
    private int curUser;
    private boolean isWithoutResponse;

    public DeviceProtocol getDeviceProtocol() { return deviceProtocol; }
    public void setDeviceProtocol(DeviceProtocol deviceProtocol) { this.deviceProtocol = deviceProtocol; }
    public HmDevice getDevice() { return device; }
    public void setDevice(HmDevice device) { this.device = device; }
    public void setUSER_FLAG(int userFlag) { this.userFlag = userFlag; }
    public void setImageSideSelection(int side) { this.imageSideSelection = side; }
    public void setTotaConnect(boolean totaConnect) { this.totaConnect = totaConnect; }
    public void setCurUpgateType(int type) { this.curUpgateType = type; }
    public void setCurUser(int user) { this.curUser = user; }
    public boolean getIsWithoutResponse() { return isWithoutResponse; }
    public void setIsWithoutResponse(boolean withoutResponse) { this.isWithoutResponse = withoutResponse; }
}
