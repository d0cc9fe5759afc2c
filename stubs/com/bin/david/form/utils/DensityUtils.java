// Stand-in for SmartTable's DensityUtils (huangyanbin): dp/px/sp conversions from the display metrics.
package com.bin.david.form.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, int pxValue) {
        return px2sp(context, (float) pxValue);
    }
}
