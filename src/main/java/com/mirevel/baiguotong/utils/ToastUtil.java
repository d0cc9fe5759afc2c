package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;


/**
 * Toasts from any thread: they are always shown on the main thread, with the application context
 * so that a finishing activity does not leak. Empty texts are not shown.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> Toast.makeText(app, text, duration).show());
    }

    /**
     * Short toast with the application context, for code that holds no context.
     */
    public static void showToast(String text) {
        show(com.blankj.utilcode.util.Utils.getApp(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(com.blankj.utilcode.util.Utils.getApp(), resId, Toast.LENGTH_SHORT);
    }

    /**
     * Toast at the given gravity and offsets, shown for about durationMs: a long toast for more
     * than two seconds, else a short one.
     */
    public static void customToastGravity(Context context, String text, int durationMs, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int duration = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        runOnMain(() -> {
            Toast toast = Toast.makeText(app, text, duration);
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
