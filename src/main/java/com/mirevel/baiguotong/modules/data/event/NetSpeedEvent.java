/*
 * Carries one long network speed value, set in the constructor and replaceable through the setter.
 */
package com.mirevel.baiguotong.modules.data.event;

public class NetSpeedEvent {
    private long netSpeed;

    public NetSpeedEvent(long netSpeed) {
        this.netSpeed = netSpeed;
    }

    public long getNetSpeed() {
        return netSpeed;
    }

    public void setNetSpeed(long netSpeed) {
        this.netSpeed = netSpeed;
    }
}
