// Stand-in for HMS's HmsMessaging: with no HMS Core here, turning push on does nothing.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private boolean turnedOn;

    private HmsMessaging() {}

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void turnOnPush() {
        turnedOn = true;
    }
}
