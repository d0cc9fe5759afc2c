package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system pages where the user grants what the app asked for.
 */
public class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the app's details page in the system settings (permissions are granted there).
     */
    public void jumpPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether the app may draw over other apps (floating windows).
     */
    public boolean isCanDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * The settings page that grants drawing over other apps.
     */
    public Intent jumpCanDraw(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }
}
