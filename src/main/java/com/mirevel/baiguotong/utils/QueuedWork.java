/*
 * Runs a callback on the main thread, directly if already there, otherwise by posting it.
 */
package com.mirevel.baiguotong.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks of background work on the main thread.
 */
public class QueuedWork {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private QueuedWork() {
    }

    public static void runInMain(Runnable runnable) {
        // On the main thread the callback runs at once, synchronously, instead of waiting for the
        // next looper pass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
