/*
 * Reports whether network quality is poor, through a single boolean that a setter can change.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 网络是否质量差
 */
public class NetQualityEvent {

    private boolean poor;

    public NetQualityEvent(boolean poor) {
        this.poor = poor;
    }

    public boolean isPoor() {
        return poor;
    }

    public void setPoor(boolean poor) {
        this.poor = poor;
    }
}
