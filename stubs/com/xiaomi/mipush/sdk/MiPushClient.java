// Stand-in for MiPush's MiPushClient: this device has no Xiaomi push service, so registration only logs
// that no token will come.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId + ": Xiaomi push service not available, no token");
    }
}
