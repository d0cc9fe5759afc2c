/*
 * Holds a VIP state integer, which is 0 until setVip assigns one.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * VIP状态更改事件
 */
public class VipEvent {

    private int vip;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
