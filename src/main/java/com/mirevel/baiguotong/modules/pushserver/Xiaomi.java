/*
 * MiPush-backed Push: checkDevice accepts only Xiaomi-made devices whose xmsf push service package
 * is recent enough. init registers with MiPush and routes SDK logs to Logcat. Tokens are not read
 * here but are handed in through the static callBack, which forwards them to the static callback.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class Xiaomi implements Push {
    private static final String TAG = "Xiaomi";
    private static final String PACKAGE_XIAOMI = "com.xiaomi.xmsf";
    /**
     * Lowercase form of the manufacturer name, compared against Build.MANUFACTURER after that
     * value is also lowercased.
     */
    private static final String XIAOMI = "Xiaomi".toLowerCase();

    private static RegisterCallback registerCallback;

    @Override
    public void init(Context context) {
        MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        // Sends SDK log output to Logcat at debug level under the Xiaomi tag.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String s) {
            }

            @Override
            public void log(String s, Throwable throwable) {
                Log.d(TAG, s, throwable);
            }

            @Override
            public void log(String s) {
                Log.d(TAG, s);
            }
        });


    }

    public static boolean checkDevice(Context context) {
        boolean support = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Case is ignored, so a manufacturer reported as "XIAOMI" or "Xiaomi" both become
            // "xiaomi" and match.
            if (TextUtils.equals(XIAOMI, Build.MANUFACTURER.toLowerCase())) {
                // Requires the Xiaomi push service package at version 105 or newer
                PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_XIAOMI, PackageManager.GET_SERVICES);

                // For example, versionCode 104 leaves support false and 105 sets it true. A
                // missing package throws and is caught below, so the result is false.
                if (packageInfo!=null&&packageInfo.versionCode>=105){
                    support=true;
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return support;
    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;
    }


    /**
     * Static so code holding no Xiaomi instance can deliver the MiPush registration ID to the
     * registered callback.
     */
    public static void callBack(String s) {
        if (registerCallback != null) {
            registerCallback.onSuccess(TAG, s);
        }
    }
}
