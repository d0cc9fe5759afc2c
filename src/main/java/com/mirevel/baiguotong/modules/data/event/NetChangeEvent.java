/*
 * Reports whether the network is normal. The state is set in the constructor and can be changed
 * with setNormal.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 网络是否正常
 */
public class NetChangeEvent {
    private boolean normal;

    public NetChangeEvent(boolean normal) {
        this.normal = normal;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }
}
