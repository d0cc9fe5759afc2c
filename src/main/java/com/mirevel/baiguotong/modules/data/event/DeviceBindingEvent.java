/*
 * Holds a device number and an online value, both strings with no constructor, so they start null.
 * toString prints each value inside quotes.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 设备是否绑定回调
 */
public class DeviceBindingEvent {

    public String deviceNo;
    public String isOnline;

    @Override
    public String toString() {
        return "DeviceBindingEvent{" +
                "deviceNo='" + deviceNo + '\'' +
                ", isOnline='" + isOnline + '\'' +
                '}';
    }
}
