/*
 * Keeps licence results and last-check times in one private preferences file, each under a fixed
 * prefix plus the product id. Writes use apply(), so they return at once and reach disk later.
 * getLocalResult collects every result key that matches a product by pattern, so several stored
 * certificates for one product come back together. The remove methods delete only exact result
 * keys and leave the time entries alone.
 */
package com.youdao.zhiyun.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedPreferencesUtil {

    private static String OFFLINE_TABLE = "OFFLINE_TABLE";//用于保存授权结果和时间戳的表
    private static String OFFLINE_ID_KEY = "OFFLINE_ID_KEY_";//用于保存授权认证结果信息, 后面带上各个子产品的 key 作为后缀

    private static String OFFLINE_TIME_LOG_KEY = "OFFLINE_TIME_LOG_KEY_";//用于保存授权时间戳， 后面带上各个子产品的 key 作为后缀

    private static final String TAG = "youdao_common";

    // 用于存储在线授权结果
    public static void setNetworkResult(Context context, String productId, String result) {
        SharedPreferences sp = context.getSharedPreferences(OFFLINE_TABLE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes under the exact key prefix+productId and overwrites any earlier result for that
        // id.
        editor.putString(OFFLINE_ID_KEY + productId, result);
        editor.apply();
    }

    // 用于获取在线授权结果，同一个产品新激活的证书，符合OFFLINE_ID_KEY_[prefix]-productId的模式，存在多个结果，取出多个证书
    public static String[] getLocalResult(Context context, String productId) {
        if (context == null) {
            Log.e(TAG, "called getSharedPreferences getLocalResult on null context");
            return new String[0];
        }
        SharedPreferences resultSp = context.getSharedPreferences(OFFLINE_TABLE,
                Context.MODE_PRIVATE);
        Map<String, ?> allEntries = resultSp.getAll();
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // Time keys start with OFFLINE_TIME and never match. For productId "3",
            // OFFLINE_ID_KEY_3, OFFLINE_ID_KEY_a-3 and OFFLINE_ID_KEY_a-3-b all match. The
            // underscore test is a substring test, so OFFLINE_ID_KEY_31 matches too.
            if (entry.getKey().startsWith("OFFLINE_ID_KEY") &&
                    (entry.getKey().contains("-" + productId + "-")
                            || entry.getKey().endsWith("-" + productId)
                            || entry.getKey().contains("_" + productId))) {
                result.add(resultSp.getString(entry.getKey(), ""));
            }
        }
        // Returns an empty array when nothing matches; the order follows getAll's map and is not
        // defined.
        return result.toArray(new String[result.size()]);
    }

    /**
     * The context must be non-null; this method does not check it.
     */
    public static void setLogTime(Context context, String productId, String time) {
        SharedPreferences sp = context.getSharedPreferences(OFFLINE_TABLE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OFFLINE_TIME_LOG_KEY + productId, time);
        editor.apply();
    }

    public static String getLogTime(Context context, String productId) {
        if (context == null) {
            Log.e(TAG, "called getSharedPreferences getLogTime on null context");
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(OFFLINE_TABLE,
                Context.MODE_PRIVATE);
        // Returns "" when no time has been saved for this product.
        return sp.getString(OFFLINE_TIME_LOG_KEY + productId, "");
    }

    public static void removeLicence(Context context, String productPrefix) {
        SharedPreferences sp = context.getSharedPreferences(OFFLINE_TABLE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes only the exact key, so pattern-matched keys such as OFFLINE_ID_KEY_prefix-id
        // stay in place.
        editor.remove(OFFLINE_ID_KEY + productPrefix);
        editor.apply();
    }

    // 删除已知子产品的授权结果
    private static List<Integer> ALL_PRODUCT_IDS = new ArrayList<Integer>() {{
        add(0);
        add(1);
        add(2);
        add(5);
        add(7);
    }};
    public static void removeAllLicences(Context context) {
        SharedPreferences sp = context.getSharedPreferences(OFFLINE_TABLE,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (int id : ALL_PRODUCT_IDS) {
            editor.remove(OFFLINE_ID_KEY + id);
        }
        editor.apply();
    }
}
