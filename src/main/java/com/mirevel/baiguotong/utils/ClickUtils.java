package com.mirevel.baiguotong.utils;

import android.view.View;

/**
 * Click debouncing (work is handed to utilcode's ClickUtils).
 */
public class ClickUtils {

    private ClickUtils() {
    }

    /**
     * Ignores clicks on this view that follow the last one too closely.
     */
    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, listener);
    }

    /**
     * Ignores clicks on any debounced view that follow the last one too closely.
     */
    public static void applyGlobalDebouncing(View view, View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applyGlobalDebouncing(view, listener);
    }

    public static abstract class OnDebouncingClickListener extends com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener {

        public OnDebouncingClickListener(boolean isGlobal, long duration) {
            super(isGlobal, duration);
        }

        public OnDebouncingClickListener(long duration) {
            super(duration);
        }
    }
}
