// Stand-in for HeyTap (OPPO) push's HeytapPushManager: this device has no HeyTap push service, so push is
// not supported and registration reports an error.
package com.heytap.msp.push;

import android.content.Context;
import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Error code of a device without the push service. */
    public static final int ERROR_NOT_SUPPORTED = -1;
    private static boolean initialized;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onError(ERROR_NOT_SUPPORTED, initialized ? "HeyTap push not supported" : "HeyTap push not initialized");
    }
}
