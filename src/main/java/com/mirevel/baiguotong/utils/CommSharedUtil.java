/*
 * Lazily creates one process-wide wrapper around the "comm_shared" preferences file and reads or
 * writes string values in it; the first getInstance call decides which context backs it.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Common app settings (e.g. the chosen UI language under "save_language_new").
 */
public class CommSharedUtil {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CommSharedUtil instance;
    private final SharedPreferences sp;

    private CommSharedUtil(Context context) {
        // Prefers the application context so the singleton does not hold on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = app.getSharedPreferences("comm_shared", Context.MODE_PRIVATE);
    }

    public static CommSharedUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (CommSharedUtil.class) {
                if (instance == null) {
                    instance = new CommSharedUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * The stored text, "" when nothing is stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
