// Stand-in for vivo push's PushClient: this device has no vivo push service, so push is not supported,
// initialize fails and turning push on reports a failure state.
package com.vivo.push;

import android.content.Context;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** State reported when the push service is missing. */
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (!config.agreePrivacyStatement) throw new VivoPushException("privacy statement not agreed");
        throw new VivoPushException("vivo push is not supported on this device");
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(STATE_NOT_SUPPORTED);
    }
}
