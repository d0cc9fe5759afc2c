/*
 * Checks the RECORD_AUDIO runtime permission through ContextCompat and reduces it to a boolean.
 */
package com.mirevel.baiguotong.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may record from the microphone.
 */
public class CheckPermissionUtils {

    private CheckPermissionUtils() {
    }

    public static boolean isHasPermission(Context context) {
        // A null context counts as not granted, so callers get false instead of an exception.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
