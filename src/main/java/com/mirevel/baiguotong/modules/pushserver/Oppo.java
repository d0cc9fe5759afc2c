/*
 * Heytap-backed Push: checkDevice initializes the SDK and asks whether push is supported, init
 * registers the app, and a successful registration ID is cached and reported. registerCallback
 * replays the cached ID, so callers may register before or after init completes.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class Oppo implements Push {
    private static final String TAG = "Oppo";

    private RegisterCallback registerCallback;
    /**
     * Stays empty until onRegister succeeds, which is how registerCallback tells whether there is
     * an ID to replay.
     */
    private String registerID = "";

    public static boolean checkDevice(Context context) {
        // HeytapPushManager.init runs before isSupportPush, so every checkDevice call also
        // initializes the SDK.
        HeytapPushManager.init(context, true);
        boolean supportPush = HeytapPushManager.isSupportPush(context);
        return supportPush;
    }

    @Override
    public void init(Context context) {
        HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                Log.i(TAG, "push onRegister: i=" + responseCode + " s=" + registerID);
                // Only code 0 counts as success. Any other code is logged and not passed to the
                // callback.
                if (responseCode == 0) {
                    Oppo.this.registerID = registerID;
                    if (registerCallback != null) {
                        registerCallback.onSuccess(TAG, registerID);
                    }

                }
            }

            // The remaining SDK callbacks are ignored, including onError.
            @Override
            public void onUnRegister(int responseCode) {
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {

            }
        });


    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;
        // If registration already finished, the new callback receives the stored ID immediately.
        if (!TextUtils.isEmpty(registerID)) {
            callback.onSuccess(TAG, registerID);
        }
    }
}
