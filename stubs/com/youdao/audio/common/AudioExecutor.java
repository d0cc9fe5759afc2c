// Stand-in for Youdao audio's AudioExecutor: runs work on the main thread or on one audio thread.
package com.youdao.audio.common;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioExecutor {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    private static final ExecutorService AUDIO = Executors.newSingleThreadExecutor(r -> new Thread(r, "youdao-audio"));

    public static void executeInUIThread(Runnable runnable) {
        UI.post(runnable);
    }

    public static void executeInAudioThread(Runnable runnable) {
        AUDIO.execute(runnable);
    }
}
