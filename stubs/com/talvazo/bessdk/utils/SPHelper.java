// Stand-in for the BES SDK's SPHelper: settings in SharedPreferences, typed by the default value.
package com.talvazo.bessdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bes_sdk", Context.MODE_PRIVATE);
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences p = prefs(context);
        if (defaultValue instanceof Boolean) return p.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return p.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return p.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return p.getFloat(key, (Float) defaultValue);
        return p.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
