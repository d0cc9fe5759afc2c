/*
 * Public setup entry for offline ASR. It switches to the application context, hands that context
 * to SecurityUtil, then starts OfflineASR.initial with the caller's callback.
 */
package com.youdao.zhiyun.sdk.asr;

import android.content.Context;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

public class YoudaoASRApplication {
    static final int PRODUCT_ID = 7;

    /**
     * Uses 0 for memFlag.
     */
    public static void init(Context context, String modelPath, OfflineASR.Lang lang, String tokenPath, int threadCount, OfflineASR.InitCallback callback) {
        init(context, modelPath, lang, tokenPath, threadCount, 0, callback);
    }

    /**
     * OfflineASR initialization
     * @param context {@link Context}
     * @param memFlag 内存优化参数
     */
    public static void init(Context context, String modelPath, OfflineASR.Lang lang, String tokenPath, int threadCount, int memFlag, OfflineASR.InitCallback callback) {

        // A null context throws NullPointerException here, before the callback is stored.
        context = context.getApplicationContext();
        SecurityUtil.setContext(context);

        // This method's modelPath becomes gramPath and its tokenPath becomes OfflineASR's
        // modelPath, so the empty-path check applies to tokenPath.
        OfflineASR.initial(context, modelPath, lang, tokenPath, threadCount, memFlag, callback);

    }
}
