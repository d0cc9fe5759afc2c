// Stand-in for vivo push's VUpsManager: with no vivo push service here, registration answers with a
// failure code and no token.
package com.vivo.push.ups;

import android.content.Context;
import com.vivo.push.PushClient;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        callback.onResult(new TokenResult(PushClient.STATE_NOT_SUPPORTED, null));
    }
}
