/*
 * Debounces clicks: a click counts as single only when more than timeInterval ms (1500 by default)
 * have passed since the last accepted one, and quicker clicks go to onFastClick.
 */
package com.mirevel.baiguotong.utils;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {
    private long timeInterval;
    private long mLastClickTime;
    public CustomClickListener() {
        this.timeInterval = 1500L;
    }
    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }
    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            //单击事件
            onSingleClick();
            // Only accepted clicks reset the window, so steady rapid tapping stays fast until a
            // gap longer than the interval appears.
            mLastClickTime = currentTimeMillis;
        } else {
            //快速点击事件
            onFastClick();
        }
    }
    protected abstract void onFastClick();
    protected abstract void onSingleClick();

}
