/*
 * Holds one int res, fixed by the constructor. There is no setter, so the value cannot change
 * after construction.
 */
package com.mirevel.baiguotong.modules.im.event;

public class ToastEvent {

    private final int res;

    public ToastEvent(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }
}
