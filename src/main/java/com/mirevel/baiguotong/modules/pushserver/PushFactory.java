/*
 * Chooses the Push provider for the device, checking candidates in a fixed order where the first
 * match wins. It can return null, so callers must check the result.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mirevel.baiguotong.common_utils.kpt_until.UmManager;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;

public class PushFactory {
    /**
     * Provider tags. Some match the TAG values that implementations pass to RegisterCallback, such
     * as "GCM" and "Oppo".
     */
    public static final String GCM = "GCM";
    public static final String HUAWEI = "Huawei";
    public static final String XIAOMI = "Xiaomi";
    public static final String OPPO = "Oppo";
    public static final String VIVO = "Vivo";
    public static final String UMENG = "umeng";

    PushFactory() {
        init();
    }

    private void init() {


    }

    public static Push get(Context context) {
        Push push;
        // In Google builds, Firebase is used only when Play Services reports SUCCESS. Any other
        // status falls back to UmManager's push.
        if (Config.GOOGLE) {
            int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            Log.e("PushFactory", "GoogleApiAvailability : " + isAvailable);
            if (isAvailable == ConnectionResult.SUCCESS) {
                push = new Firebase();
            } else {
                push=  UmManager.INSTANCE.initUmPush();
            }

        } else {
            // Otherwise, the login setting for Huawei push takes priority over device checks.
            // After that come the Honor check, then Xiaomi, Vivo and Oppo, and UmManager's push as
            // the last fallback.
            if (LoginManage.INSTANCE.isHuaweiPush()) {
                push = new Huawei();
            } else if (SystemUtil.isHonorNewDevice()) {
                // No push on new Honor devices
                push = null;
            } else if (Xiaomi.checkDevice(context)) {
                push = new Xiaomi();
            } else if (Vivo.checkDevice(context)) {
                push = new Vivo();
            } else if (Oppo.checkDevice(context)) {
                push = new Oppo();
            } else {

                push=  UmManager.INSTANCE.initUmPush();
            }
        }
        // This log line calls Oppo.checkDevice again, which initializes the Heytap SDK whichever
        // provider was chosen.
        Log.i("PushFactory", "get: "+Oppo.checkDevice(context));
        return push;
    }


}
