/*
 * Stateless static helpers. Each call reads fresh values, such as display density, the clock or
 * secure settings, and nothing is cached.
 */
package com.mirevel.baiguotong.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: dp to px, durations, the device id, folders.
 */
public class Utils {

    private Utils() {
    }

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 gives 7.875, which becomes 8.
        return Math.round(dp2px(context, (float) dp));
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String formatTime(int millis) {
        return formatTime((long) millis);
    }

    public static String formatTime(long millis) {
        // Negative input clamps to 0. Integer division drops the sub-second part, so 59,999 ms
        // shows "00:59".
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600;
        long m = (seconds / 60) % 60;
        long s = seconds % 60;
        // 3,725,000 ms is 3,725 s, which gives h 1, m 2 and s 5, so "1:02:05". The modulo keeps
        // minutes in 0..59.
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * The current time as "yyyyMMddHHmmss", for file names.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(com.blankj.utilcode.util.Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // Also true when the path already exists as a plain file, because exists() does not check
        // that it is a directory.
        return dir.exists() || dir.mkdirs();
    }
}
