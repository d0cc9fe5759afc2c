package com.youdao.zhiyun.sdk.nmt;

import android.content.Context;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

/**
 * <p>在具体使用{@link OfflineNMT}提供的翻译功能前，请调用YoudaoNMTApplication.init进行全局初始化。</p>
 *
 */

public class YoudaoNMTApplication {
    /**
     * Sent to SecurityUtil as a string to pick the auth callback for this product.
     */
    static int PRODUCT_ID = 2;

    /**
     * @param context 必传
     * @param key 授权使用的key
     * @param language 该参数为必传，传入空则会报错
     * @param modelPath 模型文件目录，传入空则会报错
     * @param threadNum 线程数量，须大于0
     * @param sdkCallback  回调接口
     */
    public static void init(Context context, String key, String language, String modelPath, int threadNum,
                            OfflineNMT.InitCallback sdkCallback) {
        // The application context is used so that no Activity is kept in static fields. The
        // context must not be null.
        Context appContext = context.getApplicationContext();
        SecurityUtil.setContext(appContext);
        OfflineNMT.init(appContext, key, language, modelPath, threadNum, sdkCallback);
    }
}
