package com.mirevel.baiguotong.utils;

import android.os.Handler;

/**
 * The main thread (work is handed to utilcode's ThreadUtils).
 */
public class ThreadUtils {

    private ThreadUtils() {
    }

    public static Handler getMainHandler() {
        return com.blankj.utilcode.util.ThreadUtils.getMainHandler();
    }

    /**
     * Runs now when on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }
}
