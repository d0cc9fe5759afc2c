package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * The app's page in an app store.
 */
public class MarketUtils {

    private MarketUtils() {
    }

    /**
     * Opens the store page of appPackage (in marketPackage, or the first store that handles it).
     * False when no store is installed.
     */
    public static boolean launchAppDetail(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        List<ResolveInfo> stores = context.getPackageManager().queryIntentActivities(intent, 0);
        if (stores == null || stores.isEmpty()) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
