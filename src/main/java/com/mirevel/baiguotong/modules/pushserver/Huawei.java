/*
 * HMS-backed Push: init enables push and fetches a token on a background executor, reporting
 * through a static callback tagged "Huawei". Tokens delivered elsewhere can be passed in through
 * callBack.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.mirevel.baiguotong.utils.ExecutorUtils;

public class Huawei implements Push {

    private static final String TAG = "Huawei";
    private static RegisterCallback registerCallback;

    @Override
    public void init(Context context) {
        HmsMessaging.getInstance(context).turnOnPush();
        // The token fetch runs off the calling thread. An empty token reports neither success nor
        // failure.
        ExecutorUtils.getInstance().execute(() -> {
            try {
                String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                if (!TextUtils.isEmpty(token)) {
                    if (registerCallback != null) {
                        Log.i("HuaweiHmsMessageService", "onSuccess;;  token==" + token);
                        registerCallback.onSuccess(TAG, token);
                    }
                }
            } catch (ApiException e) {
                e.printStackTrace();
                Log.i("HuaweiHmsMessageService", "e  " + e.getMessage());
                if (registerCallback != null) {
                    registerCallback.onFail(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;
    }

    /**
     * Static entry point, so code holding no Huawei instance can report a token to the registered
     * callback.
     */
    public static void callBack(String token) {
        if (registerCallback != null) {
            registerCallback.onSuccess(TAG, token);
        }
    }

}
