/*
 * Vivo-backed Push: checkDevice asks PushClient whether push is supported, and init initializes
 * the client, turns push on and requests a UPS token. A successful token is cached in regId and
 * reported, and registerCallback replays it, so registration order does not matter.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;

public class Vivo implements Push {
    private static final String TAG = "Vivo";
    private RegisterCallback registerCallback;
    /**
     * Stays empty until onResult returns code 0. registerCallback uses this to decide whether to
     * replay.
     */
    private String regId = "";

    public static boolean checkDevice(Context context) {
        return PushClient.getInstance(context).isSupport();
    }


    @Override
    public void init(Context context) {
        // Initialization runs with the privacy statement marked as agreed. A VivoPushException is
        // only printed, and init still goes on to turn push on and request a token.
        try {
            PushConfig pushConfig = new PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build();
            PushClient.getInstance(context).initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        // The state callback here only logs and does not affect token reporting.
        PushClient.getInstance(context).turnOnPush(state -> {
            Log.i(TAG, "onStateChanged: " + state);
        });

        VUpsManager.getInstance().registerToken(
                context,
                "YOUR_VIVO_APP_ID",
                "YOUR_VIVO_APP_KEY",
                "YOUR_VIVO_APP_SECRET",
                new UPSRegisterCallback() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        int code = tokenResult.getReturnCode();
                        // Return code 0 means success. Any other code becomes onFail text, for
                        // example code 10 gives "error code =10".
                        if (code == 0) {
                            regId = tokenResult.getToken();
                            if (registerCallback != null) {
                                registerCallback.onSuccess(TAG, regId);
                            }
                        } else {
                            if (registerCallback != null) {
                                registerCallback.onFail(TAG, "error code =" + code);
                            }
                        }
                    }
                });


    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;
        // Replays an already obtained token to the newly set callback.
        if (!TextUtils.isEmpty(regId)) {
            registerCallback.onSuccess(TAG, regId);
        }
    }
}
