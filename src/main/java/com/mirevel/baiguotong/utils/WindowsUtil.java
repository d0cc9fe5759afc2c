package com.mirevel.baiguotong.utils;

import android.content.Context;

/**
 * Window measures.
 */
public class WindowsUtil {

    private WindowsUtil() {
    }

    /**
     * Height of the status bar in pixels.
     */
    public static int getWindowStateHeight(Context context) {
        return SystemUtil.getStatusBarHeight(context);
    }
}
